/*
 * Reports screen views and interaction events to Google Analytics through the application's app
 * tracker. Screen names are "Android-" plus the title, then " - (Ads)" for the ad placeholder ID,
 * nothing for -1, or " - With ID :" and the ID, then "- Push" for push-opened screens. The
 * Activity overload also reports to Firebase and, on non-Play builds, to Huawei analytics and a
 * custom dimension. The Context overload sends only to the Google tracker. Each call sets the
 * Google logger level, fetches the tracker and sends one hit.
 */
package com.renvodex.reyada.ui.utilities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.engine.constants.ServicesConstant;

public class GoogleAnalyticsUtilities {

    /**
     * Category attached to every event sent by setTrackerAppInterActions.
     */
    private static final String APP_INTERACTION = "Android-App Interaction";
    /**
     * Action names for callers; setTrackerAppInterActions puts "Android-" in front of whatever
     * action it is given.
     */
    public static final String EVENT__MATCHES_YESTERDAY = "Matches-Tab-Yesterday";
    public static final String EVENT__MATCHES_TODAY = "Matches-Tabs-Today";
    public static final String EVENT__MATCHES_TOMORROW = "Matches-Tabs-Tomorrow";
    public static final String EVENT_MENU_ICON = "Menu-Icon ";

    private static final boolean debugEnabled = true;

    /**
     * Use to set information for Google Analytices
     *
     * @param activity
     * @param itemTitle
     * @param itemId
     */

    public static void setTracker(Activity activity,
                                  String itemTitle, int itemId, boolean isPush) {
        setTracker(activity, itemTitle, itemId, true, isPush);

    }


    /**
     * Use to set information for Google Analytices
     *
     * @param activity
     * @param itemTitle
     * @param itemId
     */

    public static void setTracker(Activity activity,
                                  String itemTitle, int itemId) {
        setTracker(activity, itemTitle, itemId, true, false);

    }

    public static void setTracker(Activity activity,
                                  String itemTitle, int itemId, boolean enabled, boolean isPush) {
        if (null == activity) {
            return;
        }
        // verbose log level
        GoogleAnalytics.getInstance(activity)
                .getLogger()
                .setLogLevel(0);
        // The cast requires the application context to be a GApplication, or it throws
        // ClassCastException.
        Tracker mTracker = ((GApplication) activity.getApplicationContext())
                .getTracker(GApplication.TrackerName.APP_TRACKER);

        // "&cd1" is custom dimension 1 in Measurement Protocol syntax. A value set on the tracker
        // stays on every later hit that tracker sends.
        if (!GApplication.isPlay_Store())
            mTracker.set("&cd1", "HiAppInstall");

        // Appended with no leading space, so title "News" with id -1 gives "Android-News- Push".
        String push = "";
        if (isPush)
            push = "- Push";
        String screenName;
        // Title "Home" with id 42 and no push gives "Android-Home - With ID :42". With id -1 it
        // gives "Android-Home".
        if (itemId == -1 || itemId == ServicesConstant.AD_PLACEHOLDER_ID) {
            if (itemId == ServicesConstant.AD_PLACEHOLDER_ID) {
                mTracker.setScreenName("Android-" + itemTitle
                        + " - (Ads)" + push);
                screenName = "Android-" + itemTitle + " - (Ads)" + push;
                logAnalytics("Android-" + itemTitle
                        + " - (Ads)" + push);
            } else {
                mTracker.setScreenName("Android-" + itemTitle + push);
                screenName = "Android-" + itemTitle + push;
                logAnalytics("Android-" + itemTitle + push);
            }
        } else {
            mTracker.setScreenName("Android-" + itemTitle
                    + " - With ID :" + itemId + push);
            logAnalytics("Android-" + itemTitle
                    + " - With ID :" + itemId + push);
            screenName = "Android-" + itemTitle + " - With ID :" + itemId + push;
        }

        // The Huawei event carries the bare title, not the decorated screen name.
        if(!GApplication.isPlay_Store()){
            HiAnalyticsInstance instance = GApplication.getHiAnalyticsInstance(activity);
            Bundle bundle = new Bundle();
            bundle.putString("screenName", itemTitle);
            instance.onEvent("$ViewContent", bundle);
        }

        Logger.Log_D("tracker : " + itemTitle + " - " + itemId + push);
        // Sends a screen-view hit that uses the screen name set above.
        mTracker.send(new HitBuilders.AppViewBuilder().build());


        // When no Firebase instance is returned, the Firebase step is skipped and the Google hit
        // has already been sent.
        FirebaseAnalytics mFirebaseAnalytics = GApplication.getFirebaseAnalytics(activity);
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
        }
    }

    /**
     * Uses the same naming and sending as the Activity overload. It sets no custom dimension and
     * does no Huawei or Firebase reporting, so callers without an Activity can use it.
     */
    public static void setTracker(Context activity,
                                  String itemTitle, int itemId, boolean enabled, boolean isPush) {
        if (null == activity) {
            return;
        }
        // verbose log level
        GoogleAnalytics.getInstance(activity)
                .getLogger()
                .setLogLevel(0);
        Tracker mTracker = ((GApplication) activity.getApplicationContext())
                .getTracker(GApplication.TrackerName.APP_TRACKER);
        String push = "";
        if (isPush)
            push = "- Push";
        if (itemId == -1 || itemId == ServicesConstant.AD_PLACEHOLDER_ID) {
            if (itemId == ServicesConstant.AD_PLACEHOLDER_ID) {
                mTracker.setScreenName("Android-" + itemTitle
                        + " - (Ads)" + push);
                logAnalytics("Android-" + itemTitle
                        + " - (Ads)" + push);
            } else {
                mTracker.setScreenName("Android-" + itemTitle + push);
                logAnalytics("Android-" + itemTitle + push);
            }
        } else {
            mTracker.setScreenName("Android-" + itemTitle
                    + " - With ID :" + itemId + push);
            logAnalytics("Android-" + itemTitle
                    + " - With ID :" + itemId + push);
        }

        Logger.Log_D("tracker : " + itemTitle + " - " + itemId + push);
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Use to track and AppInteraction
     *
     * @param activity
     * @param actionType
     * @param label
     */

    public static void setTrackerAppInterActions(
            Context activity, String actionType, String label) {

        // Flushes hits stored on the device before this event is queued.
        GoogleAnalytics.getInstance(activity)
                .dispatchLocalHits();
        // verbose log level
        GoogleAnalytics.getInstance(activity)
                .getLogger()
                .setLogLevel(0);
        Tracker mTracker = ((GApplication) activity.getApplicationContext())
                .getTracker(GApplication.TrackerName.APP_TRACKER);
        logAnalytics("Android-" + actionType);
        // Sends the fixed category, "Android-" plus actionType as the action, and the label as
        // given.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(APP_INTERACTION)
                .setAction("Android-" + actionType).setLabel(label)
                .build());

    }

    /**
     * Goes only to Logger's debug channel.
     */
    private static void logAnalytics(String info) {
        Logger.Log_D("LOG_ANALYTICES : " + info);
    }


}
