/*
 * Base activity that loads a full-screen interstitial ad and shows it as soon as it loads. Builds
 * not from the Play Store use a Huawei ad, created fresh on each request. Otherwise, or when
 * forced, an AdMob publisher ad is created once and reused. Both listeners show their ad on load,
 * and a Huawei load failure retries through AdMob.
 */
package com.renvodex.reyada.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.utilities.Logger;

public class InterstitialAdsActivity extends AppCompatActivity {

    private PublisherInterstitialAd mInterstitialAd;
    private final AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Logger.Log_D("Ads onAdClosed");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Logger.Log_D("Ads onAdFailedToLoad " + String.valueOf(errorCode));
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            Logger.Log_D("Ads onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Logger.Log_D("Ads onAdOpened");

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Logger.Log_D("Ads onAdLoaded");
            // The listener can outlive the ad field, so a load callback with no ad does nothing.
            // show() runs only when the ad reports that it is loaded.
            if (mInterstitialAd == null) {
                return;
            }
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                Logger.Log_D("Ads onAdLoaded Show");
            }
        }
    };
    private InterstitialAd huaweiInterstaialAd;
    private com.huawei.hms.ads.AdListener huaweiAdListiner = new com.huawei.hms.ads.AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (huaweiInterstaialAd == null) {
                return;
            }
            if (huaweiInterstaialAd.isLoaded()) {
                huaweiInterstaialAd.show();
            }

        }

        @Override
        public void onAdFailed(int i) {
            super.onAdFailed(i);
            Log.d("AdsDebug", "Error " + i);
            // Fall back to AdMob when the Huawei ad fails
            ShowInterstitialAd(true);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void ShowInterstitialAd(boolean forceAdMob) {
        // Passing true skips the Huawei branch even on non-Play-Store builds. This is how the
        // failure callback avoids looping back into Huawei.
        if (!GApplication.isPlay_Store() && !forceAdMob) {
            huaweiInterstaialAd = new InterstitialAd(this);
            huaweiInterstaialAd.setAdId("YOUR_HUAWEI_AD_ID");
            huaweiInterstaialAd.setAdListener(huaweiAdListiner);
            requestNewInterstitial(false);
        } else {
            // The AdMob ad keeps its unit id across calls, while its listener is reassigned and a
            // new request is made each time.
            if (mInterstitialAd == null) {
                mInterstitialAd = new PublisherInterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.activity_admobID));
            }
            mInterstitialAd.setAdListener(mAdListener);
            requestNewInterstitial(true);

        }
    }


    private void requestNewInterstitial(boolean forceAdMob) {
        // Call this only after ShowInterstitialAd has created the ad for the same branch. Both
        // methods use the same condition with the same forceAdMob value, so they pick the same
        // network.
        if (!GApplication.isPlay_Store() && !forceAdMob) {
            AdParam adParam = new AdParam.Builder().build();
            huaweiInterstaialAd.loadAd(adParam);
        } else {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

    }
}
