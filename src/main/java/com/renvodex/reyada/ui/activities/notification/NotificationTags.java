/*
 * Saves and reads the list of notification tags, stored as a NotificationsTagsModel through
 * SavePrefs under that model class.
 */
package com.renvodex.reyada.ui.activities.notification;

import android.content.Context;

import com.renvodex.reyada.ui.utilities.SavePrefs;

import java.util.ArrayList;

public class NotificationTags {

    public static void addTags(Context context, ArrayList<String> tagList) {
        SavePrefs pref = new SavePrefs(context, NotificationsTagsModel.class);
        NotificationsTagsModel model = new NotificationsTagsModel();
        model.setTags(tagList);
        pref.save(model);
    }

    public static ArrayList<String> getTags(Context context) {
        // A missing context or no saved model gives a new empty list, so these paths never return
        // null.
        if (context == null)
            return new ArrayList<>();

        SavePrefs pref = new SavePrefs(context, NotificationsTagsModel.class);
        NotificationsTagsModel tagsModel = (NotificationsTagsModel) pref.load();
        if (tagsModel == null)
            return new ArrayList<>();

        return tagsModel.getTags();
    }
}
