// Stand-in for xUtils 2's LogUtils: logs through android.util.Log with the caller's class, method
// and line as the tag, as xUtils does.
package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Unlike xUtils, this stub has no allowI switch or custom tag prefix: every i() call is logged,
 * with the caller tag alone.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void i(String content) {
        Log.i(callerTag(), content);
    }

    private static String callerTag() {
        // [0] is this method, [1] is i(), [2] is the caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }
}
