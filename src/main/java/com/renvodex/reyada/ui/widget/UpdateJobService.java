/*
 * Refreshes all WidgetProvider instances as JobIntentService work. For each widget id it hands a
 * per-widget refresh to WidgetJobIntentService or WidgetIntentService, depending on the Android
 * version, and then pushes a freshly inflated widget_matches layout to the provider. Callers
 * schedule it through enqueueWork, which fixes the job id.
 */
package com.renvodex.reyada.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;

import com.renvodex.reyada.R;

public class UpdateJobService extends JobIntentService {

    /**
     * JobIntentService needs a distinct job id per service class; WidgetJobIntentService uses
     * 1004.
     */
    static final int JOB_ID = 1005;
    /**
     * Initialized to the service itself, so it is the service's own context.
     */
    private Context mContext = this;

    public UpdateJobService() {
        super();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, UpdateJobService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        RemoteViews mView = new RemoteViews(getPackageName(), R.layout.widget_matches);

        ComponentName thisWidget = new ComponentName(mContext, WidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(mContext);
        int[] widgetIds = manager.getAppWidgetIds(thisWidget);

        for (int i = 0; i < widgetIds.length; i++) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent serv = new Intent(mContext, WidgetJobIntentService.class);
                serv.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetIds[i]);
                WidgetJobIntentService.enqueueWork(mContext, serv);
            } else {
                Intent serv = new Intent(mContext, WidgetIntentService.class);
                serv.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetIds[i]);
                mContext.startService(serv);
            }

            // Both updates target the ComponentName, so they apply to every instance at once and
            // are repeated on each loop pass; the second one sets the bare widget_matches layout
            // built above, which has no rows yet.
            manager.updateAppWidget(thisWidget, null);
            manager.updateAppWidget(thisWidget, mView);
        }

    }
}
