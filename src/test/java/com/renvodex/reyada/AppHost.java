package com.renvodex.reyada;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.stub.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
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
            server = LocalServer.start(new File("stubs/content"));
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
}
