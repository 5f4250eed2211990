/*
 * Persists the detected time zone as JSON and asks the user, in a dialog that cannot be cancelled,
 * whether to adopt it as the manual choice or open the time zone settings screen instead. Detected
 * zones go to the "current_time_zone" key and accepted ones to "manual_time_zone", both through
 * DataStorageManager with the Gson from GsonManager. A single static listener, shared by all users
 * of the class, is told when saving completes.
 */
package com.renvodex.reyada.engine.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.TimeZone;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity;

import java.util.Locale;

public class TimeZoneManager {

	private static TimeZoneManager timeZoneManager;
	/**
	 * Static, so the last setListener call from any caller replaces earlier listeners.
	 */
	protected static OnCompleteTimeZoneSaving onCompleteTimeZoneSaving;

	/**
	 * returns the singleton's instance.
	 */
	public static synchronized TimeZoneManager getInstance() {
		if (null == timeZoneManager) {
			timeZoneManager = new TimeZoneManager();
		}
		return timeZoneManager;
	}

	/**
	 * If a zone is already stored, the prompt appears only when the country code differs. In that
	 * case the listener fires right away either way, so after a change it may fire again when the
	 * user accepts. On the first save the zone is stored and the prompt shown, and the listener
	 * waits for the positive button.
	 */
	public void saveTimeZone(TimeZone timeZone, Context context) {
		if (checkTimeZone("current_time_zone")) {
			if (!isIdenticalTimeZone(timeZone, DataStorageManager.getInstance().getCurrentTimeZone())) {
				String timeZoneString = GsonManager.getInstance().getGson().toJson(timeZone);
				DataStorageManager.getInstance().addString("current_time_zone", timeZoneString);
				showDialog(context, "\u0646\u0639\u0645", "\u0627\u0644\u0636\u0628\u0637 \u064a\u062f\u0648\u064a\u0627",
						"\u0627\u0646\u062a \u062a\u062d\u0627\u0648\u0644 \u0627\u0644\u0648\u0644\u0648\u062c \u0645\u0646 "
								+ getArabicCountryName(timeZone.getCode())
								+ "\u060c \u0647\u0644 \u062a\u0631\u063a\u0628 \u0641\u064a \u062a\u0639\u062f\u064a\u0644 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0643 \u0648\u0641\u0642\u064b\u0627 \u0644\u0647\u0630\u0647 \u0627\u0644\u062f\u0648\u0644\u0629\u061f",
						timeZone);
			}
			if (onCompleteTimeZoneSaving != null)
				onCompleteTimeZoneSaving.onComplete();
		} else {
			String timeZoneString = GsonManager.getInstance().getGson().toJson(timeZone);
			DataStorageManager.getInstance().addString("current_time_zone", timeZoneString);
			showDialog(context, "\u0646\u0639\u0645", "\u0627\u0644\u0636\u0628\u0637 \u064a\u062f\u0648\u064a\u0627",
					"\u0627\u0646\u062a \u062a\u062d\u0627\u0648\u0644 \u0627\u0644\u0648\u0644\u0648\u062c \u0645\u0646 "
							+ getArabicCountryName(timeZone.getCode())
							+ "\u060c \u0647\u0644 \u062a\u0631\u063a\u0628 \u0641\u064a \u062a\u0639\u062f\u064a\u0644 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0643 \u0648\u0641\u0642\u064b\u0627 \u0644\u0647\u0630\u0647 \u0627\u0644\u062f\u0648\u0644\u0629\u061f",
					timeZone);
		}
	}

	private boolean checkTimeZone(String name) {
		return DataStorageManager.getInstance().checkIfKeyExists(name);
	}

	/**
	 * Cannot be dismissed without pressing a button. The positive button saves the zone as manual
	 * and notifies the listener; the negative one starts TimeZoneSettingsActivity without saving
	 * anything.
	 */
	public static void showDialog(Context context, String positiveBtnText, String negativeBtnText,
			String msgContent, final TimeZone timeZone) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msgContent).setTitle(context.getString(R.string.app_name)).setCancelable(false)
				.setPositiveButton(positiveBtnText, (dialog, which) -> {
					String timeZoneString = GsonManager.getInstance().getGson().toJson(timeZone);
					DataStorageManager.getInstance().addString("manual_time_zone", timeZoneString);
					if (onCompleteTimeZoneSaving != null)
						onCompleteTimeZoneSaving.onComplete();
				}).setNegativeButton(negativeBtnText,
				(dialog, which) -> context.startActivity(new Intent(context, TimeZoneSettingsActivity.class)));
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	public void setListener(OnCompleteTimeZoneSaving onCompleteTimeZoneSaving) {
		TimeZoneManager.onCompleteTimeZoneSaving = onCompleteTimeZoneSaving;
	}

	/**
	 * Writes the manual zone directly, with no dialog and no listener call.
	 */
	public void saveManualTimeZone(TimeZone timeZone) {
		String timeZoneString = GsonManager.getInstance().getGson().toJson(timeZone);
		DataStorageManager.getInstance().addString("manual_time_zone", timeZoneString);
	}

	/**
	 * Compares only the codes, with equals. A null zone, or a null code on the first zone, throws
	 * NullPointerException.
	 */
	public boolean isIdenticalTimeZone(TimeZone timeZone1, TimeZone timeZone2) {
		if (timeZone1.getCode().equals(timeZone2.getCode()))
			return true;
		return false;
	}

	/**
	 * Builds an Arabic locale for the given country code and renders that country's name in the
	 * same locale.
	 */
	public String getArabicCountryName(String country) {
		Locale loc = new Locale("ar", country);
		return loc.getDisplayCountry(loc);
	}

	public interface OnCompleteTimeZoneSaving {
		void onComplete();
	}
}
