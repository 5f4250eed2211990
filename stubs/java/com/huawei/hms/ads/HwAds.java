// Stand-in for HUAWEI Ads Kit's HwAds (no com.huawei.hms artifact is served): init only logs.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public final class HwAds {

    private HwAds() {
    }

    public static void init(Context context) {
        Log.d("AdsStandIn", "HUAWEI ads init (no ads are served)");
    }
}
