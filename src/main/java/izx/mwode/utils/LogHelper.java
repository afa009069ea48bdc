/*
 * Writes info-level log lines, substituting the text "null" for a null message.
 */
package izx.mwode.utils;

import android.util.Log;

/**
 * Logging helper on android.util.Log.
 */
public class LogHelper {

    public static void i(String tag, String msg) {
        // android.util.Log rejects a null message, and callers log values that may be null.
        Log.i(tag, msg == null ? "null" : msg);
    }
}
