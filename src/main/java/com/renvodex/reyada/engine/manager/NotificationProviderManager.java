/*
 * Keeps one shared manager holding an Application context; enabling or disabling the notification
 * provider each writes only a debug log line.
 */
package com.renvodex.reyada.engine.manager;

import android.app.Application;
import android.provider.Settings;

import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;

/**
 * Entry point for enabling or disabling the notification provider
 *
 */
public class NotificationProviderManager {
	/**
	 * Volatile, so a thread that skips the lock in getInstance still sees a fully built instance.
	 */
	private static volatile NotificationProviderManager instance;
	private Application context;

	private NotificationProviderManager(Application context) {
		this.context = context;
	}

	/**
	 * The context from the first call is kept. Later calls that find an instance return it without
	 * replacing the context, so use setContext to change it.
	 */
	public static NotificationProviderManager getInstance(Application context) {
		if (instance == null) {
			synchronized (NotificationProviderManager.class) {
				if (instance == null)
					instance = new NotificationProviderManager(context);
				else
					instance.setContext(context);
			}
		}
		return instance;
	}

	public void setContext(Application context) {
		this.context = context;
	}

	/**
	 * Logs that the notification provider is enabled
	 */
	public void enableNotificationProvider() {
		Logger.Log_D("NetmeraEnabled");
	}

	/**
	 * Logs that the notification provider is disabled
	 */
	public void disableNotificationProvider() {
		Logger.Log_D("NetmeraDisabled");
	}

	public void initNotificationProvider() {
	}

	public void registerNotificationTags(ArrayList<String> orgKeys) {

		if (orgKeys == null) {
			orgKeys = new ArrayList<String>();
		}
	}

	private String getUserId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
