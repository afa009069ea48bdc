package izx.mwode.utils.logger;

/**
 * Holds the logging settings: Logger.init(tag) starts a new set for that tag, which is then
 * adjusted in a chain, e.g. Logger.init("Home").setLogLevel(LogLevel.NONE).hideThreadInfo().
 */
public final class Logger {

    private static final String DEFAULT_TAG = "PRETTYLOGGER";

    private static Settings settings = new Settings(DEFAULT_TAG);

    private Logger() {
    }

    /** Replaces the settings with a fresh set for tag (log level FULL, thread info shown). */
    public static Settings init(String tag) {
        settings = new Settings(tag);
        return settings;
    }

    /** The settings made by the last init. */
    public static final class Settings {

        private final String tag;
        private LogLevel logLevel = LogLevel.FULL;
        private boolean showThreadInfo = true;

        private Settings(String tag) {
            this.tag = tag;
        }

        public Settings setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Settings hideThreadInfo() {
            showThreadInfo = false;
            return this;
        }
    }
}
