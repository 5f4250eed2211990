// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics-impl is not served): hands
// out trackers that log their hits; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {

    static final String TAG = "AnalyticsStandIn";

    private static GoogleAnalytics instance;

    private final Logger logger = level -> Log.d(TAG, "GA log level " + level);

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** A tracker configured by an XML resource; named by the resource id. */
    public Tracker newTracker(int configResId) {
        return new Tracker("xml:" + configResId);
    }

    /** Hits are logged when sent, so none are waiting. */
    public void dispatchLocalHits() {
        Log.d(TAG, "GA dispatch: no local hits");
    }
}
