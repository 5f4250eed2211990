/*
 * Handles a push broadcast in one pass. It reads the extras, stores an inbox record, and builds an
 * intent: a url push gets a rich page, and any other push carries type and id in a deep-link URI
 * for the handler activity. That intent is wrapped in a PendingIntent and attached to a
 * notification from NotificationHelper, which is posted under the same id that serves as the
 * request code.
 */
package com.renvodex.reyada.engine.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvodex.reyada.engine.utilities.Notification.NotificationHelper;
import com.renvodex.reyada.ui.activities.notification.RichNotificationActivity;
import com.renvodex.reyada.ui.activities.pushinbox.NotificationCustomDeepLinkHandler;
import com.renvodex.reyada.ui.activities.pushinbox.PushInboxModel;

/**
 * The TYPE_ values are matched against the parsed integer push type, so each value must stay
 * unique.
 * Receives a delivered push (text, image, type and id, or a url): keeps it in the push inbox and
 * posts a notification that opens its content.
 */
public class CustomPushReceiver extends BroadcastReceiver {

    public static final String PUSH_NOTIFICATION_KEY = "push_notification_key";

    // Notification types handled when a push notification is opened
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_MATCH = 3;
    public static final int TYPE_TEAMS = 4;
    public static final int TYPE_PLAYERS = 5;
    public static final int TYPE_SECTIONS =6 ;

    // The push provider's broadcast and its extras
    public static final String ACTION_PUSH_RECEIVED = "com.renvodex.reyada.PUSH_RECEIVED";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_URL = "url";

    @Override
    public void onReceive(Context context, Intent intent) {
        String text = intent.getStringExtra(EXTRA_TEXT);
        String type = intent.getStringExtra(EXTRA_TYPE);
        String id = intent.getStringExtra(EXTRA_ID);
        String url = intent.getStringExtra(EXTRA_URL);
        // The record is saved before the notification is posted. toInt stores a missing or
        // non-numeric id or type as 0, while image and text go in as received.
        new PushInboxModel(toInt(id), toInt(type), intent.getStringExtra(EXTRA_IMAGE), text).save();

        Intent open;
        // A non-empty url takes priority. A push carrying both a url and a type opens the rich
        // page, and its type and id reach only the inbox.
        if (!TextUtils.isEmpty(url)) {
            open = new Intent(context, RichNotificationActivity.class).putExtra("rich notification url", url);
        } else {
            open = new Intent(context, NotificationCustomDeepLinkHandler.class)
                    .setData(Uri.parse("reyadapush://open?type=" + Uri.encode(type) + "&id=" + Uri.encode(id)));
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current time, cut to its low 32 bits, is both the notification id and the request
        // code. Pushes received at different milliseconds therefore get their own notification and
        // PendingIntent instead of replacing an earlier one.
        int notificationId = (int) System.currentTimeMillis();
        Notification notification = NotificationHelper.getNotification(context, text);
        notification.contentIntent = PendingIntent.getActivity(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }

    private static int toInt(String value) {
        // isDigitsOnly is true for an empty string, which is why emptiness is checked first. "12"
        // gives 12, while null, "", "-3" or "abc" give 0.
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) ? Integer.parseInt(value) : 0;
    }
}
