/*
 * Starts the app on the main screen, opens either the news list or the videos list, and submits a
 * query through the toolbar's SearchView. Each test checks the extras of the search intent that
 * the submission started, then launches SearchListActivity with that intent. It checks that news
 * results page from 10 to 14 rows on scroll, that video results stop at 13 distinct rows, and that
 * a query with no results shows the empty view. Every started intent is drained first, so
 * nextStarted later returns only the screens the test opened.
 */
package com.renvodex.reyada.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsActivity;
import com.renvodex.reyada.ui.activities.videos.allvideos.AllVideosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

/** Searching news and videos from the lists' search field: results page by page, and an empty result. */
@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    private static final long WAIT = 10000;

    private MainActivity mMain;

    @Before
    public void startToMain() {
        AppHost.useServedBaseUrl();
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
        // The empty loop consumes each recorded start until none is left.
        while (AppHost.nextStarted() != null) {
            // the first-run tutorial is passed over
        }
    }

    @Test
    public void newsSearchFromTheNewsListPagesOnScroll() {
        UIManager.startAllNewsScreen(mMain);
        Intent search = submit(AppHost.launchNext(SectionAllNewsActivity.class, WAIT), "متابعة");
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        // searchList is 1 for news and 2 for videos, and secId is 0 here; the defaults 0 and -1
        // make a missing extra fail.
        assertEquals(1, search.getShortExtra("searchList", (short) 0));
        assertEquals(0, search.getIntExtra("secId", -1));

        // nextStarted only recorded the intent, so the search screen is launched from it here.
        RecyclerView rows = AppHost.<SearchListActivity>launch(search).findViewById(R.id.items_list);
        assertTrue(AppHost.pumpUntil(() -> count(rows) == 10, WAIT));
        // Scrolling twenty screen heights reaches the end of the list; the next page then brings
        // the total from 10 to 14.
        rows.scrollBy(0, rows.getHeight() * 20);
        assertTrue(AppHost.pumpUntil(() -> count(rows) == 14, WAIT));
    }

    @Test
    public void videoSearchLoadsEachPageOnce() {
        UIManager.startAllVideosScreen(mMain);
        Intent search = submit(AppHost.launchNext(AllVideosActivity.class, WAIT), "ال");
        assertEquals(2, search.getShortExtra("searchList", (short) 0));

        RecyclerView rows = AppHost.<SearchListActivity>launch(search).findViewById(R.id.items_list);
        assertTrue(AppHost.pumpUntil(() -> count(rows) == 10, WAIT));
        rows.scrollBy(0, rows.getHeight() * 20);
        // The result is ignored because this wait is expected to time out; it gives a repeated
        // load up to 3000 time to push the count past 13 before the exact check.
        AppHost.pumpUntil(() -> count(rows) > 13, 3000);
        assertEquals(13, count(rows));
        // Thirteen distinct item ids show that no row was loaded twice.
        HashSet<Long> ids = new HashSet<>();
        for (int i = 0; i < count(rows); i++) {
            ids.add(rows.getAdapter().getItemId(i));
        }
        assertEquals(13, ids.size());
    }

    @Test
    public void searchWithoutResultsShowsTheEmptyView() {
        UIManager.startAllNewsScreen(mMain);
        SearchListActivity screen = AppHost.launch(submit(AppHost.launchNext(SectionAllNewsActivity.class, WAIT), "كريكيت"));
        View empty = screen.findViewById(R.id.empty_content);
        assertTrue(AppHost.pumpUntil(() -> empty.getVisibility() == View.VISIBLE, WAIT));
        // Once the empty view shows, the progress indicator must be gone and the list must be
        // empty.
        assertEquals(View.GONE, screen.findViewById(R.id.loading_progress).getVisibility());
        assertEquals(0, count(screen.findViewById(R.id.items_list)));
    }

    /** Types the query into the list's search field and submits it; returns the screen it started. */
    private static Intent submit(Activity list, String query) {
        Toolbar bar = list.findViewById(R.id.actionBarToolBar);
        // The search item is polled because the toolbar menu may not be populated yet when the
        // list opens.
        assertTrue(AppHost.pumpUntil(() -> bar.getMenu().findItem(R.id.search) != null, WAIT));
        ((SearchView) bar.getMenu().findItem(R.id.search).getActionView()).setQuery(query, true);
        // Returns whatever intent the submitted query started, or null if it started none.
        return AppHost.nextStarted();
    }

    /**
     * Gives 0 while no adapter is set, so the wait predicates can run before the first page
     * arrives.
     */
    private static int count(RecyclerView rows) {
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }
}
