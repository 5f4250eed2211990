/*
 * Checks how a start from the launcher reacts to the app config served by the local server. Each
 * test first reaches the main screen once with the content's config. serveApp then reads
 * stubs/content/app.json, applies an edit and serves the result. startAgain drains pending started
 * intents and launches again, and next waits for the first screen the start asks for. Assertions
 * read prompt intents, the update screen's result and text, and shown alert dialogs, comparing
 * texts with the msg values of the served JSON.
 */
package com.renvodex.reyada.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.AppProperties;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.stub.LocalServer;
import com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

/**
 * What the app config (app.json, service 20) asks of a start: the optional update and its repeat
 * window, the forced update, the disabled app, the in-app message, and an empty answer. Each test
 * serves its own app.json through the local server, and the content's one is served again after.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigPromptsTest {

    /**
     * Limit passed to every pumpUntil and launchNext call here; pumpUntil returns false once it
     * runs out.
     */
    private static final long WAIT = 10000;

    @Before
    public void firstRun() {
        AppHost.useServedBaseUrl();
        // Cleared so that nothing stored by an earlier test carries into this one's first start.
        DataStorageManager.getInstance().clear();
        TimeZoneSettingsActivity.setChooseCountryFromTimeZoneSettingsActivity(true);
    }

    @After
    public void serveTheContentAppConfig() {
        LocalServer.serveAppConfig(null);
    }

    @Test
    public void optionalUpdateIsOfferedThenNotAgainWithinItsRepeatWindow() {
        AppHost.startToMain(AppHost.launcherIntent(null));
        // The first start ran with the content's config; only later starts see this edit, which
        // flags the installed version for an optional update.
        serveApp(app -> needs(app, "is_need_update", "versions_need_update"));

        Activity splash = startAgain();
        Intent prompt = next();
        assertEquals(UpdateMessageActivity.class.getName(), prompt.getComponent().getClassName());
        // Default false, so a missing extra fails the test; true lets cancel close the update
        // screen.
        assertTrue(prompt.getBooleanExtra("Dismissible", false));
        Activity update = AppHost.launch(prompt);
        update.findViewById(R.id.cancel_btn).performClick();
        assertTrue(update.isFinishing());
        // The splash is handed the update screen's result code and intent by hand, and only then
        // goes on to the main screen.
        shadowOf(splash).receiveResult(prompt, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertNotNull(AppHost.launchNext(MainActivity.class, WAIT));

        // Inside the repeat window the same config no longer prompts: the next screen asked for is
        // the main one.
        startAgain();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndTheStartStopsThere() {
        AppHost.startToMain(AppHost.launcherIntent(null));
        JsonObject app = serveApp(a -> needs(a, "is_need_core_update", "versions_need_core_update"));

        startAgain();
        Intent prompt = next();
        assertEquals(UpdateMessageActivity.class.getName(), prompt.getComponent().getClassName());
        // Default true here, so the assertion fails unless the extra is present and false.
        assertFalse(prompt.getBooleanExtra("Dismissible", true));
        Activity update = AppHost.launch(prompt);
        assertEquals(manager(app).get("msg").getAsString(), ((TextView) update.findViewById(R.id.update_desp)).getText().toString());
        // A tap on the main container leaves a forced update open; only cancel finishes it.
        update.findViewById(R.id.main_container).performClick();
        assertFalse(update.isFinishing());
        update.findViewById(R.id.cancel_btn).performClick();
        assertTrue(update.isFinishing());
        AppHost.pump(500);
        // After 500 more ms of pumping no screen has been asked for, so the start ended at the
        // update screen.
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void disabledAppShowsANoticeThatCannotBeCancelledAndGoesNoFurther() {
        AppHost.startToMain(AppHost.launcherIntent(null));
        // is_app_active set to 0 switches the app off for the next start.
        JsonObject app = serveApp(a -> manager(a).addProperty("is_app_active", 0));

        startAgain();
        assertTrue(AppHost.pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), WAIT));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(manager(app).get("msg").getAsString(), message(notice));
        // The notice cannot be dismissed with back or an outside tap.
        assertFalse(shadowOf(notice).isCancelable());
        AppHost.pump(500);
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void inAppMessageIsShownOncePerIdUnlessRepeated() {
        // Message id 5, switched on, is shown at the first start; a later start with the same id
        // shows no dialog.
        JsonObject app = serveApp(a -> {
            a.getAsJsonObject("message").addProperty("is_active", true);
            a.getAsJsonObject("message").addProperty("msg_id", 5);
        });
        String text = app.getAsJsonObject("message").get("msg").getAsString();
        AppHost.startToMain(AppHost.launcherIntent(null));
        assertEquals(text, message(ShadowAlertDialog.getLatestAlertDialog()));

        // Reset clears the latest dialog, so a null after the next start proves no new dialog
        // appeared.
        ShadowAlertDialog.reset();
        startAgain();
        assertNotNull(AppHost.launchNext(MainActivity.class, WAIT));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        serveApp(a -> {
            a.getAsJsonObject("message").addProperty("is_active", true);
            a.getAsJsonObject("message").addProperty("msg_id", 5);
            // is_repeated true brings the already shown id 5 back on the following start.
            a.getAsJsonObject("message").addProperty("is_repeated", true);
        });
        startAgain();
        assertNotNull(AppHost.launchNext(MainActivity.class, WAIT));
        assertEquals(text, message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void anEmptyConfigAtAColdStartFallsBackToTheOneStoredBefore() {
        AppHost.startToMain(AppHost.launcherIntent(null));
        // An emptied JSON stands for an empty answer; clearing the in-app notification and the
        // services URL below removes what the first start left in memory.
        serveApp(a -> a.entrySet().clear());
        Globals.getInstance().setInAppNotification(null);
        ServicesUrl.updateURL(null);

        startAgain();
        assertNotNull(AppHost.launchNext(MainActivity.class, WAIT));
        // The base URL set again from the local server proves the stored config was used in place
        // of the empty one.
        assertEquals(AppHost.server() + "/api/legacy/", ServicesUrl.REYADA_BASEUrl);
    }

    /** Serves the content's app.json changed by edit, and returns what is served. */
    private static JsonObject serveApp(Consumer<JsonObject> edit) {
        try {
            // Path is relative to the working directory of the test run; a read failure is
            // rethrown unchecked so callers need no throws clause.
            JsonObject app = JsonParser.parseString(Files.readString(Paths.get("stubs/content/app.json"))).getAsJsonObject();
            edit.accept(app);
            LocalServer.serveAppConfig(app.toString());
            return app;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject manager(JsonObject app) {
        // Block holding the update flags, the active flag and msg; getAsJsonObject gives null when
        // the key is absent.
        return app.getAsJsonObject("new_app_manager");
    }

    /** Turns the flag on and lists the installed version under the versions key. */
    private static void needs(JsonObject app, String flag, String versions) {
        JsonArray installed = new JsonArray();
        // The array holds only this build's version code, read from the running application.
        installed.add(AppProperties.getAppVersionCode(RuntimeEnvironment.getApplication()));
        manager(app).addProperty(flag, 1);
        manager(app).add(versions, installed);
    }

    /** A later start from the launcher (terms accepted, country known); returns the start screen. */
    private static Activity startAgain() {
        while (AppHost.nextStarted() != null) {
            // screens that earlier ones asked for are passed over
        }
        // Returns the launcher activity itself, so the caller can feed it results.
        return AppHost.launch(AppHost.launcherIntent(null));
    }

    /** The next screen the app asks for. */
    private static Intent next() {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent; the assertion fails
        // if none comes before the limit.
        assertTrue(AppHost.pumpUntil(() -> (next[0] = AppHost.nextStarted()) != null, WAIT));
        return next[0];
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the platform TextView holding an AlertDialog's message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
