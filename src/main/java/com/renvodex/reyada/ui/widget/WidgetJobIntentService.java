/*
 * Runs the widget refresh as JobIntentService work on Android 8.0 and later, in the same way as
 * WidgetIntentService: onHandleWork records an analytics screen and starts a
 * WidgetMatchesDownloader when connected, or reports an error through UIManager. As a
 * RequestListener, only handleException acts, broadcasting PROCESS_RESPONSE to WidgetReceiver, the
 * same action the downloader sends on success; the other two callbacks ignore their input. Work is
 * queued through enqueueWork under job id 1004.
 */
package com.renvodex.reyada.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.Hashtable;

public class WidgetJobIntentService extends JobIntentService implements RequestListener {

    private final Context mContext = this;

    /**
     * Differs from UpdateJobService's 1005, since each JobIntentService class needs its own id.
     */
    static final int JOB_ID = 1004;

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, WidgetJobIntentService.class, JOB_ID, work);
    }

    public WidgetJobIntentService() {
        super();
        Logger.Log_D("WidgetIntentService");
    }


    @Override
    protected void onHandleWork(Intent intent) {
        GoogleAnalyticsUtilities.setTracker(mContext, "Widget Screen Android", -1, false, false);
        // Defaults to INVALID_APPWIDGET_ID when the extra is absent; the downloader does not
        // receive it.
        final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        try {
            if (HttpConnectionUtilities.isNetworkConnectionExists(mContext)) {
                if (UIUtilities.isAboveHoneycomb()) {
                    // Downloads run on the shared thread pool where supported; otherwise plain
                    // execute is used.
                    new WidgetMatchesDownloader(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new WidgetMatchesDownloader(mContext).execute();
                }
            } else {
                UIManager.showConnectionerrorDialog(mContext, this.mContext.getResources().getString(R.string.no_connection));
            }
        } catch (final Exception e1) {
            e1.printStackTrace();
            UIManager.showErrorDialog(mContext, this.mContext.getResources().getString(R.string.no_data));
        }
    }

    @Override
    public void handleException(int requestId, int errorCode) {
        startBroadCast();
    }

    private void startBroadCast() {
        // The receiver is named explicitly, and the action is the same literal
        // WidgetMatchesDownloader sends.
        Intent intent = new Intent(getApplicationContext(), WidgetReceiver.class);
        intent.setAction("PROCESS_RESPONSE");
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void sendDataTobeShown(Object responseData, int reqId) {

    }

    @Override
    public Hashtable<String, String> getUiData(int reqId) {
        // Returns null because this service keeps no request data.
        return null;
    }
}
