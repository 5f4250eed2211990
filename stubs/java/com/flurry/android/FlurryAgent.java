// Stand-in for the Flurry analytics agent (not served): logs init and session calls; nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "AnalyticsStandIn";

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
        Log.d(TAG, "Flurry log enabled " + enabled);
    }

    /**
     * Only logs the key, unlike the Flurry SDK, which starts its agent to report sessions.
     */
    public static void init(Context context, String apiKey) {
        Log.d(TAG, "Flurry init " + apiKey);
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "Flurry session start " + context.getClass().getSimpleName());
    }

    public static void setCaptureUncaughtExceptions(boolean capture) {
        Log.d(TAG, "Flurry capture uncaught exceptions " + capture);
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "Flurry session end " + context.getClass().getSimpleName());
    }
}
