package izx.mwode.utils.logger;

/**
 * How much Logger prints: everything, or nothing (release builds, screens that switch it off).
 */
public enum LogLevel {
    FULL,
    NONE
}
