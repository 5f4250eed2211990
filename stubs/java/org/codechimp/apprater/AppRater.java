// Stand-in for the AppRater library (not served): counts launches and days since the first launch
// in its own preferences and, from 7 launches and 3 days on, asks at each launch to rate the app;
// "rate" opens the store page (market://), "later" starts the count again, "no thanks" stops asking.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

public final class AppRater {

    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    private static final long MILLIS_UNTIL_PROMPT = 3L * 24 * 60 * 60 * 1000;
    private static final String PREFS = "apprater", LAUNCHES = "launch_count", FIRST_LAUNCH = "first_launch",
            DONT_ASK = "dont_ask";

    private AppRater() {
    }

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_ASK, false))
            return;
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, now);
        int launches = prefs.getInt(LAUNCHES, 0) + 1;
        prefs.edit().putInt(LAUNCHES, launches).putLong(FIRST_LAUNCH, firstLaunch).apply();
        if (launches >= LAUNCHES_UNTIL_PROMPT && now - firstLaunch >= MILLIS_UNTIL_PROMPT)
            showRateDialog(context, prefs);
    }

    private static void showRateDialog(Context context, SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle("قيّم التطبيق")
                .setMessage("إذا أعجبك التطبيق فنرجو أن تخصص لحظة لتقييمه. شكراً لدعمك!")
                .setPositiveButton("قيّم الآن", (dialog, which) -> {
                    prefs.edit().putBoolean(DONT_ASK, true).apply();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Log.d("AppRaterStandIn", "no store app: " + e.getMessage());
                    }
                })
                .setNeutralButton("لاحقاً", (dialog, which) ->
                        prefs.edit().remove(LAUNCHES).remove(FIRST_LAUNCH).apply())
                .setNegativeButton("لا، شكراً", (dialog, which) ->
                        prefs.edit().putBoolean(DONT_ASK, true).apply())
                .show();
    }
}
