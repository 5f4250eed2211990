package com.renvodex.reyada.ui.activities.news.sectionallnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** News lists: all news (five a page, more on scroll, pull to refresh) and a section's news tab. */
@RunWith(RobolectricTestRunner.class)
public class SectionAllNewsFragmentTest {

    private static final long WAIT = 10000;

    private MainActivity mMain;

    @Before
    public void startToMain() {
        AppHost.useServedBaseUrl();
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
        while (AppHost.nextStarted() != null) {
            // the first-run tutorial is passed over
        }
    }

    @Test
    public void allNewsPagesOnScrollAndPullToRefreshStartsOver() {
        UIManager.startAllNewsScreen(mMain);
        SectionAllNewsActivity screen = AppHost.launchNext(SectionAllNewsActivity.class, WAIT);
        SectionAllNewsFragment list = (SectionAllNewsFragment) screen.getSupportFragmentManager().findFragmentByTag("mNewsAllFragment");
        RecyclerView rows = list.getView().findViewById(R.id.section_news);
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 5, WAIT));
        assertEquals(Arrays.asList(1001L, 1002L, 1003L, 1014L, 1004L), ids(rows));

        rows.scrollBy(0, rows.getHeight() * 10);
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 10, WAIT));
        assertEquals(1005L, (long) ids(rows).get(5));

        SwipeRefreshLayout pull = list.getView().findViewById(R.id.section_news_lay);
        pull.setRefreshing(true);
        list.onRefresh();
        assertTrue(AppHost.pumpUntil(() -> !pull.isRefreshing(), WAIT));
        assertEquals(Arrays.asList(1001L, 1002L, 1003L, 1014L, 1004L), ids(rows));
        assertEquals(View.VISIBLE, pull.getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.internet_error).getVisibility());
    }

    @Test
    public void sectionNewsTabListsTheNewsOfTheSectionAndItsSubSections() {
        UIManager.startSectionMainScreen(mMain, Globals.getInstance().getMetaData().getAllSections().get(2));
        SectionsMainActivity screen = AppHost.launchNext(SectionsMainActivity.class, WAIT);
        RecyclerView rows = find(screen.getSupportFragmentManager().getFragments()).getView().findViewById(R.id.section_news);
        assertTrue(AppHost.pumpUntil(() -> ids(rows).size() == 4, WAIT));
        assertEquals(Arrays.asList(1006L, 1007L, 1008L, 1009L), ids(rows));
    }

    private static SectionAllNewsFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof SectionAllNewsFragment) {
                return (SectionAllNewsFragment) fragment;
            }
        }
        throw new AssertionError("no news tab");
    }

    /** The news ids the list holds, in order. */
    private static List<Long> ids(RecyclerView rows) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            ids.add(rows.getAdapter().getItemId(i));
        }
        return ids;
    }
}
