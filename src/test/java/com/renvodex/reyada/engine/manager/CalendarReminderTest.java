/*
 * The test drives the app from launch to a championship's matches tab through AppHost and finds
 * the row view of one match by its id. It then clicks the row's add and remove buttons. After each
 * click it checks three things: the calendar rows found by a content query on the event title, the
 * alarms on the shadow AlarmManager, and the notification posted when the alarm's pending intent
 * is sent by hand. setUp has to run first. It points the app at the local server, registers
 * CalendarProviderStandIn for calendar queries and grants read and write calendar permissions.
 */
package com.renvodex.reyada.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.calendar.stub.CalendarProviderStandIn;
import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.MatchesComponent;
import com.renvodex.reyada.ui.activities.champs.details.ChampDetailsMatchesFragment;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/**
 * A not-started match added to the device calendar from a championship's matches tab: the event,
 * its reminder alarm and the reminder it shows; removed: both go (stubs/content match 1005).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarReminderTest {

    /**
     * The time limit, in milliseconds, for each pumpUntil and launchNext wait.
     */
    private static final long WAIT = 10000;
    /**
     * The calendar query and the expected notification text both use this title, so it must equal
     * the title the app gives the event for this match.
     */
    private static final String TITLE = "الأمواج VS الصقور";

    private Application mApp;

    @Before
    public void setUp() {
        AppHost.useServedBaseUrl();
        CalendarProviderStandIn.register();
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void addingAMatchCreatesItsEventAndAReminderThatShowsAndRemovingDeletesBoth() throws Exception {
        MatchesComponent match = championshipMatch(1005);
        match.findViewById(R.id.add_to_calendar).performClick();

        // The count is taken right after the click with no looper pumping, so the event insert and
        // the alarm scheduling must both happen during the click.
        assertEquals(1, events());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // the alarm goes off: NotificationPublisher posts the reminder
        alarms.peekNextScheduledAlarm().operation.send();
        // Runs whatever sending the alarm's intent posted to the main looper, before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((android.app.NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification text is the match_notification string formatted with the match title.
        assertEquals(mApp.getString(R.string.match_notification, TITLE), shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // After the add, the row shows its remove button, which the next step clicks.
        assertEquals(View.VISIBLE, match.findViewById(R.id.remove_from_calendar).getVisibility());

        match.findViewById(R.id.remove_from_calendar).performClick();
        assertEquals(0, events());
        // A single click on remove must both delete the event and cancel the alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** The events titled as the match is. */
    private int events() {
        // The title is bound through the ? placeholder. Try-with-resources closes the cursor once
        // it has been counted.
        try (Cursor cursor = mApp.getContentResolver().query(Events.CONTENT_URI, null, Events.TITLE + " = ?", new String[]{TITLE}, null)) {
            return cursor.getCount();
        }
    }

    /** The match's row in the first championship's matches tab, reached as the user reaches it. */
    private MatchesComponent championshipMatch(int matchId) {
        MainActivity main = AppHost.startToMain(AppHost.launcherIntent(null));
        // Opens the first section in the metadata that was loaded while the app started.
        UIManager.startSectionMainScreen(main, Globals.getInstance().getMetaData().getAllSections().get(0));
        SectionsMainActivity section = AppHost.launchNext(SectionsMainActivity.class, WAIT);
        ViewPager pager = section.findViewById(R.id.viewpager);
        // Selects the tab whose title equals the matches_tab string. If several titles matched,
        // the last one would win. If none matches, the current tab stays.
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            if (section.getString(R.string.matches_tab).contentEquals(pager.getAdapter().getPageTitle(i)))
                pager.setCurrentItem(i);
        RecyclerView[] list = new RecyclerView[1];
        // Polls until a ChampDetailsMatchesFragment has a view and its list has an adapter, and
        // fails the test if this does not happen within WAIT.
        assertTrue(AppHost.pumpUntil(() -> {
            for (Fragment f : section.getSupportFragmentManager().getFragments())
                if (f instanceof ChampDetailsMatchesFragment && f.getView() != null)
                    list[0] = f.getView().findViewById(R.id.recyclesMatchesCardList);
            return list[0] != null && list[0].getAdapter() != null;
        }, WAIT));
        for (int i = 0; i < list[0].getAdapter().getItemCount(); i++) {
            // Scrolls to each position in turn, because findViewHolderForAdapterPosition returns
            // null for positions that are not laid out.
            list[0].scrollToPosition(i);
            AppHost.pump(50);
            RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(i);
            // The match view inside a row has the match id as its view id, so findViewById(1005)
            // finds the row for match 1005.
            View found = row == null ? null : row.itemView.findViewById(matchId);
            if (found instanceof MatchesComponent)
                return (MatchesComponent) found;
        }
        throw new AssertionError("no row for match " + matchId);
    }
}
