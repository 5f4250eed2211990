/*
 * Drives the app's launch through the test host twice, once with the network up and once with no
 * active network. The first run checks the global state that start-up leaves behind: accepted
 * terms, the served time zone, a base URL rebuilt on the host's server address, six home parts and
 * more than one section. The second run steps through the splash and terms screens by hand,
 * because the connection check is only reached after the terms are accepted.
 */
package com.renvodex.reyada.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start-up job: first run through terms, time zone, app config, metadata and home. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void firstRunReachesTheMainScreenWithTheServedHome() {
        MainActivity main = AppHost.startToMain(AppHost.launcherIntent(null));

        assertNotNull(main);
        assertTrue(GApplication.isTermsAccepted(main));
        assertEquals("+03:00", Globals.getInstance().getTimeZone().getTimezone());
        // The base URL must be the host's server address plus the legacy API path, so start-up has
        // to replace the built-in base with the one it was served.
        assertEquals(AppHost.server() + "/api/legacy/", ServicesUrl.REYADA_BASEUrl);
        assertEquals(6, Globals.getInstance().getHomePartData().size());
        assertTrue(Globals.getInstance().getMetaData().getAllSections().size() > 1);
        assertNotNull(main.findViewById(R.id.content_frame));
    }

    @Test
    public void withoutNetworkTheSplashShowsTheConnectionErrorAndEnds() {
        AppHost.server();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the splash's connectivity check sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent launch = AppHost.launcherIntent(null);
        Activity splash = AppHost.launch(launch);
        Intent terms = AppHost.nextStarted();
        Activity termsScreen = AppHost.launch(terms);
        termsScreen.findViewById(R.id.cb_accept_terms).performClick();
        termsScreen.findViewById(R.id.btn_accept).performClick();
        // Robolectric does not route results between activities launched like this, so the terms
        // screen's result code and data are handed to the splash here.
        shadowOf(splash).receiveResult(terms, shadowOf(termsScreen).getResultCode(), shadowOf(termsScreen).getResultIntent());

        AppHost.pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.internet_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog must finish the splash within two seconds and start no further
        // screen, so the app ends instead of going on to main.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.pumpUntil(splash::isFinishing, 2000));
        assertNull(AppHost.nextStarted());
    }
}
