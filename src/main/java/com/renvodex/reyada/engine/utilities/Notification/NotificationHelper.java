/*
 * Schedules, checks and cancels delayed local notifications through AlarmManager broadcasts to
 * NotificationPublisher. It also builds the plain notification that the push receiver uses. The
 * three alarm methods identify a schedule by request code together with an intent that must match
 * the scheduled one under Intent.filterEquals, which ignores extras.
 */
package com.renvodex.reyada.engine.utilities.Notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.renvodex.reyada.R;

public class NotificationHelper {

    public static void scheduleNotification(Context context, String notificationContent, long delay, int notificationId, int requestCode) {
        int currentId = notificationId;

        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, currentId);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notificationContent);

        // FLAG_UPDATE_CURRENT lets a repeat schedule with the same request code replace the extras
        // of the existing PendingIntent. set() replaces any alarm already registered for it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Elapsed realtime counts from boot, including sleep, so the delay is unaffected by clock
        // changes. The WAKEUP type wakes the device when the alarm fires.
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }

    public static boolean checkIfScheduledNotification(Context context, Intent intent, int requestCode) {
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when no matching one
        // exists.
        PendingIntent test = PendingIntent.getBroadcast(context, requestCode,
                intent,
                PendingIntent.FLAG_NO_CREATE);
        return test != null;
    }

    public static void cancelNotification(Intent intent, Context context, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pi);
        // Cancelling the PendingIntent as well as the alarm makes a later
        // checkIfScheduledNotification call with the same intent and request code return false.
        pi.cancel();
    }

    public static Notification getNotification(Context context, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content).setDefaults(Notification.DEFAULT_SOUND);
        return builder.build();
    }
}
