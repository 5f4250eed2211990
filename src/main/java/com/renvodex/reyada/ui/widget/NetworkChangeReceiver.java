/*
 * Refreshes every placed WidgetProvider instance when a broadcast arrives and
 * HttpConnectionUtilities reports a connection. For each widget id it either enqueues
 * WidgetJobIntentService or starts WidgetIntentService, depending on the Android version, and
 * passes the id as EXTRA_APPWIDGET_ID.
 */
package com.renvodex.reyada.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

/**
 *
 * BroadcastReceiver invoked on network changes. When a data connection exists,
 * it triggers a refresh of all widgets.
 *
 */

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // A null context or a missing connection ends the broadcast with no work done.
        if (context != null) {
            if (HttpConnectionUtilities.isNetworkConnectionExists(context)) {
                buildUI(context);
            }
        }
    }

    /**
     * Starts the widget update service for every widget instance.
     *
     * @param context
     *            The context.
     *
     */
    private static void buildUI(final Context context) {
        // Any Throwable, from looking up the ids or from starting a service, is logged and skips
        // the remaining widgets.
        try {

            final ComponentName thisWidget = new ComponentName(context, WidgetProvider.class);

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            // When no widget is placed the array is empty and the loop does nothing.
            final int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

            for (final int widgetId : allWidgetIds) {
                // Android 8.0 restricts starting background services, so newer systems go through
                // JobIntentService.enqueueWork instead of startService.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent serv = new Intent(context, WidgetJobIntentService.class);
                    serv.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                    WidgetJobIntentService.enqueueWork(context, serv);
                } else {
                    final Intent widgetIntentService = new Intent(context, WidgetIntentService.class);
                    widgetIntentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                    context.startService(widgetIntentService);
                }

            }

        } catch (Throwable e) {
            Logger.Log_E(e);
        }

    }

}
