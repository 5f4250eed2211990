// Stand-in for HUAWEI Analytics' HiAnalyticsInstance (no com.huawei.hms artifact is served): logs
// the events it gets; nothing is sent.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

public class HiAnalyticsInstance {

    HiAnalyticsInstance() {
    }

    public void onEvent(String eventId, Bundle params) {
        Log.d("AnalyticsStandIn", "HUAWEI event " + eventId + " " + params);
    }
}
