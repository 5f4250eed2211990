/*
 * Schedules and cancels a reminder notification for a match through NotificationHelper, using one
 * shared instance. Scheduling and cancelling each derive the same integer ID from the match, which
 * is what lets a cancel find the notification scheduled earlier.
 */
package com.renvodex.reyada.engine.manager;

import android.content.Context;
import android.content.Intent;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.utilities.Notification.NotificationHelper;
import com.renvodex.reyada.engine.utilities.Notification.NotificationPublisher;

/**
 * used to control notifications in the app
 *
 */
public class NotificationManager {

	private static NotificationManager notificationManager;
	protected NotificationManager() {}

	/**
	 * returns the singleton's instance.
	 */
	public static synchronized NotificationManager getInstance() {
		if (null == notificationManager) {
			notificationManager = new NotificationManager();
		}
		return notificationManager;
	}

	/**
	 *Called When you want to schedule a notification for a match
	 */
	public void scheduleMatchNotification(Matches match, Context context) {
		// The derived ID fills both ID parameters of the helper, and the delay is measured from
		// the current time.
		NotificationHelper.scheduleNotification(context,
				getNotificationContent(match, context),
				getMilliSeconds(match),
				getNotificationId(match),
				getNotificationId(match));
	}

	/**
	 * The intent carries the same ID as the scheduling call, so both must keep using
	 * getNotificationId.
	 */
	public void cancelNotification(Matches match, Context context) {
		int notificationId = getNotificationId(match);
		Intent notificationIntent = new Intent(context, NotificationPublisher.class);
		notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, notificationId);
		NotificationHelper.cancelNotification(notificationIntent, context, notificationId);
	}

	private String getNotificationContent(Matches match, Context context){
		String notificationContent = "";
		notificationContent = getMatchTitle(match);
		notificationContent = String.format(context.getResources()
				.getString(R.string.match_notification), notificationContent);
		return notificationContent;
	}

	private String getMatchTitle(Matches match) {
		return match.getFClubName() + " VS " + match.getSClubName();
	}

	/**
	 * Example: a start value of 5,000,000 with the clock at 3,200,000 gives a delay of 1,800,000,
	 * while a match that has already started gives a negative value. getUTCDate must be numeric or
	 * Long.valueOf throws.
	 */
	private long getMilliSeconds(Matches match) {

		long currentTime = System.currentTimeMillis();
		return Long.valueOf(match.getUTCDate()) - currentTime;

	}

	/**
	 * Sum of the title's hash and the match ID. Int addition wraps on overflow without error, and
	 * two matches whose sums are equal get the same ID.
	 */
	private int getNotificationId(Matches match) {
		int id = getMatchTitle(match).hashCode() + match.getID();
		return id;
	}

}
