/*
 * Saves and reads whether notifications are switched on, storing a NotificationsActivationModel
 * through SavePrefs under that model class.
 */
package com.renvodex.reyada.ui.activities.notification;

import android.content.Context;

import com.renvodex.reyada.ui.utilities.SavePrefs;

public class NotificationActivation {

    public static void addActivationStatus(Context context, boolean isActivate) {
        SavePrefs pref = new SavePrefs(context, NotificationsActivationModel.class);
        NotificationsActivationModel activationModel = new NotificationsActivationModel();
        activationModel.setChecked(isActivate);
        pref.save(activationModel);
    }

    public static boolean getActivationStatus(Context context) {
        // With no context, or with nothing saved yet, notifications count as off.
        if (context == null)
            return false;

        SavePrefs pref = new SavePrefs(context, NotificationsActivationModel.class);
        NotificationsActivationModel activationModel = (NotificationsActivationModel) pref.load();
        if (activationModel == null)
            return false;

        return activationModel.isChecked();
    }
}
