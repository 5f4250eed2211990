/*
 * Starts the app to its main screen before each test, then checks the home feed, a section's
 * opening tab, the video details pager, related videos with the YouTube player, and comments
 * lists. Most expected titles are read through HomeDataHelper from the home data Globals holds,
 * which is the data the screens are built from. The section headline and the comment counts are
 * fixed values of the served content. Helpers open the first home video and fetch fragments from
 * pagers and fragment managers.
 */
package com.renvodex.reyada.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.HomeDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.ViewModel.NewsFeatureComponent;
import com.renvodex.reyada.ui.ViewModel.VideoComponent;
import com.renvodex.reyada.ui.activities.comments.CommentsActivity;
import com.renvodex.reyada.ui.activities.home.HomeFragment;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.sections.SectionHomeFragment;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsFragment;
import com.renvodex.reyada.ui.activities.videos.details.VideoFullScreenActivity;
import com.renvodex.reyada.ui.activities.videos.details.YoutubeVideoFragment;
import com.renvodex.reyada.ui.activities.videos.details.adapters.FeaturedVideosAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Home feed, section home, video details with related videos and the YouTube player, and
 * comments, each reached the way the app reaches it, with content from the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Bound passed to every pumpUntil and launchNext call; pumpUntil results are asserted true, so
     * a condition not met within it fails the test.
     */
    private static final long WAIT = 10000;

    private MainActivity mMain;

    /** The app started as from its icon and run through its own start-up flow to the main screen. */
    @Before
    public void startToMain() {
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
    }

    /**
     * The home fragment, found by its tag, must show the first two top news titles, the first
     * section's first news and the matches centre container.
     */
    @Test
    public void homeShowsTheServedHomeParts() {
        HomeFragment home = (HomeFragment) mMain.getSupportFragmentManager().findFragmentByTag("home_fragment");
        ArrayList<News> topNews = HomeDataHelper.getTopNews(Globals.getInstance().getHomePartData());
        String sectionNews = HomeDataHelper.getNewsSectionsList(Globals.getInstance().getHomePartData()).get(0).getSection_news().get(0).getNews_title();
        assertTrue(AppHost.shows(home.getView(), topNews.get(0).getNews_title()));
        assertTrue(AppHost.shows(home.getView(), topNews.get(1).getNews_title()));
        assertTrue(AppHost.shows(home.getView(), sectionNews));
        assertNotNull(home.getView().findViewById(R.id.matches_center_container));

        // pull to refresh asks the home service again and rebuilds the feed from its answer
        View firstFeature = AppHost.first(home.getView(), NewsFeatureComponent.class);
        // Called directly, as a pull to refresh would call it.
        home.onRefresh();
        assertTrue(AppHost.pumpUntil(() -> AppHost.first(home.getView(), NewsFeatureComponent.class) != firstFeature, WAIT));
        // The refreshed feed is expected to show the same first title, so the second answer
        // carries the same top news.
        assertTrue(AppHost.shows(home.getView(), topNews.get(0).getNews_title()));
    }

    @Test
    public void sectionOpensOnItsMainTabWithContent() {
        // First section of the loaded metadata, opened through UIManager as the app does.
        Section section = Globals.getInstance().getMetaData().getAllSections().get(0);
        UIManager.startSectionMainScreen(mMain, section);
        SectionsMainActivity sectionScreen = AppHost.launchNext(SectionsMainActivity.class, WAIT);
        ViewPager pager = sectionScreen.findViewById(R.id.viewpager);
        // The screen opens on the last page, for example position 3 of 4 pages.
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        SectionHomeFragment sectionHome = find(sectionScreen, SectionHomeFragment.class);
        // Waits for a fixed headline of the served section content to appear.
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(sectionHome.getView(), "الصقور يتصدر الدوري الممتاز بعد فوز مثير على النجوم"), WAIT));
    }

    @Test
    public void videoOpensFromTheHomeListAndPagesToTheNext() {
        // The pager is expected to hold one page per home video, in the same order.
        ArrayList<Videos> videos = HomeDataHelper.getHomeVideos(Globals.getInstance().getHomePartData());
        VideoDetailsActivity details = openFirstHomeVideo();
        ViewPager pager = details.findViewById(R.id.pager);
        assertEquals(videos.size(), pager.getAdapter().getCount());
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(page(pager, 0).getView(), videos.get(0).getVideo_title()), WAIT));

        // Moving to page 1 must bind the second home video's title there.
        pager.setCurrentItem(1);
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(page(pager, 1).getView(), videos.get(1).getVideo_title()), WAIT));
    }

    @Test
    public void relatedVideosOpenAndYoutubePlaysFullScreen() {
        VideoDetailsActivity details = openFirstHomeVideo();
        ViewPager pager = details.findViewById(R.id.pager);
        // page casts what the adapter's instantiateItem returns for position 0 to
        // VideoDetailsFragment.
        RecyclerView related = page(pager, 0).getView().findViewById(R.id.items_list);
        // one of the related videos (2013) is served with no source
        assertTrue(AppHost.pumpUntil(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0, WAIT));
        FeaturedVideosAdapter adapter = (FeaturedVideosAdapter) related.getAdapter();
        // A holder of view type 0 is created and bound to position 1 outside the list's layout, so
        // the second related row can be clicked without scrolling.
        RecyclerView.ViewHolder row = adapter.createViewHolder(related, 0);
        adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        Intent next = AppHost.nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The started details intent carries the bound position, 1, as the selected video.
        assertEquals(1, next.getIntExtra("selectedVideoPos", -1));
        // The bound row shows entry 1 of GApplication's videos list, so the related list and that
        // list share one order.
        assertTrue(AppHost.shows(row.itemView, GApplication.getVideosList().get(1).getVideo_title()));

        // the first home video is a YouTube one: its image opens the full-screen player
        page(pager, 0).getView().findViewById(R.id.video_image).performClick();
        VideoFullScreenActivity fullScreen = AppHost.launchNext(VideoFullScreenActivity.class, WAIT);
        YoutubeVideoFragment player = find(fullScreen, YoutubeVideoFragment.class);
        WebView webView = player.getView().findViewById(R.id.main_video);
        // The player's WebView must have last loaded an address starting with the YouTube embed
        // path.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/"));
    }

    @Test
    public void commentsOfANewsItemAndOfAVideoListTheirPosts() {
        // Application context for building the intent to the comments screen.
        Context app = RuntimeEnvironment.getApplication();
        // the extras the news details screen sends
        CommentsActivity newsComments = AppHost.launch(new Intent(app, CommentsActivity.class)
                .putExtra("newIdForComments", 1001).putExtra("comment_type", "comment_type_news"));
        RecyclerView newsPosts = newsComments.findViewById(R.id.items_list);
        assertTrue(AppHost.pumpUntil(() -> newsPosts.getAdapter() != null, WAIT));
        // Three posts are served for news 1001.
        assertEquals(3, newsPosts.getAdapter().getItemCount());

        // the video details screen's comments button
        VideoDetailsActivity details = openFirstHomeVideo();
        ViewPager pager = details.findViewById(R.id.pager);
        View page = page(pager, 0).getView();
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(page, GApplication.getVideosList().get(0).getVideo_title()), WAIT));
        // The comments button of the first video's page, which starts the comments screen awaited
        // next.
        page.findViewById(R.id.fb_comments).performClick();
        CommentsActivity videoComments = AppHost.launchNext(CommentsActivity.class, WAIT);
        RecyclerView videoPosts = videoComments.findViewById(R.id.items_list);
        assertTrue(AppHost.pumpUntil(() -> videoPosts.getAdapter() != null, WAIT));
        // Two posts are served for this video.
        assertEquals(2, videoPosts.getAdapter().getItemCount());
    }

    /** Taps the first video row of the home feed and opens the details screen it asks for. */
    private VideoDetailsActivity openFirstHomeVideo() {
        // The home fragment is found by the tag the main screen gives it; the first VideoComponent
        // in its view is the first home video.
        HomeFragment home = (HomeFragment) mMain.getSupportFragmentManager().findFragmentByTag("home_fragment");
        AppHost.first(home.getView(), VideoComponent.class).performClick();
        return AppHost.launchNext(VideoDetailsActivity.class, WAIT);
    }

    private static VideoDetailsFragment page(ViewPager pager, int position) {
        // Asks the adapter for the page's fragment and casts it, without waiting for the pager to
        // show that position.
        return (VideoDetailsFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /**
     * Searches only the activity's top-level fragments and returns the first of the type, or null.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }
}
