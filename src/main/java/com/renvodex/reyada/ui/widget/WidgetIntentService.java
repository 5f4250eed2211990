/*
 * Handles one widget refresh request on IntentService's worker thread, the path used below Android
 * 8.0. It records an analytics screen and, when a network connection exists, starts a
 * WidgetMatchesDownloader, whose result reaches WidgetReceiver by broadcast. Without a connection,
 * or if starting the download throws, an error is reported through UIManager instead.
 */
package com.renvodex.reyada.ui.widget;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class WidgetIntentService extends IntentService {

    private final Context context = this;

    public WidgetIntentService() {
        super("WidgetIntentService");

    }

    @Override
    public void onHandleIntent(final Intent intent) {
        GoogleAnalyticsUtilities.setTracker(this.context, "Widget Screen Android", -1, false, false);
        // The widget id defaults to INVALID_APPWIDGET_ID when the extra is absent; the downloader
        // is not given it.
        final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        try {
            if (HttpConnectionUtilities.isNetworkConnectionExists(this.context)) {
                // THREAD_POOL_EXECUTOR lets downloads run in parallel; plain execute is used on
                // older versions.
                if (UIUtilities.isAboveHoneycomb()) {
                    new WidgetMatchesDownloader(this.context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new WidgetMatchesDownloader(this.context).execute();
                }
            } else {
                UIManager.showConnectionerrorDialog(this.context, this.context.getResources().getString(R.string.no_connection));
            }
        } catch (final Exception e1) {
            e1.printStackTrace();
            UIManager.showErrorDialog(this.context, this.context.getResources().getString(R.string.no_data));
        }
    }

}
