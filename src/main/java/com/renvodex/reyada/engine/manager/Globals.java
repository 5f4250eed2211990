/*
 * Keeps app-wide data in one lazily created shared object. Metadata and home page parts are held
 * in memory exactly as callers set them. The in-app notification and the time zone can also be
 * loaded from the DataStorageManager store.
 */
package com.renvodex.reyada.engine.manager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.caching.database.entities.MetaData;
import com.renvodex.reyada.engine.caching.database.entities.Part;
import com.renvodex.reyada.engine.caching.database.entities.TimeZone;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;

/***************************************** Globals.java **********************************************
 * Holds app-wide data shared between screens
 *****************************************************************************************************/
public class Globals {
	private static Globals instance;
	private MetaData metaData;
	private InAppNotification inAppNotification;
	private ArrayList<Part> homePartData;
	private TimeZone timeZone;

	// Restrict the constructor from being instantiated
	private Globals() {
	}

	/**
	 * returns the singleton's instance.
	 */
	public static Globals getInstance() {
		if (instance == null) {
			synchronized (Globals.class) {
				if (instance == null)
					instance = new Globals();
			}
		}
		return instance;
	}

	public MetaData getMetaData() {
		return metaData;
	}

	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}

	public void setHomePartData(ArrayList<Part> homePartData) {
		this.homePartData = homePartData;
	}

	public ArrayList<Part> getHomePartData() {
		return homePartData;
	}

	/**
	 * Loads lazily from the stored "appInfo" JSON the first time it is needed. If parsing throws
	 * IllegalStateException or JsonSyntaxException, the trace is printed, the field stays null and
	 * the next call tries again.
	 */
	public InAppNotification getInAppNotification() {
		try {
			if (inAppNotification == null) {
				inAppNotification = new Gson().fromJson(
						DataStorageManager.getInstance().getStringValue("appInfo", ""),
						InAppNotification.class);
			}
		} catch (IllegalStateException | JsonSyntaxException e) {
			e.printStackTrace();
		}

		return inAppNotification;
	}

	public void setInAppNotification(InAppNotification inAppNotification) {
		this.inAppNotification = inAppNotification;
	}

	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * Reads the cache on every call and overwrites the field, so a value passed to setTimeZone is
	 * replaced here by whatever the store holds, including null.
	 */
	public TimeZone getTimeZone() {
		this.timeZone = getTimeZoneFromCache();
		return this.timeZone;
	}

	/**
	 * Returns null when either the storage manager or the Gson instance is null, or when any
	 * Throwable is raised; the Throwable is logged rather than thrown.
	 */
	private TimeZone getTimeZoneFromCache() {
		TimeZone time = null;
		try {
			DataStorageManager dsm = DataStorageManager.getInstance();
			Gson gson = GsonManager.getInstance().getGson();
			if (dsm != null && gson != null)
				time = dsm.getCurrentTimeZone();
		} catch (Throwable t) {
			Logger.Log_E(t);
		}

		return time;
	}

}
