/*
 * Loads one banner into a ScrollView from either a Google publisher ad view or a Huawei banner.
 * Both public entry points go through one private method. That method picks the network from the
 * build flag, a caller flag, and the ratio of height to the app's repeat count. The Google view is
 * set up and attached only while it has no unit ID; later calls just send a new request. A failed
 * Huawei load calls the same method again with the Google path forced.
 */
package com.renvodex.reyada.ui.utilities;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;

public class AdsUtils {

    /**
     * Type codes chosen by the public entry points; this class passes only STANDARD and MPU, and
     * the load listener checks PAGER.
     */
    private static int TYPE_PAGER = 0, TYPE_MPU = 1, TYPE_STANDARD = 2;

    /**
     * Standard banners always take the Google path because admobOnly is true, so the height of 0
     * never reaches the ratio test.
     */
    public static void createStandardAdView(ScrollView adLayout, PublisherAdView adView, Context context) {
        createAdView(adLayout, adView, context, TYPE_STANDARD, 0, true);
    }

    /**
     * MPU banners go through the network choice, and the height feeds the ratio test.
     */
    public static void createMpuAdView(ScrollView adLayout, PublisherAdView adView, Context context, int height) {
        createAdView(adLayout, adView, context, TYPE_MPU, height, false);
    }

    /**
     * Takes the AdMob branch when integer height / getAdsRepeatCount() exceeds 1, on Play Store
     * builds, or when admobOnly is set. With a repeat count of 2, height 5 gives 2 (AdMob) and
     * height 3 gives 1 (HMS). The division comes last, so a repeat count of 0 (pager ads off) is
     * reached only on other builds.
     */
    private static void createAdView(ScrollView mAdLayout, PublisherAdView adView, Context context, int type, int height, boolean admobOnly) {
        if (GApplication.isPlay_Store() || admobOnly || (GApplication.getAdsRepeatCount() != 0 && (height / GApplication.getAdsRepeatCount()) > 1)) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Screen height in dp: 1920 px at density 3.0 gives 640. It is used only to resize
            // pager ads once they load.
            int dpHeight = (int) ((displayMetrics.heightPixels) / displayMetrics.density);

            // A null unit ID marks a view that has not been set up yet, so sizes, listener and
            // attachment happen once. Adding the same child to a layout a second time would throw.
            if (adView.getAdUnitId() == null) {
                if (type == TYPE_STANDARD) {
                    adView.setAdUnitId(context.getString(R.string.standard_banner_admobID));
                    // Offering four sizes lets the ad server fill the slot with any of them.
                    adView.setAdSizes(AdSize.BANNER, AdSize.FULL_BANNER, AdSize.LARGE_BANNER, AdSize.SMART_BANNER);
                } else if (type == TYPE_MPU) {
                    adView.setAdUnitId(context.getString(R.string.mpu_banner_admobID));
                    adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                } else {
                    adView.setAdUnitId(context.getString(R.string.pager_admobID));
                    adView.setAdSizes(AdSize.BANNER);
                }
                adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (type == TYPE_PAGER) {
                            adView.setAdSizes(new AdSize(AdSize.FULL_WIDTH, dpHeight));
                        }
                    }
                });
                mAdLayout.addView(adView);
            }
            // A fresh request is built on every call, so calling again with an already set-up view
            // reloads its ad.
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // A ScrollView accepts only one direct child, so earlier ad views are cleared before
            // the Huawei banner is added.
            mAdLayout.removeAllViews();
            BannerView bannerView = new BannerView(context);
            bannerView.setAdId("YOUR_HUAWEI_AD_ID");
            bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_300_250);
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("Huawei","ad is loaded successfully ");
                }

                @Override
                public void onAdFailed(int errorCode) {
                    super.onAdFailed(errorCode);
                    // The retry passes height 1 and admobOnly true, so it takes the Google path
                    // whatever the build or repeat count.
                    Log.d("Huawei","ad fails to be loaded " + errorCode);
                    // fall back to AdMob when the Huawei ad fails
                    if (context != null)
                        createAdView(mAdLayout, adView, context, type, 1, true);
                }

                // The remaining callbacks only defer to the base listener.
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdLeave() {
                    super.onAdLeave();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
            mAdLayout.addView(bannerView);
            // The Huawei request is built with no extra options.
            AdParam adParam = new AdParam.Builder().build();
            bannerView.loadAd(adParam);
        }
    }
}
