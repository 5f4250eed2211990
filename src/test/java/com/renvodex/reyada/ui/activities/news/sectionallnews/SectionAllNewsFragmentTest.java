/*
 * Reaches the main screen against the served base URL, then opens the all-news, section,
 * all-videos and search screens through UIManager and checks each list by its adapter item ids.
 * Paging is driven by scrolling the RecyclerView far past its end and waiting for the item count
 * to grow. Pull to refresh is driven by setting the refresh state and calling the fragment's
 * onRefresh. Error and empty views are checked with a section that has no content and with the
 * active network removed. Every wait goes through the host's pumpUntil, and its result is asserted
 * so that a timeout fails the test.
 */
package com.renvodex.reyada.ui.activities.news.sectionallnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;
import com.renvodex.reyada.ui.activities.videos.allvideos.AllVideosActivity;
import com.renvodex.reyada.ui.activities.videos.allvideos.AllVideosFragment;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;
import com.renvodex.reyada.ui.search.SearchListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * News lists: all news (five a page, more on scroll, pull to refresh) and a section's news tab;
 * the videos list (ten a page, more on scroll, a row opens its video);
 * the error and empty views of the news, videos and search lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionAllNewsFragmentTest {

    /**
     * Longest wait, in milliseconds, for a screen to start or a list to fill.
     */
    private static final long WAIT = 10000;

    private MainActivity mMain;

    @Before
    public void startToMain() {
        AppHost.useServedBaseUrl();
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
        // Drains every intent queued while reaching main, relying on nextStarted returning null
        // once none are left. After this, launchNext and nextStarted see only the screens the test
        // itself starts.
        while (AppHost.nextStarted() != null) {
            // the first-run tutorial is passed over
        }
    }

    @Test
    public void allNewsPagesOnScrollAndPullToRefreshStartsOver() {
        UIManager.startAllNewsScreen(mMain);
        SectionAllNewsActivity screen = AppHost.launchNext(SectionAllNewsActivity.class, WAIT);
        // The list fragment is found by the tag the all-news screen gives it.
        SectionAllNewsFragment list = (SectionAllNewsFragment) screen.getSupportFragmentManager().findFragmentByTag("mNewsAllFragment");
        RecyclerView rows = list.getView().findViewById(R.id.section_news);
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 5, WAIT));
        // The first page holds five ids in served order; 1014 coming before 1004 shows the list
        // keeps that order rather than sorting by id.
        assertEquals(Arrays.asList(1001L, 1002L, 1003L, 1014L, 1004L), ids(rows));

        // Scrolling ten list heights reaches the end and triggers the next page. The sixth id,
        // 1005, is the first item of page two.
        rows.scrollBy(0, rows.getHeight() * 10);
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 10, WAIT));
        assertEquals(1005L, (long) ids(rows).get(5));

        SwipeRefreshLayout pull = list.getView().findViewById(R.id.section_news_lay);
        // Setting the refresh state and then calling onRefresh stands in for the swipe gesture,
        // and the wait lasts until the fragment clears the indicator.
        pull.setRefreshing(true);
        list.onRefresh();
        assertTrue(AppHost.pumpUntil(() -> !pull.isRefreshing(), WAIT));
        // After the refresh the list holds only the first five ids again, not the ten it had
        // before.
        assertEquals(Arrays.asList(1001L, 1002L, 1003L, 1014L, 1004L), ids(rows));
        assertEquals(View.VISIBLE, pull.getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.internet_error).getVisibility());
    }

    @Test
    public void sectionNewsTabListsTheNewsOfTheSectionAndItsSubSections() {
        // Opens the third section of the served metadata; its tab must list four ids, from the
        // section and its sub-sections.
        UIManager.startSectionMainScreen(mMain, Globals.getInstance().getMetaData().getAllSections().get(2));
        SectionsMainActivity screen = AppHost.launchNext(SectionsMainActivity.class, WAIT);
        // The news tab is picked out by type from among the section screen's fragments.
        RecyclerView rows = find(screen.getSupportFragmentManager().getFragments(), SectionAllNewsFragment.class).getView().findViewById(R.id.section_news);
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 4, WAIT));
        assertEquals(Arrays.asList(1006L, 1007L, 1008L, 1009L), ids(rows));
    }

    @Test
    public void sectionWithoutContentShowsTheErrorViewForNewsAndTheEmptyViewForVideos() {
        // a section the server has no news or videos for yet
        Section empty = new Section();
        empty.setSection_id(9);
        empty.setSection_name("الفروسية");
        UIManager.startSectionMainScreen(mMain, empty);
        SectionsMainActivity screen = AppHost.launchNext(SectionsMainActivity.class, WAIT);
        View news = find(screen.getSupportFragmentManager().getFragments(), SectionAllNewsFragment.class).getView();
        View videos = find(screen.getSupportFragmentManager().getFragments(), AllVideosFragment.class).getView();
        // Both views must be visible at once: the news tab uses its internet error view for an
        // empty answer, and the videos tab uses its empty view.
        assertTrue(AppHost.pumpUntil(() -> news.findViewById(R.id.internet_error).getVisibility() == View.VISIBLE
                && videos.findViewById(R.id.emptyVideos).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(View.GONE, news.findViewById(R.id.section_news_lay).getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.videos_layout).getVisibility());
    }

    @Test
    public void withoutNetworkTheNewsVideosAndSearchListsShowTheirErrorViews() {
        ConnectivityManager connectivity = (ConnectivityManager) mMain.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network affects every screen opened after this line.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        UIManager.startAllNewsScreen(mMain);
        SectionAllNewsActivity allNews = AppHost.launchNext(SectionAllNewsActivity.class, WAIT);
        View news = allNews.getSupportFragmentManager().findFragmentByTag("mNewsAllFragment").getView();
        assertTrue(AppHost.pumpUntil(() -> news.findViewById(R.id.internet_error).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(View.GONE, news.findViewById(R.id.section_news_lay).getVisibility());

        UIManager.startAllVideosScreen(mMain);
        View videos = AppHost.launchNext(AllVideosActivity.class, WAIT).getSupportFragmentManager().findFragmentByTag("mVideoAllFragment").getView();
        assertTrue(AppHost.pumpUntil(() -> videos.findViewById(R.id.emptyVideos).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(View.GONE, videos.findViewById(R.id.centerProgressBar).getVisibility());

        Toolbar bar = allNews.findViewById(R.id.actionBarToolBar);
        ((SearchView) bar.getMenu().findItem(R.id.search).getActionView()).setQuery("الصقور", true);
        SearchListActivity search = AppHost.launch(AppHost.nextStarted());
        assertTrue(AppHost.pumpUntil(() -> search.findViewById(R.id.empty_content).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(View.GONE, search.findViewById(R.id.list_lay).getVisibility());
    }

    @Test
    public void allVideosPageOnScrollAndARowOpensItsVideo() {
        UIManager.startAllVideosScreen(mMain);
        AllVideosActivity screen = AppHost.launchNext(AllVideosActivity.class, WAIT);
        RecyclerView rows = screen.getSupportFragmentManager().findFragmentByTag("mVideoAllFragment").getView().findViewById(R.id.rv_videos);
        // The first page holds ten videos, starting with id 2001; after the scroll the second page
        // adds three, for 13.
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 10, WAIT));
        assertEquals(2001L, (long) ids(rows).get(0));

        rows.scrollBy(0, rows.getHeight() * 20);
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 13, WAIT));

        rows.scrollToPosition(0);
        // Back at the top, the pump lets the row at position 0 be laid out so its view holder
        // exists before it is clicked.
        AppHost.pump(200);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = AppHost.nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // selectedVideoPos is an index into the app-wide video list, so the tapped position 0 must
        // lead to video 2001.
        assertEquals(2001L, (long) GApplication.getVideosList().get(details.getIntExtra("selectedVideoPos", -1)).getVideo_id());
    }

    /**
     * Returns the first fragment of the given type. If there is none it throws an AssertionError,
     * so the test fails naming the missing class.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The news ids the list holds, in order. */
    private static List<Long> ids(RecyclerView rows) {
        List<Long> ids = new ArrayList<>();
        // The adapter is checked for null on each pass, so the method returns an empty list while
        // no adapter is set, and the waits keep polling instead of throwing.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            ids.add(rows.getAdapter().getItemId(i));
        }
        return ids;
    }
}
