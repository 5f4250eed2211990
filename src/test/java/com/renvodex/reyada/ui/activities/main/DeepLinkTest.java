/*
 * Each link is handed to AppHost.launcherIntent and the app is started anew up to the main screen.
 * open clears stored data first, skips tutorial intents and returns the first other intent
 * started. assertOpens compares that intent's target class and an int id extra. The rich page,
 * player and section links are checked inline because their extras are a string or a long.
 */
package com.renvodex.reyada.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.activities.inAppBrowser.InAppBrowserActivity;
import com.renvodex.reyada.ui.activities.matches.details.MatchesDetailsActivity;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity;
import com.renvodex.reyada.ui.activities.notification.RichNotificationActivity;
import com.renvodex.reyada.ui.activities.playerProfile.PlayerProfileActivity;
import com.renvodex.reyada.ui.activities.settings.TutorialActivity;
import com.renvodex.reyada.ui.activities.teamProfile.TeamProfileActivity;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped link starts the app and, past the splash, opens its content (SplashActivity.checkDeepLinking). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void setUp() {
        AppHost.useServedBaseUrl();
        // Binds the storage manager to the test application before getInstance is used on the next
        // line.
        DataStorageManager.setUpDataStorageManager(RuntimeEnvironment.getApplication());
        DataStorageManager.getInstance().clear();
        // Cleared so that a screen left by an earlier test is not taken as the current one.
        GApplication.setCurrentActivity(null);
    }

    @Test
    public void appLinksOpenTheirTypeAndIdOrTheirPage() {
        // Both Reyada and reyada are accepted; type 1 opens a news item and type 3 a match, with
        // the id as an int extra.
        assertOpens("Reyada://open?type=1&id=1001", NewsDetailsMainActivity.class, "newsId", 1001);
        assertOpens("reyada://open?type=3&id=1005", MatchesDetailsActivity.class, "matchId", 1005);
        String page = AppHost.server() + "/static/pages/page.html";
        // A url parameter instead of type and id sends the page to RichNotificationActivity under
        // the extra "rich notification url".
        Intent rich = open("Reyada://open?url=" + page);
        assertEquals(RichNotificationActivity.class.getName(), rich.getComponent().getClassName());
        assertEquals(page, rich.getStringExtra("rich notification url"));
    }

    @Test
    public void siteLinksOpenTheirArticleVideoMatchTeamPlayerAndSection() {
        assertOpens("https://www.sportsportal.example/articles/1002", NewsDetailsMainActivity.class, "newsId", 1002);
        // A trailing title segment after the article id still yields 1003.
        assertOpens("http://www.sportsportal.example/articles/1003/title", NewsDetailsMainActivity.class, "newsId", 1003);
        // Video and match ids come before a hyphen, e.g. 2002-penalties gives 2002 and
        // 1001-falcons-stars gives 1001.
        assertOpens("https://www.sportsportal.example/videos/2002-penalties", VideoDetailsActivity.class, "videoId", 2002);
        assertOpens("http://www.sportsportal.example/matches/1001-falcons-stars", MatchesDetailsActivity.class, "matchId", 1001);
        assertOpens("http://www.sportsportal.example/teams/101", TeamProfileActivity.class, "clubID", 101);
        Intent player = open("https://www.sportsportal.example/players/301-ahmed");
        assertEquals(PlayerProfileActivity.class.getName(), player.getComponent().getClassName());
        // The player id is a long extra, so it is read with getLongExtra; assertOpens reads ints
        // and would get its default 0.
        assertEquals(301, player.getLongExtra("playerID", 0));
        // a section is looked up by its English name; a number is opened as the site's section page
        Intent section = open("http://www.sportsportal.example/sections/2");
        assertEquals(InAppBrowserActivity.class.getName(), section.getComponent().getClassName());
        // The browser gets the same path on a different host from the tapped link.
        assertEquals("http://www.news-portal.example/sections/2", section.getStringExtra("inapp_browser_link"));
    }

    private static void assertOpens(String link, Class<?> screen, String idExtra, int id) {
        Intent opened = open(link);
        // The link is the assertion message, so a failure names the link that went wrong.
        assertEquals(link, screen.getName(), opened.getComponent().getClassName());
        assertEquals(link, id, opened.getIntExtra(idExtra, 0));
    }

    /** Starts the app with the link and returns what it opens past the splash (the tutorial aside). */
    private static Intent open(String link) {
        // each link starts the app anew, with no stored country
        DataStorageManager.getInstance().clear();
        assertNotNull(link, AppHost.startToMain(AppHost.launcherIntent(link)));
        Intent next;
        // Tutorial intents are skipped; the loop stops at the first other intent, or at null,
        // which fails the next assertion.
        while ((next = AppHost.nextStarted()) != null && TutorialActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull(link, next);
        return next;
    }
}
