// Stand-in for Google Analytics' Tracker (play-services-analytics-impl is not served): keeps the
// values set on it (screen name, custom dimensions) and logs each hit with them; nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(values);
        all.putAll(hit);
        Log.d(GoogleAnalytics.TAG, "GA hit " + trackingId + " " + all);
    }
}
