/*
 * Thin static wrappers that pass tag and message straight to android.util.Log at debug, info and
 * warning levels.
 */
package com.huawei.hms.dtm.core.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
