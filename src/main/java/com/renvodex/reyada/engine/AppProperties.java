package com.renvodex.reyada.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.renvodex.reyada.ui.utilities.Logger;

/**
 * Properties of the installed app and of the device screen.
 */
public class AppProperties {

	/**
	 * The version name from the package info, or an empty string when it can't be read.
	 */
	public static String getAppVersion(Context context) {
		PackageInfo packageInfo = getPackageInfo(context);
		return packageInfo == null ? "" : packageInfo.versionName;
	}

	/**
	 * The version code from the package info, or 0 when it can't be read.
	 */
	public static int getAppVersionCode(Context context) {
		PackageInfo packageInfo = getPackageInfo(context);
		return packageInfo == null ? 0 : packageInfo.versionCode;
	}

	/**
	 * The density bucket name of the screen ("mdpi", "hdpi", "xhdpi", ...), which ends the sponsor
	 * image names, e.g. "sponsor_xhdpi.png".
	 */
	public static String getDeviceDensity() {
		int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
		if (densityDpi <= DisplayMetrics.DENSITY_LOW)
			return "ldpi";
		if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM)
			return "mdpi";
		if (densityDpi <= DisplayMetrics.DENSITY_HIGH)
			return "hdpi";
		if (densityDpi <= DisplayMetrics.DENSITY_XHIGH)
			return "xhdpi";
		if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH)
			return "xxhdpi";
		return "xxxhdpi";
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.Log_E(e);
			return null;
		}
	}
}
