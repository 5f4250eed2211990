// Stand-in for HUAWEI Analytics' HiAnalytics (no com.huawei.hms artifact is served): hands out the
// one logging HiAnalyticsInstance.
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {

    private static HiAnalyticsInstance instance;

    private HiAnalytics() {
    }

    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null)
            instance = new HiAnalyticsInstance();
        return instance;
    }
}
