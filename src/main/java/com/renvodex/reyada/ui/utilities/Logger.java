/*
 * Static wrappers over android.util.Log that write under a fixed tag. Every write is gated by the
 * debugEnabled constant, and with it false no method here produces output. The single-argument
 * overloads pass the default tag to the two-argument ones. The Throwable overloads print stack
 * traces instead of calling Log.
 */
package com.renvodex.reyada.ui.utilities;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {

    private static final String TAG = "reyada.TAG";
    /**
     * Master switch for all output from this class.
     */
    private static final boolean debugEnabled = false;

    public Logger() {
    }

    public static void Log_V(final String message) {
        Log_V(TAG, message);
    }

    public static void Log_D(final String message) {
        Log_D(TAG, message);
    }

    public static void Log_I(final String message) {
        Log_I(TAG, message);
    }

    public static void Log_E(final String message) {
        Log_E(TAG, message);
    }

    public static void Log_E(final String TAG, final String message) {
        if (!TextUtils.isEmpty(TAG) && TextUtils.isEmpty(message)) {
            if (debugEnabled)
                Log.e(TAG, message);
        }
    }

    /**
     * The tag argument is not used; the trace goes to the standard error stream.
     */
    public static void Log_D(final String TAG, Throwable ex) {
        if (ex != null) {
            if (debugEnabled)
                ex.printStackTrace();
        }

    }

    public static void Log_E(Throwable ex) {
        if (ex != null) {
            if (debugEnabled)
                ex.printStackTrace();
        }

    }

    /**
     * Private, so it is reachable only through Log_D(String), which supplies the default tag.
     */
    private static void Log_D(final String TAG, final String message) {
        if (!TextUtils.isEmpty(TAG) && TextUtils.isEmpty(TAG)) {
            if (debugEnabled)
                Log.d(TAG, null != message ? message
                        : "The Log message isEmpty");
        }

    }

    private static void Log_V(final String TAG, final String message) {
        if (!TextUtils.isEmpty(TAG) && TextUtils.isEmpty(message)) {
            if (debugEnabled)
                Log.v(TAG, message);
        }

    }

    public static void Log_I(final String TAG, final String message) {
        if (!TextUtils.isEmpty(TAG) && TextUtils.isEmpty(message)) {
            if (debugEnabled) {
                Log.i(TAG, message);
            }
        }

    }

}
