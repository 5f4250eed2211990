/*
 * Drives the app from the launcher to the main screen before each test, then opens sections by
 * their index in the served metadata's section list. openSection starts the section screen through
 * UIManager and waits for it to launch. openTab finds the pager page whose title matches, moves
 * the pager there, and pumps until a fragment of the requested type has a created view. The tests
 * then read that tab's list widgets, waiting for their adapters to fill from the local server
 * before they count rows or click.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.playerProfile.PlayerProfileActivity;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A championship's scorers and team ranking tabs, and the groups tab of one with groups, each
 * showing the served tables; the day tabs of a section of several championships.
 */
@RunWith(RobolectricTestRunner.class)
public class ChampionshipTabsTest {

    /**
     * Limit passed to every pumpUntil and launchNext call in this class; a pumpUntil that runs out
     * returns false and fails its assertTrue.
     */
    private static final long WAIT = 10000;

    /**
     * Main screen reached in startToMain; openSection starts every section screen from it, so each
     * test depends on that start having succeeded.
     */
    private MainActivity mMain;

    @Before
    public void startToMain() {
        AppHost.useServedBaseUrl();
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
        // Draining the started intents here means later nextStarted calls see only the screens the
        // test itself triggers.
        while (AppHost.nextStarted() != null) {
            // the first-run tutorial is passed over
        }
    }

    @Test
    public void scorersAndRankingOfALeagueAndTheGroupsOfACup() {
        SectionsMainActivity league = openSection(0);
        ScorersFragment scorers = openTab(league, R.string.champ_scorers, ScorersFragment.class);
        RecyclerView scorerRows = scorers.getView().findViewById(R.id.items_list);
        assertTrue(AppHost.pumpUntil(() -> scorerRows.getAdapter() != null && scorerRows.getAdapter().getItemCount() >= 2, WAIT));
        // Lets the RecyclerView lay out its rows; before layout
        // findViewHolderForAdapterPosition(0) returns null and the click would throw.
        AppHost.pump(200);
        scorerRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Polls started intents until one targets PlayerProfileActivity; any other intent taken on
        // the way is discarded.
        assertTrue(AppHost.pumpUntil(() -> {
            Intent next = AppHost.nextStarted();
            return next != null && PlayerProfileActivity.class.getName().equals(next.getComponent().getClassName());
        }, WAIT));

        StandingsFragment ranking = openTab(league, R.string.team_ranking, StandingsFragment.class);
        ListView rankingRows = ranking.getView().findViewById(R.id.items_list);
        // the four clubs of the league under the header row
        assertTrue(AppHost.pumpUntil(() -> rankingRows.getAdapter() != null && rankingRows.getAdapter().getCount() == 5, WAIT));

        SectionsMainActivity cup = openSection(1);
        GroupStandingsFragment groups = openTab(cup, R.string.champ_groups, GroupStandingsFragment.class);
        ListView groupRows = groups.getView().findViewById(R.id.items_list);
        // two groups, each a title row over its two clubs
        assertTrue(AppHost.pumpUntil(() -> groupRows.getAdapter() != null && groupRows.getAdapter().getCount() >= 6, WAIT));
        // Title rows and club rows use different view types, so position 0 (a group title) and
        // position 1 (its first club) must differ.
        assertNotEquals(groupRows.getAdapter().getItemViewType(0), groupRows.getAdapter().getItemViewType(1));
    }

    @Test
    public void theMatchesTabOfASectionOfSeveralChampionshipsOpensOnTodayWithItsTabSelected() {
        // Section index 2 has several championships, which puts MultiChampMatchesFragment behind
        // its matches tab.
        SectionsMainActivity section = openSection(2);
        MultiChampMatchesFragment matches = openTab(section, R.string.matches_tab, MultiChampMatchesFragment.class);
        TabLayout days = matches.getView().findViewById(R.id.tabLayout);
        ViewPager pages = matches.getView().findViewById(R.id.viewpager);
        // Pager and day tabs both start at position 1, the day the test name calls today;
        // selecting tab 0 must move the pager with it, showing the two are linked.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(1, days.getSelectedTabPosition());
        days.getTabAt(0).select();
        assertEquals(0, pages.getCurrentItem());
    }

    private SectionsMainActivity openSection(int index) {
        UIManager.startSectionMainScreen(mMain, Globals.getInstance().getMetaData().getAllSections().get(index));
        return AppHost.launchNext(SectionsMainActivity.class, WAIT);
    }

    /**
     * If several page titles match, the loop does not break, so the last match is selected; if
     * none match, the pager stays put and the wait relies on such a fragment already being
     * attached.
     */
    private static <T extends Fragment> T openTab(SectionsMainActivity section, int title, Class<T> type) {
        ViewPager pager = section.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (section.getString(title).contentEquals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        // One-element array lets the lambda hand its find back, since captured locals must be
        // effectively final.
        Object[] found = new Object[1];
        assertTrue(AppHost.pumpUntil(() -> {
            // Any attached instance with a view counts, so a fragment kept for a neighbouring page
            // also satisfies the wait.
            for (Fragment fragment : section.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        }, WAIT));
        // The cast cannot fail, because only fragments passing type.isInstance are stored.
        return type.cast(found[0]);
    }
}
