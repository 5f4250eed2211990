/*
 * Performs the same refresh as UpdateJobService, but synchronously inside a started Service's
 * onStartCommand. Per-widget work goes to WidgetJobIntentService or WidgetIntentService by Android
 * version, and the provider is set to a fresh widget_matches layout.
 */
package com.renvodex.reyada.ui.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.renvodex.reyada.R;

public class UpdateService extends Service {
    private final Context mContext = this;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        RemoteViews mView = new RemoteViews(getPackageName(), R.layout.widget_matches);

        ComponentName thisWidget = new ComponentName(mContext, WidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(mContext);
        int[] widgetIds = manager.getAppWidgetIds(thisWidget);

        for (int i = 0; i < widgetIds.length; i++) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The intent parameter is reassigned here, so super.onStartCommand later receives
                // the last per-widget intent, or the original one when no widget is placed.
                intent = new Intent(mContext, WidgetJobIntentService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetIds[i]);
                WidgetJobIntentService.enqueueWork(mContext, intent);
            } else {
                intent = new Intent(mContext, WidgetIntentService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetIds[i]);
                mContext.startService(intent);
            }

            manager.updateAppWidget(thisWidget, null);
            manager.updateAppWidget(thisWidget, mView);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
