// Stand-in for HUAWEI Ads Kit's AdListener (no com.huawei.hms artifact is served): the callbacks the
// app overrides; the stand-in ads only ever call onAdFailed.
package com.huawei.hms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdClosed() {
    }
}
