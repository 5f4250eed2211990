/*
 * Runs the country and time zone flows against the served base URL, starting each test from
 * cleared stored data. The first test drives the splash through an ActivityController: the terms,
 * the detected-country question, and the country list opened from it. Pausing and restarting the
 * splash imitates it being covered by that list and then shown again. The second test changes
 * country from the side menu and follows the restart intent back to main. It compares one match's
 * shown time before and after the change, and finds that match's row by walking the window's view
 * tree for the component whose id is the match id.
 */
package com.renvodex.reyada.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.manager.TimeZoneManager;
import com.renvodex.reyada.ui.ViewModel.MatchesComponent;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.main.SideMenuListFragment;
import com.renvodex.reyada.ui.activities.main.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalTime;

/**
 * Country and time zone: the detected country's question at first start, a country chosen from
 * the served list (service 39) restarting the app with its zone, and match times following it.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryChoiceTest {

    /**
     * Longest wait, in milliseconds, for a screen to start or a list to fill.
     */
    private static final long WAIT = 10000;

    @Before
    public void firstRun() {
        AppHost.useServedBaseUrl();
        DataStorageManager.getInstance().clear();
        TimeZoneSettingsActivity.setChooseCountryFromTimeZoneSettingsActivity(true);
    }

    @Test
    public void setManuallyAtFirstStartThenBackGoesOnWithTheDetectedCountry() {
        // The splash is built through a controller so it can later be paused, stopped and
        // restarted like an activity that the country list covers and then uncovers.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, AppHost.launcherIntent(null)).setup();
        Intent terms = AppHost.nextStarted();
        Activity termsScreen = AppHost.launch(terms);
        termsScreen.findViewById(R.id.cb_accept_terms).performClick();
        termsScreen.findViewById(R.id.btn_accept).performClick();
        shadowOf(splash.get()).receiveResult(terms, shadowOf(termsScreen).getResultCode(), shadowOf(termsScreen).getResultIntent());

        assertTrue(AppHost.pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, WAIT));
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The question names the detected country by the Arabic name for code SA.
        assertTrue(((TextView) question.findViewById(android.R.id.message)).getText().toString()
                .contains(TimeZoneManager.getInstance().getArabicCountryName("SA")));
        // The negative button is the way to set the country by hand, and it leads to the country
        // list.
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        splash.pause().stop();
        TimeZoneSettingsActivity countries = AppHost.launchNext(TimeZoneSettingsActivity.class, WAIT);
        RecyclerView list = countries.findViewById(R.id.list_of_countries);
        // The served country list holds four entries.
        assertTrue(AppHost.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, WAIT));

        // back without a choice: the start screen behind goes on with the app config
        countries.onBackPressed();
        // Bringing the splash back resumes start-up, which must reach main within twenty seconds.
        splash.restart().start().resume();
        assertNotNull(AppHost.launchNext(MainActivity.class, 20000));
        assertEquals("SA", Globals.getInstance().getTimeZone().getCode());
        // The detected country SA stays in use, and no manual time zone key is written.
        assertFalse(DataStorageManager.getInstance().checkIfKeyExists("manual_time_zone"));
    }

    @Test
    public void aCountryChosenFromTheListRestartsWithItsZoneAndShiftsMatchTimes() {
        MainActivity main = AppHost.startToMain(AppHost.launcherIntent(null));
        // This match time is read under the detected Saudi zone, before the country is changed.
        LocalTime saudiTime = matchTime(main, 1015);

        // the flag in the side menu's footer opens the country list
        ListView menu = ((SideMenuListFragment) main.getSupportFragmentManager().findFragmentByTag("side_menu")).getListView();
        // The footer is the adapter's last row. Its view is built here with getView, so the flag
        // can be clicked without the row being on screen.
        menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).findViewById(R.id.country_flag).performClick();
        TimeZoneSettingsActivity countries = AppHost.launchNext(TimeZoneSettingsActivity.class, WAIT);
        RecyclerView list = countries.findViewById(R.id.list_of_countries);
        assertTrue(AppHost.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, WAIT));
        // Row 1 is the country whose code is later checked as EG.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(countries.isFinishing());
        Intent restart = AppHost.nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent for the splash carries the ip extra.
        assertEquals("192.0.2.20", restart.getStringExtra("ip"));
        AppHost.launch(restart);
        MainActivity egypt = AppHost.launchNext(MainActivity.class, 20000);
        assertEquals("EG", Globals.getInstance().getTimeZone().getCode());
        // The served Egyptian zone is one hour behind the Saudi one, so 21:00 becomes 20:00.
        // LocalTime wraps at midnight, so 00:30 becomes 23:30.
        assertEquals(saudiTime.minusHours(1), matchTime(egypt, 1015));
    }

    /** The time shown in the home match centre's row of the match. */
    private static LocalTime matchTime(MainActivity main, int matchId) {
        // A one-element array lets the lambda keep the row it found, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        assertTrue(AppHost.pumpUntil(() -> (row[0] = find(main.getWindow().getDecorView(), matchId)) != null, WAIT));
        // The time text is parsed as an ISO local time such as "20:00"; any other form makes
        // LocalTime.parse throw.
        return LocalTime.parse(((TextView) row[0].findViewById(R.id.tv_time)).getText());
    }

    /**
     * Searches depth first and returns the first view that is a MatchesComponent with an id equal
     * to the match id, or null if none is found.
     */
    private static View find(View view, int matchId) {
        if (view instanceof MatchesComponent && view.getId() == matchId)
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matchId);
                if (found != null)
                    return found;
            }
        return null;
    }
}
