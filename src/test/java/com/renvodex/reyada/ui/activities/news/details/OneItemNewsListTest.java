/*
 * Opens the details screen on a one-item list whose item carries only the id 1002. It passes only
 * if the screen fetches that news by id and shows its served headline.
 */
package com.renvodex.reyada.ui.activities.news.details;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.ui.UIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** A news list of one item (e.g. one related news) opens that item (stubs/content news 1002). */
@RunWith(RobolectricTestRunner.class)
public class OneItemNewsListTest {

    @Before
    public void setUp() {
        AppHost.useServedBaseUrl();
    }

    @Test
    public void aOneItemListOpensThatItem() {
        News item = new News();
        item.setNews_id(1002);
        // Position 0 of a single-element list; the News object has no title, so the headline
        // awaited below can only come from the service.
        UIManager.startNewsDetailsActivity(RuntimeEnvironment.getApplication(), 0, new ArrayList<>(Collections.singletonList(item)), true);
        NewsDetailsMainActivity details = AppHost.launchNext(NewsDetailsMainActivity.class, 10000);
        // The headline is looked for inside the news details component, and the wait is capped at
        // ten seconds.
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(details.findViewById(R.id.newsDetailsComponent), "الفرسان يتعادل مع الأمواج ويفوز بركلات الترجيح"), 10000));
    }
}
