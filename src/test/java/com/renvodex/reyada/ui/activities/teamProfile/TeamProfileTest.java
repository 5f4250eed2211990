/*
 * Drives the app from startup to the main screen and then opens the profile of club 101, checking
 * its toolbar, its header and the text that appears in each of its six pager tabs. It also checks
 * that a refresh of the main tab rebuilds its blocks without adding extra ones, and that a squad
 * row opens a player profile, including one opened by id alone. mMain is set before each test and
 * is the context every screen is opened from. The helpers reach a tab through the fragment the
 * pager adapter registered at that position, so they search only that tab's views.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.playerProfile.PlayerProfileActivity;
import com.renvodex.reyada.ui.activities.teamProfile.adapters.TeamProfileFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A club's profile with its six tabs, and the profile of one of its players. */
@RunWith(RobolectricTestRunner.class)
public class TeamProfileTest {

    /**
     * Upper bound passed to every AppHost wait and launch in this class.
     */
    private static final long WAIT = 10000;

    /**
     * Main activity reached before each test, used as the starting point for the UIManager calls.
     */
    private MainActivity mMain;

    @Before
    public void startToMain() {
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
    }

    @Test
    public void profileShowsTheClubAndEachTabItsServedContent() {
        TeamProfileActivity profile = openClub101();
        assertTrue(AppHost.shows(profile.findViewById(R.id.actionBarToolBar), "الصقور"));
        assertTrue(AppHost.shows(profile.findViewById(R.id.team_profile_header), "سالم العتيبي"));
        ViewPager pager = profile.findViewById(R.id.viewpager);
        // The pager opens on the last of its six positions (0 to 5), the main tab, not on the
        // first.
        assertEquals(5, pager.getCurrentItem());

        // The about tab is read without waiting, so its text must already be set once openClub101
        // has seen the club name.
        TextView about = tab(pager, 0).findViewById(R.id.about_text);
        assertTrue(about.getText().toString().startsWith("نادي الصقور من أعرق أندية الدوري الممتاز"));
        String[] shownByTheOtherTabs = {
                "محمد الفهد",                                           // players
                "الفرسان",                                              // matches
                "ملخص الصقور والشمال في دوري الأبطال",                   // videos
                "الصقور والشمال يتقاسمان النقاط في دوري الأبطال",         // news
                "الصقور يتصدر الدوري الممتاز بعد فوز مثير على النجوم"};   // main
        // Index i checks tab i + 1, so i = 0 checks the players tab and i = 4 checks the main tab
        // at position 5.
        for (int i = 0; i < shownByTheOtherTabs.length; i++) {
            View page = tab(pager, i + 1);
            String text = shownByTheOtherTabs[i];
            // The text is polled, not asserted at once, because a tab's content can arrive after
            // the pager shows; the message names the tab that failed.
            assertTrue("tab " + (i + 1), AppHost.pumpUntil(() -> AppHost.shows(page, text), WAIT));
        }
    }

    @Test
    public void pullingTheMainTabReloadsItOnce() {
        ViewPager pager = pager(openClub101());
        View main = tab(pager, 5);
        // the header holding the blocks is attached only once the page has loaded
        assertTrue(AppHost.pumpUntil(() -> {
            ViewGroup shown = main.findViewById(R.id.newsListSectionComponent);
            return shown != null && shown.getChildCount() > 0;
        }, WAIT));
        // The lookup is repeated because the view found inside the lambda stays local to it.
        ViewGroup blocks = main.findViewById(R.id.newsListSectionComponent);
        // The count and the first child are kept, so a reload shows up as a new first view and a
        // duplicate load shows up as a larger count.
        int count = blocks.getChildCount();
        View before = blocks.getChildAt(0);
        ((SwipeRefreshLayout.OnRefreshListener) adapter(pager).getRegisteredFragment(5)).onRefresh();
        // A different first child shows the blocks were rebuilt, and the equal count checked next
        // shows they were replaced rather than appended.
        assertTrue(AppHost.pumpUntil(() -> blocks.getChildAt(0) != before, WAIT));
        assertEquals(count, blocks.getChildCount());
    }

    @Test
    public void aSquadPlayerOpensHisProfile() {
        RecyclerView squad = tab(pager(openClub101()), 1).findViewById(R.id.items_list);
        assertTrue(AppHost.pumpUntil(() -> squad.getChildCount() > 0, WAIT));
        squad.getChildAt(0).performClick();
        PlayerProfileActivity player = AppHost.launchNext(PlayerProfileActivity.class, WAIT);
        View screen = player.findViewById(android.R.id.content);
        // Only the first expected text is polled; the other player fields are then asserted
        // without waiting.
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(screen, "سعودي"), WAIT));
        assertTrue(AppHost.shows(screen, "أحمد السالم"));
        assertTrue(AppHost.shows(screen, "22"));
        assertTrue(AppHost.shows(screen, "الصقور"));
        RecyclerView championships = player.findViewById(R.id.player_championships);
        // The player has exactly two championships in the adapter.
        assertEquals(2, championships.getAdapter().getItemCount());
        assertTrue(AppHost.shows(championships, "دوري الأبطال"));

        // opened by id alone (as from a push), the name comes from the service
        UIManager.openPlayerProfile(mMain, 302);
        PlayerProfileActivity byId = AppHost.launchNext(PlayerProfileActivity.class, WAIT);
        View byIdScreen = byId.findViewById(android.R.id.content);
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(byIdScreen, "محمد الفهد"), WAIT));
    }

    /**
     * Waits for the club name in the toolbar, so callers can use the profile's views; this ties
     * every test to club id 101.
     */
    private TeamProfileActivity openClub101() {
        UIManager.openTeamProfile(101, mMain);
        TeamProfileActivity profile = AppHost.launchNext(TeamProfileActivity.class, WAIT);
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(profile.findViewById(R.id.actionBarToolBar), "الصقور"), WAIT));
        return profile;
    }

    private static ViewPager pager(TeamProfileActivity profile) {
        return profile.findViewById(R.id.viewpager);
    }

    /**
     * The cast assumes the pager's adapter is always a TeamProfileFragmentPagerAdapter.
     */
    private static TeamProfileFragmentPagerAdapter adapter(ViewPager pager) {
        return (TeamProfileFragmentPagerAdapter) pager.getAdapter();
    }

    /**
     * Returns the root view of the fragment registered at that position, so each lookup stays
     * within one tab.
     */
    private static View tab(ViewPager pager, int position) {
        return adapter(pager).getRegisteredFragment(position).getView();
    }
}
