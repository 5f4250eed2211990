// Stand-in for HUAWEI Analytics' HiAnalyticsTools (no com.huawei.hms artifact is served): enableLog only logs.
package com.huawei.hianalytics.hms;

import android.util.Log;

public final class HiAnalyticsTools {

    private HiAnalyticsTools() {
    }

    public static void enableLog() {
        Log.d("AnalyticsStandIn", "HUAWEI analytics log enabled");
    }
}
