/*
 * Sets up the process-wide services at app start and keeps static, process-lifetime caches of
 * screen data that activities hand to each other through paired setters and getters. onCreate runs
 * first: it stores the application context, starts push inbox, Firebase, the notification
 * provider, Flurry, the key-value store, Instabug and the home-screen widget, and adds Huawei
 * analytics and ads only in non-Play-Store builds. Every cache is a static field, so values
 * survive across activities until the process dies. The click counter reads ad settings from the
 * lazily loaded InAppNotification and shows an interstitial through the activity stored by
 * setCurrentActivity.
 */
package com.renvodex.reyada;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hianalytics.hms.HiAnalyticsTools;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.orm.SugarApp;
import com.renvodex.reyada.engine.business.datahelper.SettingsDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.ChampInfo;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.MatchesDetails;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Round;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.engine.caching.database.entities.TermsAndConditions;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.caching.sharedpreference.SavePrefs;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.manager.NotificationProviderManager;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.pushinbox.PushInbox;
import com.renvodex.reyada.ui.utilities.FlurryAgentUtils;
import com.renvodex.reyada.ui.widget.WidgetProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class GApplication extends SugarApp {
    private static final String PROPERTY_ID = "YOUR_GA_PROPERTY_ID";
    /**
     * Filled in onCreate, so getAppContext returns null if called before the application is
     * created.
     */
    private static Context applicationContext;

    /**
     * Click count since the last interstitial; countNumbersOfClicks raises it and sets it back to
     * 0 once an ad is shown.
     */
    public static int NumbersOfClicks = 0;
    /**
     * Ad settings source, filled lazily from Globals by getInAppNotification; it is public, so
     * other code can also replace it directly.
     */
    public static InAppNotification inAppNotification;

    private static ArrayList<News> newsList;
    private static MatchesDetails matchDetails;
    private static ArrayList<Round> rounds;
    private static ChampInfo champInfo;
    private static Section section;
    private static ArrayList<Source> listOfSources;
    private static ArrayList<Videos> videosList;
    private static HashMap<Integer, Videos> videoDetailsList;

    /**
     * Match lists keyed by the index that addMatchesList returns; callers keep that index to read
     * their list back with getMatchesList.
     */
    private static HashMap<Integer, ArrayList<Matches>> MatchesList;
    /**
     * Activity that countNumbersOfClicks uses to show the interstitial; null until some activity
     * calls setCurrentActivity.
     */
    private static CustomFragmentActivity currentActivity;
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One cached Google Analytics tracker per TrackerName; this map is per instance, unlike the
     * static fields.
     */
    private final ArrayMap<TrackerName, Tracker> mTrackers = new ArrayMap<>();
    private static HiAnalyticsInstance mHiAnalyticsInstance;

    public static Context getAppContext() {
        return applicationContext;
    }

    public static CustomFragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(CustomFragmentActivity CurrentActivity) {
        currentActivity = CurrentActivity;
    }

    /**
     * Lazily creates the Firebase instance if onCreate has not set it yet.
     */
    public static FirebaseAnalytics getFirebaseAnalytics(Context context) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        return mFirebaseAnalytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored first because most of the setup steps below are given this context.
        applicationContext = getApplicationContext();

        PushInbox.onStartApp(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        NotificationProviderManager notificationManager = NotificationProviderManager.getInstance(this);
        notificationManager.initNotificationProvider();

        FlurryAgentUtils.initializeFlurry(applicationContext);

        // The first-run check below calls DataStorageManager.getInstance(), so this setup must run
        // before it.
        DataStorageManager.setUpDataStorageManager(applicationContext);

        // On first run, set the default auto refresh period
        if (DataStorageManager.getInstance().getBooleanValue(getString(R.string.first_time_run_app_pref), true)) {
            DataStorageManager.getInstance().addInt(applicationContext.getString(R.string.auto_refresh_period), SettingsDataHelper.AUTO_REFRESH_TIME_1_MIN);
        }

        new Instabug.Builder(this, "YOUR_INSTABUG_TOKEN")
                .setInvocationEvent(InstabugInvocationEvent.SHAKE)
                .build();
        Instabug.setShakingThreshold(600);
        Instabug.setEmailFieldRequired(true);
        Instabug.setIntroMessageEnabled(true);
        Instabug.setAttachmentTypesEnabled(true,
                true,
                true,
                false);
        Instabug.setTheme(InstabugColorTheme.InstabugColorThemeLight);
        // Instabug's interface language is fixed to Arabic, whatever the device locale.
        Instabug.setLocale(new Locale("ar"));

        // The widget is built with a null second argument; a NullPointerException from it is only
        // printed, so app start goes on.
        try {
            WidgetProvider.buildUI(applicationContext, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // IsPlayStore is true in BuildConfig, so this Huawei setup is skipped in this build.
        if (!BuildConfig.IsPlayStore) {
            HiAnalytics.getInstance(this);
            HwAds.init(this);
        }
    }

    /**
     * Returns false when no TermsAndConditions is saved yet, otherwise the saved accept flag.
     */
    public static boolean isTermsAccepted(Context context) {
        boolean isAccepted = false;
        TermsAndConditions termsAndConditions = new SavePrefs<TermsAndConditions>(context, TermsAndConditions.class).load();
        if (termsAndConditions == null) {
            isAccepted = false;
        } else {
            isAccepted = termsAndConditions.isAccept();

        }
        return isAccepted;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the extra dex files load before onCreate touches
        // any class in them.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        PushInbox.onTerminateApp();

        // After push inbox teardown the app ends its own process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Synchronized so two threads cannot create two trackers for one name. APP_TRACKER is built
     * from PROPERTY_ID, GLOBAL_TRACKER from global_tracker.xml and any other name from
     * ecommerce_tracker.xml. Later calls return the cached tracker.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    /**
     * If Globals also returns null, nothing is cached and the next call asks Globals again.
     */
    private static InAppNotification getInAppNotification() {
        if (inAppNotification == null)
            inAppNotification = Globals.getInstance().getInAppNotification();
        return inAppNotification;
    }

    /**
     * When unset, returns a new empty list that is not stored, so items added to it are lost.
     */
    public static ArrayList<News> getNewsList() {
        if (newsList == null)
            return new ArrayList<>();
        return newsList;
    }

    public static void setNewsList(ArrayList<News> newsList) {
        // Copies the list, so later changes to the caller's list do not reach the cache; a null
        // argument throws from the ArrayList copy constructor.
        GApplication.newsList = new ArrayList<>(newsList);
    }

    public static void setMatchDetails(MatchesDetails matchDetails) {
        GApplication.matchDetails = matchDetails;
    }

    public static MatchesDetails getMatchDetails() {
        return matchDetails;
    }

    public static ChampInfo getChampInfo() {
        return champInfo;
    }

    public static void setChampInfo(ChampInfo champInfo) {
        GApplication.champInfo = champInfo;
    }

    /**
     * Stores the caller's list itself, not a copy, unlike setNewsList; setListOfSources and
     * setVideosList do the same.
     */
    public static void setRounds(ArrayList<Round> rounds) {
        GApplication.rounds = rounds;
    }

    public static ArrayList<Round> getRounds() {
        if (rounds == null)
            return new ArrayList<>();
        return rounds;
    }

    public static Section getSection() {
        return section;
    }

    public static void setSection(Section section) {
        GApplication.section = section;
    }

    public static ArrayList<Source> getListOfSources() {
        if (listOfSources == null)
            return new ArrayList<>();
        return listOfSources;
    }

    public static void setListOfSources(ArrayList<Source> listOfSources) {
        GApplication.listOfSources = listOfSources;
    }

    public static void setVideosList(ArrayList<Videos> videosList) {
        GApplication.videosList = videosList;
    }

    /**
     * Returns null when unset, unlike the list getters above that return an empty list.
     */
    public static ArrayList<Videos> getVideosList() {
        return videosList;
    }

    /**
     * An index that addMatchesList never returned yields a new, unstored empty list.
     */
    public static ArrayList<Matches> getMatchesList(int index) {
        if (MatchesList == null)
            MatchesList = new HashMap<>();
        if (MatchesList.containsKey(index))
            return MatchesList.get(index);
        else
            return new ArrayList<>();
    }

    /**
     * Starts at the map size and moves up past taken keys. With keys {0,1,2} the size 3 is free
     * and returned; with keys {0,2} the size 2 is taken, so 3 is used.
     */
    public static synchronized int addMatchesList(ArrayList<Matches> pMatchesList) {
        if (MatchesList == null)
            MatchesList = new HashMap<>();

        int indexElement = MatchesList.size();
        while (MatchesList.containsKey(indexElement)) {
            indexElement++;
        }

        MatchesList.put(indexElement, pMatchesList);
        return indexElement;
    }

    /**
     * Returns null for an id that setVideo has not stored.
     */
    public static Videos getVideo(int videoId) {
        if (videoDetailsList == null)
            videoDetailsList = new HashMap<>();
        if (videoDetailsList.containsKey(videoId))
            return videoDetailsList.get(videoId);
        else
            return null;
    }

    public static synchronized void setVideo(Videos v) {
        if (videoDetailsList == null)
            videoDetailsList = new HashMap<>();

        int videoId = v.getVideo_id();
        // Videos with id 0 are not cached, so getVideo(0) always returns null.
        if (videoId == 0)
            return;
        // A video with the same id replaces the earlier entry.
        if (videoDetailsList.containsKey(videoId)) {
            videoDetailsList.remove(videoId);
        }
        videoDetailsList.put(videoId, v);

    }

    /**
     * Counts only while interstitials are enabled. With adsNumOfViews 3, the third click shows an
     * ad and resets the count to 0. If no activity is set at that point, the count steps back to
     * 2, so the next click tries again. If adsNumOfViews is 0 or less, the count never equals it
     * and no ad is shown.
     */
    public static void countNumbersOfClicks() {
        if (getInAppNotification() != null) {
            if (getInAppNotification().isAdsInterstitialEnabled()) {
                NumbersOfClicks++;


                int adsNumOfViews = getInAppNotification().getAdsNumOfViews();
                if (NumbersOfClicks == adsNumOfViews) {
                    if (GApplication.getCurrentActivity() != null) {
                        NumbersOfClicks = 0;
                        GApplication.getCurrentActivity().ShowInterstitialAd(false);
                    } else {
                        NumbersOfClicks--;
                    }
                }

            }
        }

    }

    /**
     * Without ad settings, pager ads count as disabled.
     */
    public static boolean isAdsPagerEnabledPerVersion() {
        if (getInAppNotification() != null)
            return getInAppNotification().isAdsPagerEnabledPerVersion();
        return false;
    }
    /**
     * Without ad settings, the repeat count is 0.
     */
    public static int getAdsRepeatCount() {
        if (getInAppNotification() != null)
            return getInAppNotification().getAdsRepeatCount();
        return 0;
    }
    public static HiAnalyticsInstance getHiAnalyticsInstance(Context context) {
        // Turns on HiAnalytics logging every time this is called, then creates the instance once
        // and reuses it.
        HiAnalyticsTools.enableLog();
        if (mHiAnalyticsInstance == null) {
            mHiAnalyticsInstance = HiAnalytics.getInstance(context);
        }
        return mHiAnalyticsInstance;
    }

    public static boolean isPlay_Store() {
        return BuildConfig.IsPlayStore;
    }
}
