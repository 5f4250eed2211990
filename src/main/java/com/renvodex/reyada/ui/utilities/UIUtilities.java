/*
 * Shared UI helpers that apply a cached asset typeface to text views, buttons, preferences and tab
 * labels, and that parse and format match times using zone settings held by the Globals singleton.
 * A match list can be grouped by championship into a container as a header view followed by one
 * row view per match. Smaller helpers cover runtime calendar permissions, notification tag
 * registration and rewriting of HTML links and logo URLs. The font cache and the static calendar
 * and date formatter are process-wide state, and getDateTime resets the zone of the calendar and
 * formatter on every call.
 */
package com.renvodex.reyada.ui.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.SettingsDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.Championship;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.manager.NotificationProviderManager;
import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.ui.ViewModel.MatchesComponent;
import com.renvodex.reyada.ui.ViewModel.MatchesHeaderComponent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class UIUtilities {

	/**
	 * Replaced on each getDateTime call by a Calendar in the notification offset, so its zone is
	 * whatever the last call set.
	 */
	private static Calendar calendar = Calendar.getInstance(); // creates calendar
	/**
	 * Day/month/year pattern shared by every getDateTime call; its zone is reset before each
	 * format.
	 */
	private final static SimpleDateFormat sdf = new SimpleDateFormat(
			"dd/MM/yyyy");

	/**
	 * Keyed by asset path, so each font file is read from assets once per process; failed loads
	 * are not stored, so they are retried on the next call.
	 */
	private static ArrayMap<String, Typeface> cacheFont = new ArrayMap<String, Typeface>();

	/**
	 * Returns the cached typeface, loading and storing it on first use; returns null when the
	 * asset cannot be read, and every caller checks for null before applying it.
	 */
	private static Typeface getCustomFont(String path, Context context) {
		if (cacheFont == null) {
			cacheFont = new ArrayMap<String, Typeface>();
		}
		if (cacheFont.containsKey(path)) {
			return cacheFont.get(path);
		} else {
			try {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						path);
				cacheFont.put(path, tf);
			} catch (Exception e) {
				Logger.Log_D("font path loading error ", e);
				return null;
			}
		}
		return cacheFont.get(path);
	}

	public static void showToast(Context context, int message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Comparing the remainder with zero works for both signs, since -3 % 2 is -1, not 1, and gives
	 * false as expected.
	 */
	public static boolean isEven(int number) {
		if (number % 2 == 0)
			return true;
		else
			return false;
	}

	public static void setMediumTextFont(TextView textView, Context context) {
		Typeface tf = getCustomFont("fonts/NotoKufiArabic-Regular.ttf", context);
		if (tf != null && textView != null) {
			textView.setTypeface(tf);
		}
	}

	public static void setTextFontAndSize(TextView textView, Context context) {
		Typeface tf = getCustomFont("fonts/NotoKufiArabic-Regular.ttf", context);
		if (tf != null && textView != null) {
			textView.setTypeface(tf);
			// The size is in scaled pixels, and it is set only when the font loaded.
			textView.setTextSize(15);
		}
	}

	public static void setMediumButtonTextFont(Button button, Context context) {
		Typeface tf = getCustomFont("fonts/NotoKufiArabic-Regular.ttf", context);
		if (tf != null && button != null) {
			button.setTypeface(tf);
		}
	}

	/**
	 * Preference text has no typeface setter, so the font is applied as a span over the whole
	 * title and summary; a null title or summary is left untouched, and nothing changes if the
	 * font fails to load.
	 */
	public static void setPreferenceCategoryFont(
			PreferenceCategory preferenceCategory, Context context) {
		Typeface font = getCustomFont("fonts/NotoKufiArabic-Regular.ttf",
				context);
		if (font != null) {
			CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("",
					font);

			if (preferenceCategory.getTitle() != null) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						preferenceCategory.getTitle().toString());
				// SPAN_EXCLUSIVE_INCLUSIVE makes text later appended at the end inherit the font.
				ssb.setSpan(typefaceSpan, 0, ssb.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				preferenceCategory.setTitle(ssb);
			}

			if (preferenceCategory.getSummary() != null) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						preferenceCategory.getSummary().toString());
				ssb.setSpan(typefaceSpan, 0, ssb.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				preferenceCategory.setSummary(ssb);
			}
		}

	}

	/**
	 * Works like the category version, but for a SwitchPreference it also restyles the on and off
	 * summaries, which are held apart from the general summary.
	 */
	public static void setPreferenceFont(Preference preference, Context context) {
		Typeface font = getCustomFont("fonts/NotoKufiArabic-Regular.ttf",
				context);
		if (font != null) {
			CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("",
					font);
			if (preference.getTitle() != null) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						preference.getTitle().toString());
				ssb.setSpan(typefaceSpan, 0, ssb.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				preference.setTitle(ssb);
			}

			if (preference.getSummary() != null) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						preference.getSummary().toString());
				ssb.setSpan(typefaceSpan, 0, ssb.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				preference.setSummary(ssb);
			}
			// The on and off summaries reuse the same span object already set on the title and
			// summary.
			if (preference instanceof SwitchPreference) {
				SwitchPreference prefs = (SwitchPreference) preference;
				if (prefs.getSummaryOn() != null) {
					SpannableStringBuilder ssb = new SpannableStringBuilder(
							prefs.getSummaryOn().toString());
					ssb.setSpan(typefaceSpan, 0, ssb.length(),
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					prefs.setSummaryOn(ssb);
				}
				if (prefs.getSummaryOff() != null) {
					SpannableStringBuilder ssb = new SpannableStringBuilder(
							prefs.getSummaryOff().toString());
					ssb.setSpan(typefaceSpan, 0, ssb.length(),
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					prefs.setSummaryOff(ssb);
				}
			}

		}
	}

	/**
	 * @param context
	 * @param largeDrawable
	 * @return int[width,height]
	 */
	public static int[] getWidthAndHeightOfDrawable(Context context,
			int largeDrawable) {
		// The cast expects a bitmap resource; any other drawable type throws ClassCastException,
		// which is caught below and yields {0, 0}.
		try {
			BitmapDrawable db = (BitmapDrawable) ContextCompat.getDrawable(
					context, largeDrawable);
			if (db == null) {
				return new int[] { 0, 0 };
			}

			Bitmap bitmap = db.getBitmap();
			// These are the decoded bitmap's pixel sizes, so they depend on the density the
			// resource was scaled for.
			return new int[] { bitmap.getWidth(), bitmap.getHeight() };
		} catch (Throwable e) {
			Logger.Log_E(e);
		}
		return new int[] { 0, 0 };
	}

	/**
	 * @param context
	 * @return int[width,height]
	 */
	public static int[] getLargePlaceHolder(Context context) {
		return getWidthAndHeightOfDrawable(context,
				R.drawable.place_holder_main_article_img);
	}

	/**
	 * @param context
	 * @return int[width,height]
	 */
	public static int[] getMatchesLogoPlaceHolder(Context context) {
		return getWidthAndHeightOfDrawable(context, R.drawable.team_placeholder);
	}

	/**
	 * Expects a US-locale, 12-hour date such as "March 05 2020 07:30PM", parsed in the chosen
	 * country's zone, the zone Matches.getStartTime shifts it into, with the same "+03:00"
	 * fallback. Returns 0 when parsing fails.
	 */
	public static long getStartTimeFormat(String start) {
		long timeMillisecond = 0l;
		String tz = "+03:00";
		try {
			tz = Globals.getInstance().getTimeZone().getTimezone();
		} catch (NullPointerException e) {
			// keep the default offset when no time zone is set
		}
		try {
			// Locale.US makes month names and the AM/PM marker parse as English whatever the
			// device language is.
			SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd yyyy hh:mma",
					Locale.US);
			// The offset is appended to "GMT" to form a custom zone ID such as "GMT+03:00";
			// TimeZone.getTimeZone returns GMT itself for an ID it cannot read.
			sdf.setTimeZone(TimeZone.getTimeZone("GMT" + tz));
			Date date = sdf.parse(start);
			// For example, 07:30PM read at "+03:00" becomes the instant of 16:30 UTC on that day.
			timeMillisecond = date.getTime();
		} catch (ParseException e1) {
			Logger.Log_I("UIUtilities ParseException : " + e1.getMessage());
			e1.printStackTrace();
		}

		return timeMillisecond;
	}

	/**
	 * The argument must be a decimal epoch-millisecond string; parsing anything else throws
	 * NumberFormatException, which is not caught here.
	 */
	public static String getDateTime(String millisecond) {
		if (calendar == null || sdf == null) {
			return "";
		}

		// The time-off value is placed after "GMT+", so only offsets east of GMT can be expressed;
		// with a value of 3, an instant at 23:30 UTC formats as the following day.
		final TimeZone timeZone = TimeZone.getTimeZone("GMT+"
				+ Globals.getInstance().getInAppNotification().getTimeoff());
		calendar = Calendar.getInstance(timeZone);
		sdf.setTimeZone(timeZone);
		final long millis = Long.parseLong(millisecond);
		calendar.setTimeInMillis(millis);
		// convert millisec to Date to string format with timeZone
		return sdf.format(calendar.getTime());
	}

	/**
	 * Groups by championship and appends a header followed by that group's match rows. Groups come
	 * out in ArrayMap iteration order, which follows key hash order rather than the order matches
	 * first appear.
	 */
	public static void setMatchesGroups(Context context,
			LinearLayout container, List<Matches> matches, Activity activity) {

		// Any exception is logged and stops further views being added; views added before it stay
		// in the container.
		try {
			int size = matches.size();
			ArrayMap<Championship, List<Matches>> groupedMatches = new ArrayMap<Championship, List<Matches>>();
			for (int i = 0; i < size; i++) {
				Matches match = matches.get(i);
				// A fresh key is built per match, so matches share a header only as far as
				// Championship's equals and hashCode treat instances built from the same values as
				// equal.
				Championship champ = new Championship();
				champ.setChamp_id(match.getChampid());
				champ.setChamp_name(match.getChampName());
				champ.setChamp_logo(match.getChampLogo());

				if (!groupedMatches.containsKey(champ)) {
					List<Matches> champMatches = new ArrayList<Matches>();
					champMatches.add(match);
					groupedMatches.put(champ, champMatches);
				} else {
					List<Matches> champMatches = groupedMatches.get(champ);
					champMatches.add(match);
				}

			}

			for (Championship key : groupedMatches.keySet()) {
				List<Matches> champMatches = groupedMatches.get(key);
				MatchesHeaderComponent matchesHeaderComponent = new MatchesHeaderComponent(
						context);
				// the champ in the key carries the league name and logo url
				matchesHeaderComponent.bindData(key);
				container.addView(matchesHeaderComponent);

				int mSize = champMatches.size();
				for (int i = 0; i < mSize; i++) {
					Matches match = champMatches.get(i);
					MatchesComponent matchesComponent = new MatchesComponent(
							context);
					matchesComponent.bindData(match, activity);
					container.addView(matchesComponent);
				}
			}

		} catch (Throwable t) {
			Logger.Log_E(t);
		}
	}

	/**
	 * Same grouping as the other overload, but the section id is also part of each key. Headers
	 * follow the order in which each championship first appears in the list, and exceptions are
	 * printed rather than logged.
	 */
	public static void setMatchesGroups(FragmentActivity context,
			LinearLayout container, ArrayList<Matches> matches,
			Activity activity) {

		try {
			int size = matches.size();
			ArrayList<Championship> champlist = new ArrayList<Championship>();
			ArrayMap<Championship, List<Matches>> groupedMatches = new ArrayMap<Championship, List<Matches>>();
			for (int i = 0; i < size; i++) {
				Matches match = matches.get(i);
				Championship champ = new Championship();
				champ.setChamp_id(match.getChampid());
				champ.setChamp_name(match.getChampName());
				champ.setChamp_logo(match.getChampLogo());
				champ.setSectionid(match.getSectionID());

				if (!groupedMatches.containsKey(champ)) {
					List<Matches> champMatches = new ArrayList<Matches>();
					champMatches.add(match);
					groupedMatches.put(champ, champMatches);
					// Records each new key once, in first-seen order, because iterating the
					// ArrayMap would not keep insertion order.
					champlist.add(champ);
				} else {
					List<Matches> champMatches = groupedMatches.get(champ);
					champMatches.add(match);
				}

			}

			for (int index = 0; index < champlist.size(); index++) {
				List<Matches> champMatches = groupedMatches.get(champlist
						.get(index));
				MatchesHeaderComponent matchesHeaderComponent = new MatchesHeaderComponent(
						context);
				// the champ in the key carries the league name and logo url
				matchesHeaderComponent.bindData(champlist.get(index));
				container.addView(matchesHeaderComponent);

				int mSize = champMatches.size();
				for (int i = 0; i < mSize; i++) {
					Matches match = champMatches.get(i);
					MatchesComponent matchesComponent = new MatchesComponent(
							context);
					matchesComponent.bindData(match, activity);
					container.addView(matchesComponent);
				}
			}

		} catch (Throwable t) {
			t.printStackTrace();
		}

	}

	/**
	 * Turns root-relative tag links in HTML into absolute links on the portal host; null or empty
	 * input becomes an empty string.
	 */
	public static String handleTags(String data) {
		if (!TextUtils.isEmpty(data)) {
			data = data.replaceAll("<a href=\"/tags/",
					"<a href=\"http://sports-portal.example/tags/");
		} else {
			data = "";
		}
		return data;
	}

	public static ArrayList<Integer> getTutorialScreens() {
		ArrayList<Integer> images = new ArrayList<Integer>();

		// The tutorial images are listed from screen5 down to screen1.
		images.add(R.drawable.screen5);
		images.add(R.drawable.screen4);
		images.add(R.drawable.screen3);
		images.add(R.drawable.screen2);
		images.add(R.drawable.screen1);
		return images;
	}

	public static void makeScrollViewNestedScrollable(View view) {
		// The nested scrolling API exists from API 21; other view types, and older versions, are
		// left unchanged.
		if (Build.VERSION.SDK_INT >= 21
				&& (view instanceof ScrollView || view instanceof ListView)) {
			view.setNestedScrollingEnabled(true);
		}
	}

	public static void disableScrollViewNestedScrollable(View view) {
		if (Build.VERSION.SDK_INT >= 21
				&& (view instanceof ScrollView || view instanceof ListView)) {
			view.setNestedScrollingEnabled(false);
		}
	}

	public static int getWebViewFontSizeRelativeToScreenSize(Context context) {
		// Integer division truncates, so a 480 dpi screen gives 32 and a 160 dpi screen gives 10.
		return context.getResources().getDisplayMetrics().densityDpi / 15;
	}

	/**
	 * @return Always returns <code>true</code>.
	 */
	public static boolean isAboveHoneycomb() {
		return true;
	}

	public static String removeScriptTags(String summary) {
		return summary;
	}

	/**
	 * Returns the given url unchanged.
	 * 
	 * @param url
	 * @return the same url
	 */
	public static String convertHttpToHttps(String url) {
		return url;
	}

	/**
	 * Changes typeface of text views in tabs.
	 * 
	 * @param activity
	 * @param context
	 * @param tabLayout
	 */
	public static void changeTabsFont(Activity activity, Context context,
			TabLayout tabLayout) {

		// Expects the TabLayout's first child to hold one ViewGroup per tab; each TextView inside
		// gets the app font and a quarter of the screen width, for example 270 px on a 1080 px
		// screen.
		ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
		int tabsCount = vg.getChildCount();
		for (int j = 0; j < tabsCount; j++) {
			ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
			int tabChildsCount = vgTab.getChildCount();
			for (int i = 0; i < tabChildsCount; i++) {
				View tabViewChild = vgTab.getChildAt(i);
				if (tabViewChild instanceof TextView) {
					UIUtilities.setMediumTextFont((TextView) tabViewChild,
							activity);
					((TextView) tabViewChild).setWidth(GeneralUtilities
							.getScreenWidth(context) / 4);
				}
			}
		}

	}

	public static void checkSourceLogoURL(Source mSource) {
		// Collapses a doubled "http:http:" prefix into one; getSource_logo must not return null
		// here.
		if (mSource.getSource_logo().contains("http:http:")) {
			mSource.setSource_logo(mSource.getSource_logo().replace(
					"http:http:", "http:"));
		}
	}
	
	/**
	 * Return true if calendar permission is granted . 
	 * Return false if it not granted
	 * 
	 * @return boolean result.
	 */
	public static boolean isCalendarPermissionGranted(Activity activity) {
		
		// Below API 23 permissions are granted at install time, so there is nothing to check at
		// runtime.
		if (Build.VERSION.SDK_INT < 23 ) {
			return true;
		}
		
		// Read and write must both be granted for a true result.
		return PackageManager.PERMISSION_GRANTED == activity.checkSelfPermission(Manifest.permission.READ_CALENDAR)
				&& PackageManager.PERMISSION_GRANTED == activity.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) ;
	}
	
	/**
	 * Request permission to read and write calendar 
	 */
	public static void requestCalenderPermisson(Activity activity) {
		if (Build.VERSION.SDK_INT >= 23){
			// The result arrives in the activity's onRequestPermissionsResult with request code
			// 101; below API 23 nothing is requested.
			activity.requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR}, 101);
		}
	}
	/**
	 * If allTags isn't null we will return allTags ,
	 *  otherwise it will return empty array list
	 * @return allTags list of string 
	 * 
	 */
	public static ArrayList<String> getTags() {
		
		InAppNotification inAppNotification = Globals.getInstance().getInAppNotification();
		// A missing notification object and a null or empty tag list all lead to a new empty list.
		if(inAppNotification != null && inAppNotification.getTags() != null && inAppNotification.getTags().size() > 0) {
			 return inAppNotification.getTags();
		}
		return new ArrayList<>();
	}

	/**
	 * register notification tags and record whether all tags are registered
	 *
	 */
	public static void registerNetmera(Activity activity, List<String> allTags, List<String> modifyTags) {
		// A non-empty modifyTags records false for all-tags-registered, while null or empty
		// records true; only allTags is passed on for registration, copied into a new list, so it
		// must not be null.
		boolean isDeviceTag = (modifyTags != null && modifyTags.size() > 0 );
		SettingsDataHelper.setAllTagsRegistered(!isDeviceTag);
		NotificationProviderManager.getInstance(activity.getApplication()).registerNotificationTags(new ArrayList<>(allTags));
	}
}
