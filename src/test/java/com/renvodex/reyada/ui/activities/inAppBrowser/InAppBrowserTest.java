package com.renvodex.reyada.ui.activities.inAppBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app browser: opens its link, its back, forward and refresh buttons act on the page, and
 * the page stays after a trip to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBrowserTest {

    @Test
    public void opensItsLinkAndItsButtonsGoBackForwardAndRefresh() {
        MainActivity main = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull(main);
        String first = AppHost.server() + "/static/pages/page.html";
        String second = AppHost.server() + "/static/pages/page.html?next";
        UIManager.startInAppBrowserScreenActivity(main, first);
        InAppBrowserActivity browser = AppHost.launchNext(InAppBrowserActivity.class, 10000);
        WebView page = browser.findViewById(R.id.main_browser);
        assertEquals(first, shadowOf(page).getLastLoadedUrl());
        assertEquals(true, page.getSettings().getJavaScriptEnabled());

        // a link in the page stays in the browser (the shadow's history stands in for the engine's)
        shadowOf(page).pushEntryToHistory(first);
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, second));
        shadowOf(page).pushEntryToHistory(second);

        browser.findViewById(R.id.inAppBrowserBack).performClick();
        assertEquals(first, page.getOriginalUrl());
        browser.findViewById(R.id.inAppBrowserForward).performClick();
        assertEquals(second, page.getOriginalUrl());
        browser.findViewById(R.id.inAppBrowserRefresh).performClick();
        assertEquals(1, shadowOf(page).getReloadInvocations());

        // sent to the background and brought back, the browser still shows its page
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnStop(browser);
        instrumentation.callActivityOnRestart(browser);
        instrumentation.callActivityOnStart(browser);
        assertEquals(first, shadowOf(page).getLastLoadedUrl());
    }
}
