package com.renvodex.reyada.engine.caching.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvodex.reyada.engine.caching.database.entities.TimeZone;
import com.renvodex.reyada.engine.manager.GsonManager;
import com.renvodex.reyada.ui.utilities.Logger;

/**
 * Process-wide wrapper around the private "reyadaPref" preferences file.
 */
public class DataStorageManager {

	private static final String SHARED_PREFERENCE_NAME = "reyadaPref";

	private static DataStorageManager mStorageManger;

	private SharedPreferences mSharedPreferences;

	/**
	 * private constructor to prevent external instantiation.
	 * 
	 * @param context
	 */
	private DataStorageManager(Context context) {
		mSharedPreferences = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * used to Set Up DataStorageManager.
	 * 
	 * @param context
	 */
	public static void setUpDataStorageManager(Context context) {
		// Only the first call creates the instance; contexts passed on later calls are ignored.
		if (mStorageManger == null) {
			mStorageManger = new DataStorageManager(context);
		}
	}

	/**
	 * The single getter for the instance of this singleton class.
	 * 
	 * @return instance.
	 */
	public static DataStorageManager getInstance() {

		// Returns null until setUpDataStorageManager has been called.
		return mStorageManger;
	}

	public void setSharePrefsListener(
			SharedPreferences.OnSharedPreferenceChangeListener listener) {
		if (mSharedPreferences != null) {
			mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
		}
	}


	public void removeSharedPrefsListener(
			SharedPreferences.OnSharedPreferenceChangeListener listener) {
		if (mSharedPreferences != null) {
			mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
		}
	}


	// =================================== Get Value with Key
	// ===================================
	/**
	 * used to get String Value With key.
	 * 
	 * @param key
	 * @param defaultValue
	 * @return default value if it does not exist
	 */
	public String getStringValue(String key, String defaultValue) {
		// A null key returns the default without reading preferences.
		if (key != null) {
			return mSharedPreferences.getString(key, defaultValue);
		}
		return defaultValue;
	}

	/**
	 * used to get int Value With key.
	 * 
	 * @param key
	 * @param defaultValue
	 * @return default value if it does not exist
	 */
	public int getIntValue(String key, int defaultValue) {
		if (key != null) {
			return mSharedPreferences.getInt(key, defaultValue);
		}
		return defaultValue;
	}

	/**
	 * used to get boolean Value With key.
	 * 
	 * @param key
	 * @param defaultValue
	 * @return default value if it does not exist
	 */
	public boolean getBooleanValue(String key, boolean defaultValue) {
		if (key != null) {
			return mSharedPreferences.getBoolean(key, defaultValue);
		}
		return defaultValue;
	}

	// =================================== add to shared preference with key
	// ===================================
	/**
	 * used to add String Value With key.
	 * 
	 * @param key
	 * @param value
	 */
	public boolean addString(String key, String value) {
		// A null value is refused and false is returned, so this cannot be used to remove a key.
		// commit writes synchronously and reports success.
		if (null != key && null != value) {
			return mSharedPreferences.edit().putString(key, value).commit();
		}
		return false;
	}

	/**
	 * used to add int Value With key.
	 * 
	 * @param key
	 * @param value
	 */
	public boolean addInt(String key, int value) {
		if (null != key) {
			return mSharedPreferences.edit().putInt(key, value).commit();
		}
		return false;
	}

	/**
	 * used to add boolean Value With key.
	 * 
	 * @param key
	 * @param value
	 */
	public boolean addBoolean(String key, boolean value) {
		if (null != key) {
			return mSharedPreferences.edit().putBoolean(key, value).commit();
		}
		return false;
	}

	/**
	 * clear Shared Preferences.
	 * 
	 */
	public boolean clear() {
		// Removes every key in this file, including both time zone entries.
		return mSharedPreferences.edit().clear().commit();
	}
	
	
	public TimeZone getCurrentTimeZone () {
		
		String key = "";
		
		// A saved manual time zone wins whenever its key exists, regardless of its content.
		if (mSharedPreferences.contains("manual_time_zone")){
			key = "manual_time_zone";
		}else {
			key = "current_time_zone";
		}
		
		try {
			Gson gson = GsonManager.getInstance().getGson();
			String json = getStringValue(key, "");
			// A missing or empty entry, like a parse failure, ends in a null return.
			if (!TextUtils.isEmpty(json)){
				return gson.fromJson(json, TimeZone.class);
			}
		} catch (Throwable t) {
			Logger.Log_E(t);
		}
		
		
		return null;
	}
	
		
	public boolean checkIfKeyExists (String key) {
		return mSharedPreferences.contains(key);
	}

}
