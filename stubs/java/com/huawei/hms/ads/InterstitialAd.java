// Stand-in for HUAWEI Ads Kit's InterstitialAd (no com.huawei.hms artifact is served): never loads;
// each load reports "no ad" to its listener on the main looper, show() shows nothing.
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        Log.d("AdsStandIn", "HUAWEI interstitial " + adId + ": no ad");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.onAdFailed(AdParam.NO_AD);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.d("AdsStandIn", "HUAWEI interstitial " + adId + ": nothing to show");
    }
}
