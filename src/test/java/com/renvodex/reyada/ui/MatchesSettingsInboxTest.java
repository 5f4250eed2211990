/*
 * Starts the app from its launcher intent to the main screen before each test, then reaches
 * matches, match details, a championship's lists, settings and the push inbox through side-menu
 * rows, menu items, taps and started intents. Each test waits with AppHost.pumpUntil until a
 * condition holds or WAIT runs out, and asserts the outcome. It then compares match ids, row
 * counts or shown texts with the served content. The private helpers walk view trees and the
 * fragment manager to find side-menu rows, list rows and fragments. A match row is recognised as a
 * MatchesComponent whose view id is its match id.
 */
package com.renvodex.reyada.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.orm.query.Select;
import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.ViewModel.MatchesComponent;
import com.renvodex.reyada.ui.activities.champs.details.ChampAllFixturesActivity;
import com.renvodex.reyada.ui.activities.champs.details.ChampAllMatchesActivity;
import com.renvodex.reyada.ui.activities.champs.details.ChampAllResultsActivity;
import com.renvodex.reyada.ui.activities.champs.details.ChampDetailsMatchesFragment;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.main.SideMenuListFragment;
import com.renvodex.reyada.ui.activities.main.TermsAndConditionsActivity;
import com.renvodex.reyada.ui.activities.main.entities.SideMenuRow;
import com.renvodex.reyada.ui.activities.matches.allmatches.AllMatchesActivity;
import com.renvodex.reyada.ui.activities.matches.allmatches.MatchesFilterActivity;
import com.renvodex.reyada.ui.activities.matches.allmatches.adapter.AllMatchesPagerAdapter;
import com.renvodex.reyada.ui.activities.matches.details.MatchesActionsFragment;
import com.renvodex.reyada.ui.activities.matches.details.MatchesDetailsActivity;
import com.renvodex.reyada.ui.activities.matches.details.MatchesFormationFragment;
import com.renvodex.reyada.ui.activities.matches.details.MatchesMinByMinFragment;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity;
import com.renvodex.reyada.ui.activities.pushinbox.PushInboxListActivity;
import com.renvodex.reyada.ui.activities.pushinbox.PushInboxModel;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;
import com.renvodex.reyada.ui.activities.settings.SettingsMainActivity;
import com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity;
import com.renvodex.reyada.ui.activities.settings.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Matches by day and by date, match details, a championship's fixtures, results and rounds,
 * settings and the push inbox, each reached the way the app reaches it, with content from the
 * local stand-in server (stubs/content/matches.json, matchdetails.json, champs.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesSettingsInboxTest {

    /**
     * Bound passed to every pumpUntil and launchNext call here; each pumpUntil result is asserted
     * true, so a condition not met within it fails the test.
     */
    private static final long WAIT = 10000;

    /**
     * Main screen reached in startToMain; openSideMenuRow reads its side menu fragment and its
     * strings, so every side-menu navigation starts from this activity.
     */
    private MainActivity mMain;

    @Before
    public void startToMain() {
        // Runs the app's own start-up from the launcher intent; the assertion stops the test with
        // a clear message if MainActivity was never reached.
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
    }

    /**
     * The all-matches pager has three day pages and starts on the middle one; each page's served
     * matches are checked, then the calendar menu opens a single-day screen.
     */
    @Test
    public void sideMenuMatchesShowsTodaySwipesToTomorrowAndYesterdayAndTheCalendarOpensADate() {
        AllMatchesActivity matches = openAllMatches();
        ViewPager pager = matches.findViewById(R.id.viewpager);
        // Position 1, the middle of the three pages, is the page shown on opening, not position 0.
        assertEquals(1, pager.getCurrentItem());
        // containsAll means this page must show at least these three ids; page 0 below is checked
        // with equals, so it must show exactly its five ids.
        assertTrue(AppHost.pumpUntil(() -> pageMatchIds(pager, 1).containsAll(Arrays.asList(1004, 1011, 1015)), WAIT));

        pager.setCurrentItem(0);
        assertTrue(AppHost.pumpUntil(() -> pageMatchIds(pager, 0).equals(set(1005, 1006, 1009, 1012, 1016)), WAIT));
        pager.setCurrentItem(2);
        assertTrue(AppHost.pumpUntil(() -> pageMatchIds(pager, 2).containsAll(Arrays.asList(1001, 1002, 1007, 1010)), WAIT));
        // Selecting page 2 in code must also move the tab strip's selection to tab 2.
        assertEquals(2, ((TabLayout) matches.findViewById(R.id.tabLayout)).getSelectedTabPosition());

        // the calendar menu: pick the day three days ago
        shadowOf(matches).clickMenuItem(R.id.calendar);
        // Lets queued work run, such as the picker fragment being added, before it is looked up by
        // its tag.
        AppHost.pump(200);
        DialogFragment picker = (DialogFragment) matches.getSupportFragmentManager().findFragmentByTag("date picker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // Three days before today's UTC date; for example, if today in UTC is the 10th, the dialog
        // is set to the 7th.
        LocalDate day = LocalDate.now(ZoneOffset.UTC).minusDays(3);
        // DatePickerDialog counts months from 0 while getMonthValue counts from 1, so March (3) is
        // passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Confirming the dialog is what starts the single-day MatchesFilterActivity awaited next.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MatchesFilterActivity dayScreen = AppHost.launchNext(MatchesFilterActivity.class, WAIT);
        // Exact set: only matches 1013 and 1014 are expected for that day.
        assertTrue(AppHost.pumpUntil(() -> matchIds(dayScreen.findViewById(R.id.matches_filter)).equals(set(1013, 1014)), WAIT));
    }

    /**
     * Opens match 1001 from page 2, then checks the min-by-min text, the line-ups list and the
     * actions rows, and finally the back button after a recreate.
     */
    @Test
    public void aMatchOpensWithMinByMinLineUpsAndActions() {
        AllMatchesActivity matches = openAllMatches();
        ViewPager pager = matches.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        assertTrue(AppHost.pumpUntil(() -> pageMatchIds(pager, 2).contains(1001), WAIT));
        // The row is taken from the page fragment the adapter has registered for position 2;
        // matchRow searches its view for the view whose id is 1001.
        matchRow(((AllMatchesPagerAdapter) pager.getAdapter()).getRegisteredFragment(2).getView(), 1001).performClick();
        MatchesDetailsActivity details = AppHost.launchNext(MatchesDetailsActivity.class, WAIT);

        // min-by-min is the first tab
        assertTrue(AppHost.pumpUntil(() -> find(details, MatchesMinByMinFragment.class) != null, WAIT));
        // Looked up only after the wait above, so getView is not called on a null fragment.
        View minByMin = find(details, MatchesMinByMinFragment.class).getView();
        // Waits until the min-by-min text has been bound, recognised by one phrase of the served
        // text.
        assertTrue(AppHost.pumpUntil(() -> ((TextView) minByMin.findViewById(R.id.min_by_min)).getText().toString().contains("نهاية المباراة"), WAIT));
        assertNotNull(details.getFullScreenVideoViewInterface().getView());

        // touch sends down and up events rather than performClick, because these tab buttons
        // switch on touch.
        touch(details.findViewById(R.id.btn_formation));
        // Read right after the switch; the count below expects the line-ups of match 1001 already
        // in the adapter.
        RecyclerView lineUps = find(details, MatchesFormationFragment.class).getView().findViewById(R.id.rvFormations);
        // two starters, the substitutes' header and one substitute
        assertEquals(4, lineUps.getAdapter().getItemCount());

        touch(details.findViewById(R.id.btn_actions));
        MatchesActionsFragment actions = find(details, MatchesActionsFragment.class);
        // Both fragments stay in the manager; switching tabs must show actions and hide the
        // line-ups.
        assertTrue(actions.isVisible() && !find(details, MatchesFormationFragment.class).isVisible());
        LinearLayout rows = actions.getView().findViewById(R.id.items_list);
        // items_list holds one child view per action, three for this match; the first must show
        // its minute, event label, player and team together.
        assertEquals(3, rows.getChildCount());
        assertTrue(AppHost.shows(rows.getChildAt(0), "23'") && AppHost.shows(rows.getChildAt(0), "هدف")
                && AppHost.shows(rows.getChildAt(0), "أحمد السالم") && AppHost.shows(rows.getChildAt(0), "الصقور"));
        assertTrue(AppHost.shows(rows.getChildAt(1), "بطاقة صفراء") && AppHost.shows(rows.getChildAt(1), "النجوم"));

        // after a rotation the kept line-ups page fills its new list again
        MatchesFormationFragment formation = find(details, MatchesFormationFragment.class);
        details.recreate();
        // Gives the rebuilt activity time to recreate its views before the list is read.
        AppHost.pump(200);
        assertEquals(4, ((RecyclerView) formation.getView().findViewById(R.id.rvFormations)).getAdapter().getItemCount());

        // getActivity now returns the recreated activity, whose back button must finish it.
        formation.getActivity().findViewById(R.id.backBtn).performClick();
        assertTrue(formation.getActivity().isFinishing());
    }

    /**
     * Match 1003 from today's page; its details header shows a running clock.
     */
    @Test
    public void aLiveMatchHeaderCountsFromItsKickOff() {
        AllMatchesActivity matches = openAllMatches();
        ViewPager pager = matches.findViewById(R.id.viewpager);
        assertTrue(AppHost.pumpUntil(() -> pageMatchIds(pager, 1).contains(1003), WAIT));
        matchRow(((AllMatchesPagerAdapter) pager.getAdapter()).getRegisteredFragment(1).getView(), 1003).performClick();
        // The regex accepts 34 to 36 minutes with any two-digit seconds, for example 35:07,
        // leaving a minute either side of the served kick-off for time spent waiting.
        TextView clock = AppHost.launchNext(MatchesDetailsActivity.class, WAIT).findViewById(R.id.timer);
        // the served match 1003 kicked off 35 minutes ago
        assertTrue(clock.getText().toString(), AppHost.pumpUntil(() -> clock.getText().toString().matches("3[4-6]:\\d\\d"), WAIT));
    }

    /**
     * Opens the first section, switches to its matches tab, then follows the more-fixtures row, a
     * round from the spinner and the more-results row.
     */
    @Test
    public void championshipMoreRowsOpenAllFixturesAllResultsAndARound() {
        // Opened through UIManager, as the app opens a section, with the first section from the
        // loaded metadata.
        UIManager.startSectionMainScreen(mMain, Globals.getInstance().getMetaData().getAllSections().get(0));
        SectionsMainActivity section = AppHost.launchNext(SectionsMainActivity.class, WAIT);
        ViewPager pager = section.findViewById(R.id.viewpager);
        // Selects the page whose title equals the matches tab string; contentEquals compares the
        // String with the CharSequence title.
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            if (section.getString(R.string.matches_tab).contentEquals(pager.getAdapter().getPageTitle(i)))
                pager.setCurrentItem(i);
        assertTrue(AppHost.pumpUntil(() -> find(section, ChampDetailsMatchesFragment.class) != null, WAIT));
        RecyclerView champMatches = find(section, ChampDetailsMatchesFragment.class).getView().findViewById(R.id.recyclesMatchesCardList);
        // clickRow reads the adapter's item count, so wait until an adapter has been set.
        assertTrue(AppHost.pumpUntil(() -> champMatches.getAdapter() != null, WAIT));

        // The row is matched by its shown text rather than by position.
        clickRow(champMatches, section.getString(R.string.more_fixures_matches_title));
        ChampAllFixturesActivity fixtures = AppHost.launchNext(ChampAllFixturesActivity.class, WAIT);
        RecyclerView fixturesList = fixtures.findViewById(R.id.lists_lay);
        // Fixtures are expected to be exactly 1004, 1005 and 1006.
        assertTrue(AppHost.pumpUntil(() -> matchIds(fixturesList).equals(set(1004, 1005, 1006)), WAIT));

        // a round from the rounds list opens that round's matches
        ((Spinner) fixtures.findViewById(R.id.rounds)).setSelection(2);
        // Selecting spinner position 2 starts the round screen, which is expected to carry round
        // 3, one more than the position.
        ChampAllMatchesActivity round = AppHost.launchNext(ChampAllMatchesActivity.class, WAIT);
        assertEquals(3, round.getIntent().getIntExtra("selectedRound", 0));
        RecyclerView roundList = round.findViewById(R.id.matches_list);
        // Round 3 holds only 1005 and 1006 of the fixtures above.
        assertTrue(AppHost.pumpUntil(() -> matchIds(roundList).equals(set(1005, 1006)), WAIT));

        // champMatches still belongs to the section screen under the other screens, so its row is
        // clicked without navigating back.
        clickRow(champMatches, section.getString(R.string.more_results_matches_title));
        ChampAllResultsActivity results = AppHost.launchNext(ChampAllResultsActivity.class, WAIT);
        RecyclerView resultsList = results.findViewById(R.id.lists_lay);
        // Results are exactly 1001 and 1002, none of the fixture ids.
        assertTrue(AppHost.pumpUntil(() -> matchIds(resultsList).equals(set(1001, 1002)), WAIT));
    }

    /**
     * Opens settings from the side menu, then its terms, time zone and tutorial entries in turn,
     * each clicked on the same settings screen.
     */
    @Test
    public void settingsReachTermsTimeZoneAndTutorial() {
        openSideMenuRow(R.string.settings);
        SettingsMainActivity settings = AppHost.launchNext(SettingsMainActivity.class, WAIT);
        // Checks only that some country name is shown, not which one.
        assertTrue(((TextView) settings.findViewById(R.id.country_name)).getText().length() > 0);

        settings.findViewById(R.id.terms_conditions).performClick();
        // The started intent is read before launching it, to check its target and the flag telling
        // the terms screen it came from settings.
        Intent terms = AppHost.nextStarted();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getBooleanExtra("is_from_settings", false));
        // Launching it runs the terms screen with that extra; nothing of it is checked afterwards.
        AppHost.launch(terms);

        settings.findViewById(R.id.rl_time_zone_settings).performClick();
        TimeZoneSettingsActivity timeZone = AppHost.launchNext(TimeZoneSettingsActivity.class, WAIT);
        // Waits until the zone list has been filled and shows one of the served country names
        // anywhere in the window.
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(timeZone.getWindow().getDecorView(), "مصر"), WAIT));

        settings.findViewById(R.id.tut_pref).performClick();
        assertNotNull(AppHost.launchNext(TutorialActivity.class, WAIT));
    }

    /**
     * Stores two pushes directly, opens the inbox from the side menu, taps one, then long-presses
     * and deletes another.
     */
    @Test
    public void inboxListsSavedPushesOpensOneMarksItReadAndDeletes() {
        // Clears earlier rows so the inbox lists exactly the two pushes saved below.
        PushInboxModel.deleteAll(PushInboxModel.class);
        // Tapping list position 0 below is expected to open news details for id 1001, and stored
        // row 0 is then expected to be read, so this first saved push is the one at position 0.
        new PushInboxModel(1001, 1, "", "خبر محفوظ").save();
        new PushInboxModel(1001, 3, "", "مباراة محفوظة").save();
        openSideMenuRow(R.string.received_notification);
        PushInboxListActivity inbox = AppHost.launchNext(PushInboxListActivity.class, WAIT);
        RecyclerView list = inbox.findViewById(R.id.pushInboxList);
        // Read without waiting: the list is expected to be filled when the activity starts.
        assertEquals(2, list.getAdapter().getItemCount());

        // a tap opens the item as its push would, and marks it read
        inbox.onItemClick(null, 0);
        Intent opened = AppHost.nextStarted();
        assertEquals(NewsDetailsMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001, opened.getIntExtra("newsId", 0));
        // Only the tapped push becomes read; the second stored row stays unread.
        assertTrue(Select.from(PushInboxModel.class).list().get(0).getIsRead());
        assertTrue(!Select.from(PushInboxModel.class).list().get(1).getIsRead());

        // a long press selects, the menu deletes
        inbox.onItemLongPress(null, 1);
        // Deletes the item selected by the long press at position 1.
        shadowOf(inbox).clickMenuItem(R.id.action_delete);
        // The item leaves the adapter and the database, one remaining in each.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, PushInboxModel.count(PushInboxModel.class));
    }

    /** Side menu "matches", as the user taps it. */
    private AllMatchesActivity openAllMatches() {
        // launchNext returns the activity that the row's tap started.
        openSideMenuRow(R.string.matches_tab);
        return AppHost.launchNext(AllMatchesActivity.class, WAIT);
    }

    /**
     * Finds the side menu by its tag and clicks the first SideMenuRow whose title equals the
     * string; other row objects are skipped, and the test fails if no row matches.
     */
    private void openSideMenuRow(int titleRes) {
        SideMenuListFragment menu = (SideMenuListFragment) mMain.getSupportFragmentManager().findFragmentByTag("side_menu");
        ListView list = menu.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof SideMenuRow && mMain.getString(titleRes).equals(((SideMenuRow) row).getTitle())) {
                // performItemClick with a null view calls the list's item click listener for
                // position i with its id, so the row view need not be on screen.
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        fail("no side menu row " + mMain.getString(titleRes));
    }

    /** Taps the row of a championship matches list that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Scrolls each position into view and pumps briefly, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the first
        // row showing the text is clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.pump(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && AppHost.shows(row.itemView, text)) {
                row.itemView.performClick();
                return;
            }
        }
        fail("no row " + text);
    }

    /** The match tabs switch on touch down. */
    private static void touch(View view) {
        // obtain takes down time, event time, action, x, y and meta state; both events land at
        // 0,0, and the pump afterwards lets the switch take effect.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.pump(200);
    }

    /**
     * Gives an empty set while the page fragment or its view does not exist yet, so pumpUntil
     * conditions stay false instead of throwing.
     */
    private static Set<Integer> pageMatchIds(ViewPager pager, int position) {
        Fragment page = ((AllMatchesPagerAdapter) pager.getAdapter()).getRegisteredFragment(position);
        return page == null || page.getView() == null ? new HashSet<>() : matchIds(page.getView());
    }

    /** The ids of the match rows under the view; a row's view id is its match id. */
    private static Set<Integer> matchIds(View view) {
        // A RecyclerView is checked before ViewGroup, so its attached children are not walked; a
        // MatchesComponent is checked before ViewGroup, so nothing inside a row is searched. Other
        // views add nothing.
        Set<Integer> ids = new HashSet<>();
        if (view instanceof RecyclerView) {
            // every row of the list, bound as the list binds it
            RecyclerView list = (RecyclerView) view;
            // Creates and binds a new holder for every adapter position, so rows off screen count
            // too; a missing adapter yields an empty set.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(row, i);
                ids.addAll(matchIds(row.itemView));
            }
        } else if (view instanceof MatchesComponent) {
            ids.add(view.getId());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                ids.addAll(matchIds(((ViewGroup) view).getChildAt(i)));
        }
        return ids;
    }

    /**
     * Depth-first over attached views only, returning the first MatchesComponent with that id, or
     * null if there is none, which the callers' performClick would turn into an exception.
     */
    private static View matchRow(View view, int matchId) {
        if (view instanceof MatchesComponent && view.getId() == matchId)
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = matchRow(((ViewGroup) view).getChildAt(i), matchId);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Duplicates collapse; the tests compare these sets with equals for exact match lists.
     */
    private static Set<Integer> set(Integer... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * of the type or null.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }
}
