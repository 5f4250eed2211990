/*
 * Static helpers for string and screen checks. Other helpers read the in-app notification settings
 * held by the Globals singleton to decide whether the app needs an update, is inactive, or has a
 * server message to show in a UIManager dialog. updateBaseUrl points ServicesUrl at a supplied
 * base url or a fixed fallback.
 */
package com.renvodex.reyada.engine.utilities;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.AppProperties;
import com.renvodex.reyada.engine.caching.database.entities.MessageInfo;
import com.renvodex.reyada.engine.caching.database.entities.NewAppManager;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.UIManager;

public class GeneralUtilities {

	public static boolean isStringEmpty(String input) {
		// Null, "" and "{}" (even with spaces around it) count as empty. A whitespace-only string
		// does not, because only the trimmed text is compared, and only against "{}".
		return input == null || input.equals("") || input.trim().equals("{}");
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = null;
		// A null context yields 0 instead of failing.
		if (context != null) {
			metrics = context.getResources().getDisplayMetrics();
			return metrics.widthPixels;
		}
		return 0;
	}

	/**
	 * Thread validation is disabled; the looper lookups have no effect.
	 */
	public static void isInUIThread(String fromWhere) {
		Looper.myLooper();
		Looper.getMainLooper();
	}

	public static boolean checkNeedUpdate(Context context) {
		NewAppManager new_app_manager = Globals.getInstance().getInAppNotification().getNew_app_manager();

		// Returns true only when the flag is exactly 1 and the installed version code appears in
		// versions_need_update. Any other flag value, or a version not in the list, gives false.
		if (new_app_manager.getIs_need_update() == 1) {
			for (int i = 0; i < new_app_manager.getVersions_need_update().size(); i++) {
				if (new_app_manager.getVersions_need_update().get(i) == AppProperties.getAppVersionCode(context)) {
					// app version exists in versions_need_update list
					return true;
				}
			}
		}

		return false;
	}

	public static boolean checkNeedCoreUpdate(Context context) {
		NewAppManager new_app_manager = Globals.getInstance().getInAppNotification().getNew_app_manager();

		// Same test as checkNeedUpdate, against the core-update flag and list.
		if (new_app_manager.getIs_need_core_update() == 1) {
			for (int i = 0; i < new_app_manager.getVersions_need_core_update().size(); i++) {
				if (new_app_manager.getVersions_need_core_update().get(i) == AppProperties.getAppVersionCode(context)) {
					// app version exists in versions_need_core_update list
					return true;
				}
			}
		}

		return false;
	}

	public static boolean checkAppIsActive(Context context) {
		// An is_app_active of 0 shows the message dialog with the website url and returns false.
		// Any other value returns true without a dialog.
		if (Globals.getInstance().getInAppNotification().getNew_app_manager().getIs_app_active() == 0) {
			NewAppManager new_app_manager = Globals.getInstance().getInAppNotification().getNew_app_manager();

			UIManager.showInAppNotificationDialog(context, context.getString(R.string.ok), context.getString(R.string.cancel), new_app_manager.getMsg(), new_app_manager.getWebsite_url(), true);

			return false;
		}

		return true;
	}

	public static void checkMessage(Context context) {
		MessageInfo message = Globals.getInstance().getInAppNotification().getMessage();
		if (message.is_active()) {
			// The last shown message id is kept in preferences, with 0 as the default. With 5
			// stored, message 7 is shown and 7 is stored; later calls with 7 show it again only
			// when is_repeated is set. A message with id 0 counts as already seen when nothing was
			// stored.
			if (message.getMsg_id() != DataStorageManager.getInstance().getIntValue(context.getString(R.string.message_id_pref), 0)) {
				UIManager.showInAppNotificationDialog(context, context.getString(R.string.ok), context.getString(R.string.cancel), message.getMsg(), message.getMsg_url(), false);
				DataStorageManager.getInstance().addInt(context.getString(R.string.message_id_pref), message.getMsg_id());
			} else {
				if (message.is_repeated()) {
					UIManager.showInAppNotificationDialog(context, context.getString(R.string.ok), context.getString(R.string.cancel), message.getMsg(), message.getMsg_url(), false);
				}
			}
		}
	}

	public static void updateBaseUrl(String url){
		// A null or empty url falls back to the fixed base url.
		if (!TextUtils.isEmpty(url)){
			ServicesUrl.updateURL(url);
		}else {
			ServicesUrl.updateURL("http://news-portal.example/api/legacy/");
		}
	}
}
