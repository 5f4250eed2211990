/*
 * Receives the broadcast, reads the id and reminder text from the intent extras, and posts the
 * notification that NotificationHelper.getNotification builds. A second delivery with the same id
 * replaces the notification already shown.
 */
package com.renvodex.reyada.engine.utilities.Notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the alarm that NotificationHelper schedules: posts the match reminder under the given
 * notification id.
 */
public class NotificationPublisher extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing id extra falls back to 0, so all such reminders share one slot.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, NotificationHelper.getNotification(context, intent.getStringExtra(NOTIFICATION)));
    }
}
