package com.renvodex.reyada.engine.manager;

import com.google.gson.Gson;

/**
 * Holds the one Gson shared by the app. It is a plain Gson: JSON keys are the Java field names.
 */
public class GsonManager {

	private static GsonManager gsonManager;
	private final Gson gson = new Gson();

	private GsonManager() {
	}

	/**
	 * returns the singleton's instance.
	 */
	public static synchronized GsonManager getInstance() {
		if (null == gsonManager) {
			gsonManager = new GsonManager();
		}
		return gsonManager;
	}

	public Gson getGson() {
		return gson;
	}
}
