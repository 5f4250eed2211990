package com.renvodex.reyada.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_matches);
        // Offline, only no_connection_view is shown and every list, the progress bar and the empty
        // view are hidden. buildUI below still runs, so the per-widget services are started even
        // with no network.
        if (!HttpConnectionUtilities.isNetworkConnectionExists(context)) {
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tod, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tom, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_yes, View.GONE);
            remoteViews.setViewVisibility(R.id.no_connection_view, View.VISIBLE);
        }

        // buildUI reads the widget ids from the manager again, so the same RemoteViews is pushed
        // to every placed instance of this widget.
        buildUI(context, remoteViews);
    }

    /**
     * Updates the service with the new matches data
     *
     * @param context       - context of app.
     * @param remoteViews   - holds updated views to set in the widget
     */
    public static void buildUI(Context context, RemoteViews remoteViews) {

        // Get all ids
        ComponentName thisWidget = new ComponentName(context, WidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // This can be empty when no widget is placed; then no service is started and the update
        // below receives an empty array.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int appWidgetId : appWidgetIds) {
            // Build the intent to call the service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(context, WidgetJobIntentService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                WidgetJobIntentService.enqueueWork(context, intent);
            } else {
                Intent intent = new Intent(context, WidgetIntentService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        appWidgetId);

                // Update the widgets via the service
                context.startService(intent);
            }
        }
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
