/*
 * Opens the first top news of the home feed from the main screen and checks the article page that
 * the details screen's pager shows. Each test starts from cleared stored data and a fresh trip to
 * main. It keeps the news item the home data lists first, so expected titles, sources and images
 * can be read from that item. The helpers wait for the service to fill a page before the test
 * touches it: a pager page once its related list turns visible, and a page opened by id once its
 * loading indicator is gone. Taps and links are checked through the intents they start, which are
 * read back with the host's nextStarted.
 */
package com.renvodex.reyada.ui.activities.news.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.HomeDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.NewsFeatureComponent;
import com.renvodex.reyada.ui.activities.home.HomeFragment;
import com.renvodex.reyada.ui.activities.inAppBrowser.InAppBrowserActivity;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.matches.details.MatchesDetailsActivity;
import com.renvodex.reyada.ui.activities.news.newssources.NewsSourceListActivity;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading a news article opened from the home feed: its content, the screens its parts open,
 * the kept font size and reading mode, and the links in its text.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    /**
     * Longest wait, in milliseconds, for a screen to start or for the service to answer.
     */
    private static final long WAIT = 10000;

    private MainActivity mMain;
    private News mNews;

    @Before
    public void startToMain() {
        // Clearing stored data makes the font size and reading mode start from their defaults, and
        // the font and mode test counts its taps from those defaults.
        DataStorageManager.getInstance().clear();
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
        // Both this lookup and openFirstHomeArticle take the first news feature of the home data,
        // so this is the item the tests tap.
        mNews = HomeDataHelper.getTopNews(Globals.getInstance().getHomePartData()).get(0);
    }

    @Test
    public void articleShowsItsTextImageSourcesAndRelatedNews() {
        View page = openFirstHomeArticle();
        assertTrue(AppHost.shows(page, mNews.getNews_title()));
        assertTrue(AppHost.shows(page, "1500"));
        assertTrue(AppHost.shows(page, "منذ ساعتين"));
        // The other-sources count is shown with a space on each side, and 2 matches the two
        // sources the item carries.
        assertEquals(" 2 ", ((TextView) page.findViewById(R.id.tvOtherSourceCount)).getText().toString());
        WebView body = page.findViewById(R.id.news_details);
        // The body is loaded as HTML data, so the served text is searched for in the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("وسط متابعة جماهيرية كبيرة."));
        ImageView image = page.findViewById(R.id.main_image);
        // The main image counts as loaded once its drawable is a BitmapDrawable.
        assertTrue(AppHost.pumpUntil(() -> image.getDrawable() instanceof BitmapDrawable, WAIT));

        // the served copy replaces the list item's related news instead of adding them again
        RecyclerView related = page.findViewById(R.id.items_list);
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(related, "مدرب النجوم: سنعود بقوة في الجولة المقبلة"), WAIT));
        assertEquals(2, related.getAdapter().getItemCount());
    }

    @Test
    public void sourcesImageAndRelatedNewsOpenTheirScreens() {
        View page = openFirstHomeArticle();

        page.findViewById(R.id.anotherSources).performClick();
        NewsSourceListActivity sources = AppHost.launchNext(NewsSourceListActivity.class, WAIT);
        RecyclerView sourceRows = sources.findViewById(R.id.list_news_sources_listview);
        assertEquals(2, sourceRows.getAdapter().getItemCount());
        assertTrue(AppHost.shows(sourceRows, mNews.getNews_title()));
        // Source row 1 must open the in-app browser on source 1's link, so the rows keep the order
        // of the item's sources.
        sourceRows.getChildAt(1).performClick();
        assertEquals(mNews.getNews_sources().get(1).getNews_link(), AppHost.nextStarted().getStringExtra("inapp_browser_link"));
        // The read-all button opens the first source's link.
        page.findViewById(R.id.btnReadAllNews).performClick();
        assertEquals(mNews.getNews_sources().get(0).getNews_link(), AppHost.nextStarted().getStringExtra("inapp_browser_link"));

        page.findViewById(R.id.main_image).performClick();
        Intent fullImage = AppHost.nextStarted();
        // The full-screen image screen is asked for the item's extra-large image URL.
        assertEquals(mNews.getNews_xlarge_image_url(), fullImage.getStringExtra("imgUrl"));
        FullScreenNewsImage imageScreen = AppHost.launch(fullImage);
        ImageView image = imageScreen.findViewById(R.id.news_image);
        assertTrue(AppHost.pumpUntil(() -> image.getDrawable() != null, WAIT));

        RecyclerView related = page.findViewById(R.id.items_list);
        // Waiting for two laid-out rows makes sure row 1 exists before it is clicked.
        assertTrue(AppHost.pumpUntil(() -> related.getChildCount() == 2, WAIT));
        related.getChildAt(1).performClick();
        NewsDetailsMainActivity relatedScreen = AppHost.launchNext(NewsDetailsMainActivity.class, WAIT);
        ViewPager pager = relatedScreen.findViewById(R.id.pager);
        // The related screen's pager opens at the tapped position, 1, not at the first item.
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem hands back the fragment already placed at that position, so its view is
        // the page on screen.
        View relatedPage = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(relatedPage, "صفقة تبادلية بين الفرسان والأمواج قبل الجولة الثالثة"), WAIT));
    }

    @Test
    public void fontSizeAndReadingModeAreKeptForTheNextArticle() {
        View page = openFirstHomeArticle();
        WebView body = page.findViewById(R.id.news_details);
        DataStorageManager prefs = DataStorageManager.getInstance();
        String fontPref = mMain.getString(R.string.font_size_id_pref);
        String modePref = mMain.getString(R.string.reading_mood_pref);

        page.findViewById(R.id.fb_font).performClick();
        // The short pump lets posted work run before the stored values and web view settings are
        // read.
        AppHost.pump(200);
        // One tap moves the stored size index from the default 0 to 1, and the web view's default
        // font size becomes entry 1 of DETAILS_TEXT_FONT_SIZES.
        assertEquals(1, prefs.getIntValue(fontPref, -1));
        assertEquals(UIManager.DETAILS_TEXT_FONT_SIZES[1], body.getSettings().getDefaultFontSize());
        page.findViewById(R.id.fb_mode).performClick();
        AppHost.pump(200);
        assertTrue(prefs.getBooleanValue(modePref, false));
        // Formats the night background colour as the CSS hex the body style uses. Masking with
        // 0xFFFFFF drops the alpha byte, so 0xFF1A1A1A becomes "#1A1A1A".
        String night = String.format("#%06X", 0xFFFFFF & mMain.getResources().getColor(R.color.white_bg));
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("color: " + night));

        // the next article starts with both
        UIManager.startNewsDetailsActivity(mMain, 1003);
        // Article 1003 is opened by id, so its page is the only fragment of the new details
        // screen.
        View next = singleArticle(AppHost.launchNext(NewsDetailsMainActivity.class, WAIT));
        WebView nextBody = next.findViewById(R.id.news_details);
        assertEquals(UIManager.DETAILS_TEXT_FONT_SIZES[1], nextBody.getSettings().getDefaultFontSize());
        assertTrue(shadowOf(nextBody).getLastLoadDataWithBaseURL().data.contains("color: " + night));

        // the size goes round 0, 1, 2 and back; the mode switches back to day
        next.findViewById(R.id.fb_font).performClick();
        next.findViewById(R.id.fb_font).performClick();
        next.findViewById(R.id.fb_mode).performClick();
        AppHost.pump(200);
        // From stored index 1, two taps go 1 to 2 and then 2 back to 0, and one mode tap turns
        // night mode off.
        assertEquals(0, prefs.getIntValue(fontPref, -1));
        assertFalse(prefs.getBooleanValue(modePref, true));
        assertEquals(UIManager.DETAILS_TEXT_FONT_SIZES[0], nextBody.getSettings().getDefaultFontSize());
    }

    @Test
    public void linksInTheTextOpenTheirScreensAndOthersTheBrowser() {
        View page = openFirstHomeArticle();
        WebView body = page.findViewById(R.id.news_details);
        String host = AppHost.server();

        // the served text links to another article, which opens by its id
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, host + "/news?newsid=1003"));
        // The article is opened with the id taken from the newsid parameter, and its page shows
        // news 1003's headline once the service answers.
        View linked = singleArticle(AppHost.launchNext(NewsDetailsMainActivity.class, WAIT));
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(linked, "مدرب النجوم: سنعود بقوة في الجولة المقبلة"), WAIT));

        Intent video = tap(body, host + "/VideoView?audiovideoid=2001");
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        // The audiovideoid parameter becomes the videoId extra, and further down the matchid
        // parameter becomes the matchId extra.
        assertEquals(2001, video.getIntExtra("videoId", 0));
        Intent match = tap(body, host + "/MatchInfo?matchid=1001");
        assertEquals(MatchesDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(1001, match.getIntExtra("matchId", 0));
        // a zero id and any other page go to the in-app browser with the whole link
        for (String link : new String[]{host + "/VideoView?audiovideoid=0", host + "/static/pages/page.html"}) {
            Intent other = tap(body, link);
            assertEquals(InAppBrowserActivity.class.getName(), other.getComponent().getClassName());
            assertEquals(link, other.getStringExtra("inapp_browser_link"));
        }
    }

    /** Taps the link in the article's web view and returns the screen it asks for. */
    private static Intent tap(WebView body, String link) {
        // The override's return value is not needed here; only the intent it starts is checked.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, link);
        return AppHost.nextStarted();
    }

    /** Taps the first top news item of the home feed; returns its page once the service answered. */
    private View openFirstHomeArticle() {
        // The home fragment is looked up by the tag the main screen adds it under.
        HomeFragment home = (HomeFragment) mMain.getSupportFragmentManager().findFragmentByTag("home_fragment");
        AppHost.first(home.getView(), NewsFeatureComponent.class).performClick();
        NewsDetailsMainActivity details = AppHost.launchNext(NewsDetailsMainActivity.class, WAIT);
        ViewPager pager = details.findViewById(R.id.pager);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // The related list turning visible is taken as the sign that the article request has
        // answered.
        assertTrue(AppHost.pumpUntil(() -> page.findViewById(R.id.items_list).getVisibility() == View.VISIBLE, WAIT));
        return page;
    }

    /** The page of an article opened by its id, once the service answered. */
    private static View singleArticle(FragmentActivity details) {
        View page = details.getSupportFragmentManager().getFragments().get(0).getView();
        // A gone loading indicator is taken as the sign that the article opened by id has been
        // loaded.
        assertTrue(AppHost.pumpUntil(() -> page.findViewById(R.id.loading_progress).getVisibility() == View.GONE, WAIT));
        return page;
    }
}
