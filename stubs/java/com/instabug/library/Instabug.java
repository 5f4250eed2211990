// Stand-in for the Instabug SDK (not served): logs its settings; invoke() opens the device's
// e-mail chooser (ACTION_SENDTO mailto:) so "send feedback" does something visible.
package com.instabug.library;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.Arrays;
import java.util.Locale;

/**
 * Like the setters below, this only logs; the Instabug SDK applies the setting.
 */
public class Instabug {

    static final String TAG = "InstabugStandIn";

    private static Context appContext;

    private Instabug() {
    }

    public static boolean isBuilt() {
        return appContext != null;
    }

    public static void invoke() {
        if (appContext == null) {
            Log.d(TAG, "invoke before build: ignored");
            return;
        }
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "ملاحظات حول " + appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()));
        appContext.startActivity(Intent.createChooser(mail, "إرسال ملاحظات").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void setShakingThreshold(int threshold) {
        Log.d(TAG, "shaking threshold " + threshold);
    }

    public static void setEmailFieldRequired(boolean required) {
        Log.d(TAG, "email field required " + required);
    }

    public static void setIntroMessageEnabled(boolean enabled) {
        Log.d(TAG, "intro message " + enabled);
    }

    public static void setAttachmentTypesEnabled(boolean initialScreenshot, boolean extraScreenshot,
                                                 boolean galleryImage, boolean screenRecording) {
        Log.d(TAG, "attachments " + initialScreenshot + " " + extraScreenshot + " " + galleryImage + " " + screenRecording);
    }

    public static void setTheme(InstabugColorTheme theme) {
        Log.d(TAG, "theme " + theme);
    }

    public static void setLocale(Locale locale) {
        Log.d(TAG, "locale " + locale);
    }

    public static class Builder {

        private final Application application;
        private InstabugInvocationEvent[] invocationEvents = {};

        /**
         * The token is ignored here, while the SDK uses it to identify the app.
         */
        public Builder(Application application, String token) {
            this.application = application;
        }

        public Builder setInvocationEvent(InstabugInvocationEvent... events) {
            invocationEvents = events;
            return this;
        }

        /**
         * Unlike the SDK, nothing here listens for the invocation events given, so a shake does
         * nothing.
         */
        public Instabug build() {
            appContext = application;
            Log.d(TAG, "built, invoked by " + Arrays.toString(invocationEvents) + " or the menu");
            return new Instabug();
        }
    }
}
