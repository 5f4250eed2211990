/*
 * Starts the app to its main screen, then opens the first top news and the first home video from
 * the home feed and shares each. The share helper waits for a page to show its title, taps its
 * share button and expects a chooser wrapping a plain-text send intent, which it returns. News
 * sharing puts the title and article link in the text; video sharing puts the title in the subject
 * and the link in the text.
 */
package com.renvodex.reyada.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.HomeDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.ViewModel.NewsFeatureComponent;
import com.renvodex.reyada.ui.ViewModel.VideoComponent;
import com.renvodex.reyada.ui.activities.home.HomeFragment;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a news article and a video from their screens' share buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Bound passed to pumpUntil and launchNext; a condition not met within it fails the test.
     */
    private static final long WAIT = 10000;

    @Test
    public void newsAndVideoAreSharedAsTextWithTheirLinks() {
        // No @Before here, so the single test starts the app to its main screen itself.
        MainActivity main = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull(main);
        // The home view is kept and used again after the news screen has been opened, to tap the
        // video row.
        View home = main.getSupportFragmentManager().findFragmentByTag("home_fragment").getView();
        // The expected news and video are the first of their home lists, matching the first
        // feature row and first video row tapped below.
        News news = HomeDataHelper.getTopNews(Globals.getInstance().getHomePartData()).get(0);
        Videos video = HomeDataHelper.getHomeVideos(Globals.getInstance().getHomePartData()).get(0);

        AppHost.first(home, NewsFeatureComponent.class).performClick();
        Intent newsShare = share(AppHost.launchNext(NewsDetailsMainActivity.class, WAIT), news.getNews_title());
        // The news text joins the prefix, the title, a space, line break and space, and the
        // article link ending in the news id.
        assertEquals("Reyada: " + news.getNews_title() + " \n http://www.sports-news.example/articles/" + news.getNews_id(),
                newsShare.getStringExtra(Intent.EXTRA_TEXT));

        AppHost.first(home, VideoComponent.class).performClick();
        Intent videoShare = share(AppHost.launchNext(VideoDetailsActivity.class, WAIT), video.getVideo_title());
        // The video's title goes into the subject, and the text holds only the link ending in the
        // video id.
        assertEquals("SportsNews: " + video.getVideo_title(), videoShare.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://www.sportsnews.example/videos/" + video.getVideo_id(), videoShare.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps the share button of the screen's first page once it shows its title; returns the sent text intent. */
    private static Intent share(FragmentActivity screen, String title) {
        ViewPager pager = screen.findViewById(R.id.pager);
        // The first page's fragment view, taken from the pager adapter.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(page, title), WAIT));
        page.findViewById(R.id.fb_share).performClick();
        // The share button starts a chooser, not the send intent itself.
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }
}
