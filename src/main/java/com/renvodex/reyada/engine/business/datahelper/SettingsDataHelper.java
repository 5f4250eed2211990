/*
 * Reads and writes user settings. Notification status comes from the default shared preferences,
 * and the tag-registration flag goes through the shared storage manager.
 */
package com.renvodex.reyada.engine.business.datahelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;

public class SettingsDataHelper {
    public static final int NOTIFICATION_ACTIVE = 0;
    public static final int NOTIFICATION_NON_ACTIVE = 1;
    public static final String AUTO_REFRESH_WIFI = "1";
    public static final String AUTO_REFRESH_WIFI_3G = "2";
    public static final String AUTO_REFRESH_NONE = "3";
    public static final int AUTO_REFRESH_TIME_MANUAL = 0;
    /**
     * Refresh intervals in milliseconds: 1000 * 60 = 60000, one minute, while 0 stands for manual
     * refresh.
     */
    public static final int AUTO_REFRESH_TIME_1_MIN = 1000 * 60;

    /*
     * (NON-JAVA DOC) return the status of notification whether it's active or
     * non-active
     */
    public static boolean isNotificationActive(Context appContext) {
        String notificationStatus;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        notificationStatus = prefs.getString(
                appContext.getString(R.string.enableNotifications), null);

        boolean flag;
        // An absent value counts as active. The stored string is parsed as an integer: "0" gives
        // true, "1" gives false and any other number gives true. A non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        if (notificationStatus == null) {
            flag = true;
        } else if (Integer.valueOf(notificationStatus) == NOTIFICATION_ACTIVE) {
            flag = true;
        } else if (Integer.valueOf(notificationStatus) == NOTIFICATION_NON_ACTIVE) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * The reader and the writer below use the same literal key, so a change to that key must be
     * made in both places.
     */
    public static boolean isAllTagsRegistered() {
        return DataStorageManager.getInstance().getBooleanValue(
                "all_tags_regiestred", true);
    }

    public static void setAllTagsRegistered(boolean isAllTagsRegistered) {
        DataStorageManager.getInstance().addBoolean("all_tags_regiestred",
                isAllTagsRegistered);
    }
}
