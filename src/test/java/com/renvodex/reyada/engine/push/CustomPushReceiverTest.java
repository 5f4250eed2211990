/*
 * push() cancels all notifications, has PushServiceStandIn deliver a message, checks that the
 * single posted notification targets NotificationCustomDeepLinkHandler, and returns it. tap()
 * sends a notification's content intent and returns the intent the app then asked to start. The
 * main test chains these with AppHost: it launches the handler, follows the splash through
 * startToMain, and then uses launchNext to reach each details screen. Along the way it checks the
 * inbox table and waits for the expected text. setUp clears stored preferences and the current
 * activity, so the first tap finds no running activity.
 */
package com.renvodex.reyada.engine.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.orm.query.Select;
import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.stub.PushServiceStandIn;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.main.SplashActivity;
import com.renvodex.reyada.ui.activities.matches.details.MatchesDetailsActivity;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity;
import com.renvodex.reyada.ui.activities.notification.RichNotificationActivity;
import com.renvodex.reyada.ui.activities.pushinbox.NotificationCustomDeepLinkHandler;
import com.renvodex.reyada.ui.activities.pushinbox.PushInboxModel;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A push delivered by the push-service stand-in lands in the inbox and its notification, tapped,
 * opens its content (stubs/content news.json, videos.json, matches.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPushReceiverTest {

    private static final long WAIT = 10000;

    private Context mContext;

    @Before
    public void setUp() {
        AppHost.useServedBaseUrl();
        mContext = RuntimeEnvironment.getApplication();
        // The storage manager is set up with the context before getInstance is used on the next
        // line.
        DataStorageManager.setUpDataStorageManager(mContext);
        DataStorageManager.getInstance().clear();
        // With no current activity set, the handler's first launch starts SplashActivity, as the
        // assertion below checks.
        GApplication.setCurrentActivity(null);
    }

    @Test
    public void aPushLandsInTheInboxAndOpensItsNewsVideoAndMatch() {
        // Empties the inbox table so that the final count of 3 covers only this test's pushes.
        PushInboxModel.deleteAll(PushInboxModel.class);

        // the app is not running: the tap goes through the splash to the main screen, then the news
        Intent handler = tap(push("خبر عاجل", "1", "1001"));
        // The inbox entry is read before any activity is launched, so the message is stored when
        // it is delivered, not when it is tapped.
        List<PushInboxModel> inbox = Select.from(PushInboxModel.class).list();
        assertEquals(1, inbox.size());
        assertEquals("خبر عاجل", inbox.get(0).getItem_text());
        // The handler activity is created only now, from the intent that tap() returned.
        AppHost.launch(handler);
        Intent splash = AppHost.nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Runs the splash through the terms and the country dialog to the main screen, the same
        // path a new user takes.
        MainActivity main = AppHost.startToMain(splash);
        assertNotNull(main);
        NewsDetailsMainActivity news = AppHost.launchNext(NewsDetailsMainActivity.class, WAIT);
        // Waits until the news component shows the headline of item 1001 in the served content.
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(news.findViewById(R.id.newsDetailsComponent), "الصقور يتصدر الدوري الممتاز بعد فوز مثير على النجوم"), WAIT));

        // the app is running: the tap opens the video, then the match, at once; the pushed video
        // shows even while an older video list is held
        Videos older = new Videos();
        // The held list contains a video with id 2002, different from the pushed 2001, so opening
        // the pushed video cannot be satisfied by the list alone.
        older.setVideo_id(2002);
        older.setVideo_title("ركلات الترجيح بين الفرسان والأمواج");
        GApplication.setVideosList(new ArrayList<>(Collections.singletonList(older)));
        // Type "2" with id 2001 is the video push, and launchNext below skips any other activities
        // started on the way.
        AppHost.launch(tap(push("فيديو", "2", "2001")));
        VideoDetailsActivity video = AppHost.launchNext(VideoDetailsActivity.class, WAIT);
        assertTrue(AppHost.pumpUntil(() -> AppHost.shows(video.findViewById(R.id.videoDetailsComponent), "أهداف مباراة الصقور والنجوم"), WAIT));

        AppHost.launch(tap(push("مباراة", "3", "1005")));
        MatchesDetailsActivity match = AppHost.launchNext(MatchesDetailsActivity.class, WAIT);
        // The pushed id string "1005" reaches the match screen as the int extra matchId.
        assertEquals(1005, match.getIntent().getIntExtra("matchId", 0));
        // Three pushes were delivered in this test, so the inbox holds three rows.
        assertEquals(3, PushInboxModel.count(PushInboxModel.class));
    }

    @Test
    public void aRichPushOpensItsPage() {
        String page = AppHost.server() + "/static/pages/page.html";
        // The type and id are null and a page URL is given, so the notification targets
        // RichNotificationActivity instead of the deep link handler.
        PushServiceStandIn.deliver(mContext, "صفحة", "", null, null, page);
        // Uses latestNotification instead of push(), because push() asserts the deep link handler
        // as the target.
        Intent opened = tap(latestNotification());
        assertEquals(RichNotificationActivity.class.getName(), opened.getComponent().getClassName());
        Activity rich = AppHost.launch(opened);
        // The shadow WebView records the last URL it was asked to load, which must be the pushed
        // page.
        assertEquals(page, shadowOf((WebView) rich.findViewById(R.id.rich_webview)).getLastLoadedUrl());
    }

    private Notification push(String text, String type, String id) {
        // Cancelling first keeps latestNotification's one-notification assertion true across
        // several pushes in one test.
        notifications().cancelAll();
        PushServiceStandIn.deliver(mContext, text, "", type, id, null);
        Notification notification = latestNotification();
        // The shadow of the pending intent exposes the intent it wraps, whose component must be
        // the deep link handler.
        assertEquals(NotificationCustomDeepLinkHandler.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    /** The one notification posted. */
    private Notification latestNotification() {
        // Idles the main looper so that a notification posted through it is in place before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private NotificationManager notifications() {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the notification: its content intent is sent, and the activity it starts is returned. */
    private static Intent tap(Notification notification) {
        try {
            // Sending a cancelled pending intent throws, and this turns that into a test failure.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // Returns the next intent the application recorded as started, or null when sending
        // started nothing.
        return AppHost.nextStarted();
    }
}
