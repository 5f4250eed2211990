package com.renvodex.reyada;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.main.TermsAndConditionsActivity;
import com.renvodex.reyada.stub.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * The host's part, shared by the start and the tests: one local stand-in server for the whole
 * run with the "reyada.host" setting pointing at it, the main looper pumped while the app's
 * background requests finish, and activities that the app starts brought up as Android would.
 */
public final class AppHost {

    private static String server;

    private AppHost() {
    }

    /** Starts the server once and sets the setting before any of the app's URLs are read. */
    public static synchronized String server() {
        if (server == null) {
            String setting = System.getProperty("reyada.host");
            int port = setting == null ? 0 : Integer.parseInt(setting.substring(setting.lastIndexOf(':') + 1));
            try {
                server = LocalServer.start(new File("stubs/content"), port);
            } catch (UncheckedIOException e) {
                // another test sandbox of this run serves that port already
                server = setting;
            }
            System.setProperty("reyada.host", server);
        }
        return server;
    }

    /** The base URL the served app config gives, for screens opened without the splash. */
    public static void useServedBaseUrl() {
        GeneralUtilities.updateBaseUrl(server() + "/api/legacy/");
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    public static boolean pumpUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets pending requests finish for a moment. */
    public static void pump(long millis) {
        pumpUntil(() -> false, millis);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows started activities until one of the given class comes up (others are dropped). */
    public static <T extends Activity> T launchNext(Class<T> type, long millis) {
        Intent[] found = new Intent[1];
        pumpUntil(() -> {
            Intent next;
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, millis);
        return found[0] == null ? null : launch(found[0]);
    }

    /** The launcher's intent, as a tap on the app icon sends it, or a tapped link when given. */
    public static Intent launcherIntent(String link) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (link != null && !link.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        return intent;
    }

    /**
     * Starts the app from its launcher activity and lets it run its own flow to the main screen,
     * answering as a new user would: ticks and accepts the terms, confirms the detected country.
     */
    public static MainActivity startToMain(Intent launch) {
        server();
        Activity splash = launch(launch);
        Intent termsIntent = nextStarted();
        if (termsIntent != null && TermsAndConditionsActivity.class.getName().equals(termsIntent.getComponent().getClassName())) {
            Activity terms = launch(termsIntent);
            terms.findViewById(R.id.cb_accept_terms).performClick();
            terms.findViewById(R.id.btn_accept).performClick();
            shadowOf(splash).receiveResult(termsIntent, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        }
        pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        AlertDialog countryDialog = ShadowAlertDialog.getLatestAlertDialog();
        if (countryDialog != null && countryDialog.isShowing()) {
            countryDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return launchNext(MainActivity.class, 20000);
    }

    /** The first view of the type in the tree under view, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** True when a visible text view under view shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
