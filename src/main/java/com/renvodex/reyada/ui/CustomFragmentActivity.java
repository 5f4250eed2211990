/*
 * Abstract base for the app's screens, built on the interstitial ad activity. Its lifecycle hooks
 * count screen opens outside the splash, main and tutorial screens, run a Flurry session from
 * start to stop, and record the resumed activity in GApplication. Touches and a feedback menu item
 * feed Instabug. handleNotification turns a push type and value into navigation through UIManager,
 * using the metadata section tree for section pushes, and then records that a notification was
 * read.
 */
package com.renvodex.reyada.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.app.ActionBar;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugTrackingDelegate;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.push.CustomPushReceiver;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.main.SplashActivity;
import com.renvodex.reyada.ui.activities.settings.TutorialActivity;
import com.renvodex.reyada.ui.utilities.FlurryAgentUtils;

import java.util.Calendar;
import java.util.List;

public abstract class CustomFragmentActivity extends InterstitialAdsActivity {

	/**
	 * Result slot for extractSectionByName, which writes into it instead of returning a value.
	 * handleNotification resets it to null before each search so that an earlier match cannot leak
	 * into a later lookup.
	 */
	Section resultSection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean isActivityRedAds = false;

		// Every subclass except the splash, main and tutorial screens adds to the click count on
		// creation.
		isActivityRedAds = !(this instanceof SplashActivity);
		isActivityRedAds &= !(this instanceof MainActivity);
		isActivityRedAds &= !(this instanceof TutorialActivity);

		if (isActivityRedAds) {
			GApplication.countNumbersOfClicks();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgentUtils.startSession(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgentUtils.endSession(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GApplication.setCurrentActivity(this);
	}

	public abstract Context getCurrentContext();

	public abstract boolean isActive();

	public abstract void onBitmapFailed(Drawable bm);

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches reach Instabug only once the SDK is built, and they are passed on to normal
		// dispatch either way.
		if (Instabug.isBuilt()) {
			InstabugTrackingDelegate.notifyActivityGotTouchEvent(ev, this);
		}
		return super.dispatchTouchEvent(ev);
	}

	public interface onActionBarTitleVisibilityChanged {
		/**
		 * Sets the visibility of the action bar title.
		 *
		 * @param visibility the visibility value to apply to the title
		 */
		void setActionBarTitleVisibility(int visibility);
	}

	public void handleNotification(String type, String value) {

		// A missing type or value skips navigation but still marks the notification as read below.
		// An unknown type falls to default and does the same.
		if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(value)) {

			switch (Integer.parseInt(type)) {

				case CustomPushReceiver.TYPE_NEWS:

					// A value that is not all digits, or that is 0, means there is no item id, so
					// the list screen opens instead of a detail screen.
					if (!isValidIdString(value) || value.equals("0")) {
						UIManager.startAllNewsScreen(getCurrentContext());
					} else {
						UIManager.startNewsDetailsActivity(getCurrentContext(), Integer.parseInt(value));
					}

					break;

				case CustomPushReceiver.TYPE_VIDEO:


					if (!isValidIdString(value) || value.equals("0")) {
						UIManager.startAllVideosScreen(getCurrentContext());
					} else {
						UIManager.startVideoDetailsActivity(getCurrentContext(), Integer.parseInt(value));
					}
					break;

				case CustomPushReceiver.TYPE_MATCH:

					if (!isValidIdString(value) || value.equals("0")) {
						// A non-id value shaped like a date other than today opens the match
						// filter for that day. Today's date, or anything else, opens all matches
						// with section id 0.
						if (isValidDateString(value) && !isTodayDateString(value)) {
							UIManager.startMatchesFilterActivity(getCurrentContext(), value);
						} else {
							Bundle bundle = new Bundle();
							bundle.putInt("secId", 0);
							UIManager.startAllMatchesActivity(getCurrentContext(), bundle);
						}
					} else {
						UIManager.startMatchesDetailsActivity(getCurrentContext(), Integer.parseInt(value), true);
					}


					break;

				case CustomPushReceiver.TYPE_TEAMS:
					// Teams and players have no fallback screen, so an invalid or zero id does
					// nothing. Player ids are parsed as long and team ids as int.
					if (isValidIdString(value) && !value.equals("0")) {
						UIManager.openTeamProfile(Integer.parseInt(value), getCurrentContext());
					}
					break;

				case CustomPushReceiver.TYPE_PLAYERS:
					if (isValidIdString(value) && !value.equals("0")) {
						UIManager.openPlayerProfile(getCurrentContext(), Long.parseLong(value));
					}
					break;

			case CustomPushReceiver.TYPE_SECTIONS:
				resultSection = null;
				// Searches all metadata sections and their subsections by English name, ignoring
				// case. With no match, the value becomes the last path segment of a web page
				// opened in the in-app browser.
				extractSectionByName(Globals.getInstance().getMetaData().getAllSections(), value);
				if (resultSection != null) {
					UIManager.startSectionMainScreen(getCurrentContext(), resultSection);
				} else {
					String section_link = "http://www.news-portal.example/sections/" + value;
					UIManager.startInAppBrowserScreenActivity(getCurrentContext(), section_link);
				}
				break;

				default:
					break;

			}


		}

		DataStorageManager.getInstance().addBoolean( getString(R.string.notification_is_read_pref) , true);

	}

	private boolean isValidIdString(String id) {
		boolean isValid = true;
		// Empty strings are rejected because isDigitsOnly accepts them. Signs and spaces make an
		// id invalid.
		isValid &= !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
		return isValid;
	}

	private boolean isValidDateString(String date) {
		boolean isValid = true;
		isValid &= !TextUtils.isEmpty(date);
		// matches() needs the whole string to fit: four digits, then one or two digits, then one
		// or two digits, joined by dashes.
		String pattern = "[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}";
		isValid &= date.matches(pattern);
		return isValid;
	}

	private boolean isTodayDateString(String date) {
		boolean isToday = false;
		Calendar calendar = Calendar.getInstance();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = addZeroIfLessThan10(String.valueOf(calendar.get(Calendar.MONTH) + 1));
		String day = addZeroIfLessThan10(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		String todayDateString = year + "-" + month + "-" + day;

		if (!TextUtils.isEmpty(date)) {
			String[] parts = date.split("-");
			if (parts.length == 3) {
				// Today's date comes from the default time zone with two-digit month and day. The
				// incoming parts are padded the same way, so a month of 3 compares equal to 03.
				// Strings without exactly three parts are compared as given.
				date = parts[0] + "-" + addZeroIfLessThan10(parts[1]) + "-" + addZeroIfLessThan10(parts[2]);
			}
		}
		isToday = !TextUtils.isEmpty(date) && date.equalsIgnoreCase(todayDateString);
		return isToday;
	}

	private String addZeroIfLessThan10(String str) {
		// Pads by length, not by value: "7" becomes "07", while "12" stays unchanged.
		if (str.length() == 1) {
			return "0" + str;
		} else {
			return str;
		}
	}
	private void extractSectionByName(List<Section> sections, String value) {
		for (Section section : sections) {
			// Depth-first search: a matching section is stored in resultSection, and each
			// non-empty subsection list is searched recursively.
			if (!TextUtils.isEmpty(section.getEn_name()) && section.getEn_name().equalsIgnoreCase(value)) {
				resultSection = section;
				return;
			}
			if (section.getSubSections() != null && section.getSubSections().size() > 0) {
				extractSectionByName(section.getSubSections(), value);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.instabug_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The feedback item opens Instabug, and every selection still goes through the superclass
		// handler.
		if (item.getItemId() == R.id.send_feedback) {
			Instabug.invoke();
		}

		return super.onOptionsItemSelected(item);
	}

	protected void initActionBar() {
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// setDisplayOptions replaces all display flags, leaving only the home icon and
			// clearing the title flag. The next call then adds the up indicator.
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
}
