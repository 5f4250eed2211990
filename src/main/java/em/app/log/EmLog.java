package em.app.log;

import android.util.Log;

/**
 * Log output of the visit tracker, all under one tag.
 */
public final class EmLog {

    private static final String TAG = "EmTracker";

    private EmLog() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
