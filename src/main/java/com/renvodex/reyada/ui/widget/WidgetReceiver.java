package com.renvodex.reyada.ui.widget;

import static com.renvodex.reyada.ui.constants.WidgetConstants.ACTION_WIDGET_REFRESH;
import static com.renvodex.reyada.ui.constants.WidgetConstants.ACTION_WIDGET_TODAY;
import static com.renvodex.reyada.ui.constants.WidgetConstants.ACTION_WIDGET_TOMORROW;
import static com.renvodex.reyada.ui.constants.WidgetConstants.ACTION_WIDGET_YESTERDAY;
import static com.renvodex.reyada.ui.constants.WidgetConstants.INTENT_KEY_IS_TODAY_CLICKED;
import static com.renvodex.reyada.ui.constants.WidgetConstants.INTENT_KEY_IS_TOMORROW_CLICKED;
import static com.renvodex.reyada.ui.constants.WidgetConstants.INTENT_KEY_IS_YESTERDAY_CLICKED;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.AllMatches;
import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.WidgetUtilities;
import com.renvodex.reyada.ui.widget.adapters.WidgetViewsFactory;
import com.renvodex.reyada.ui.widget.objects.WidgetFilteredSectionItem;

/**
 * Receives the widget's button clicks and refreshes the widget's matches lists.
 */
public class WidgetReceiver extends BroadcastReceiver {

    /**
     * The main plan is to set flag whether the user clicked on the Today, Tomorrow or Yesterday button
     * to get the clicked one, since each time the user refresh, the Today button will be clicked.
     * Using this flag we could preserve the user's clicked button between each UI update.
     *
     */
    private boolean isTodayClicked, isTomorrowClicked, isYesterdayClicked;
    /**
     * Shared static data set outside this class. onReceive does nothing until it is non-null, so a
     * click that arrives before any data loads is dropped.
     */
    public static AllMatches mMatchesObj;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tab flags are read from each broadcast rather than kept between calls. A broadcast
        // without these extras leaves all three false, and prepareMatchesTabs then falls back to
        // Today.
        isTodayClicked = intent.getBooleanExtra(INTENT_KEY_IS_TODAY_CLICKED, false);
        isTomorrowClicked = intent.getBooleanExtra(INTENT_KEY_IS_TOMORROW_CLICKED, false);
        isYesterdayClicked = intent.getBooleanExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, false);

        Logger.Log_V("matchesObj : " + mMatchesObj);
        if (mMatchesObj != null) {
            updateUI(context, intent, mMatchesObj);
        }
    }

    /**
     * Updates the widget with the new matches data
     *
     * @param context       - context of app.
     * @param currentIntent - the intent which fires current intent.
     * @param mMatches      - new version of matches.
     */
    private void updateUI(Context context, Intent currentIntent, AllMatches mMatches) {
        if (mMatches == null) {
            return;
        }
        try {
            // This local shadows the static AllMatches field. The set*MatchesList methods read the
            // static field, not this grouped copy.
            WidgetFilteredSectionItem mMatchesObj = new WidgetFilteredSectionItem();
            mMatchesObj.setSectionTodayItems(WidgetUtilities.setMatchesGroups(mMatches.getToday()));
            mMatchesObj.setSectionTomorrowItems(WidgetUtilities.setMatchesGroups(mMatches.getTomorrow()));
            mMatchesObj.setSectionYesterdayItems(WidgetUtilities.setMatchesGroups(mMatches.getYesterday()));
            // The grouped sections must be in place before setRemoteAdapter is called, because the
            // factory reads them from this static when the list loads.
            WidgetViewsFactory.mFilteredSectionItems = mMatchesObj;

            ComponentName thisWidget = new ComponentName(context, WidgetProvider.class);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_matches);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

            for (int appWidgetId : appWidgetIds) {
                // Tab colours are chosen from the flags read in onReceive. This happens before the
                // set*MatchesList call below sets its own flag to true, so a PROCESS_RESPONSE
                // broadcast with no flags is coloured as Today by the fallback.
                setButtonsActions(context, remoteViews);
                prepareMatchesTabs(currentIntent, remoteViews, context);
                if (HttpConnectionUtilities.isNetworkConnectionExists(context)) {
                    System.out.println("intent.getAction() " + currentIntent.getAction());
                    // A null action throws here. The NullPointerException handler then skips the
                    // whole update. "PROCESS_RESPONSE" and any unknown action both show the Today
                    // list.
                    if (currentIntent.getAction().equals("PROCESS_RESPONSE") || currentIntent.getAction().equals(ACTION_WIDGET_TODAY)) {
                        setTodayMatchesList(context, appWidgetId, remoteViews);
                    } else if (currentIntent.getAction().equals(ACTION_WIDGET_TOMORROW)) {
                        setTomorrowMatchesList(context, appWidgetId, remoteViews);
                    } else if (currentIntent.getAction().equals(ACTION_WIDGET_YESTERDAY)) {
                        setYesterdayMatchesList(context, appWidgetId, remoteViews);
                    } else if (currentIntent.getAction().equals(ACTION_WIDGET_REFRESH)) {
                        // Refresh changes no list visibility. Only the buttons and tab colours set
                        // above are pushed. The matches data is reloaded by the update service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            UpdateJobService.enqueueWork(context, currentIntent);
                        } else {
                            context.startService(new Intent(context, UpdateService.class)); //start the service responsible for updating matches data
                        }
                    } else {
                        // TODAY is the default category we should show
                        setTodayMatchesList(context, appWidgetId, remoteViews);
                    }

                } else {
                    remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
                    remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
                    remoteViews.setViewVisibility(R.id.matches_list_tod, View.GONE);
                    remoteViews.setViewVisibility(R.id.matches_list_tom, View.GONE);
                    remoteViews.setViewVisibility(R.id.matches_list_yes, View.GONE);
                    remoteViews.setViewVisibility(R.id.no_connection_view, View.VISIBLE);
                }

                // This runs inside the loop and pushes the shared RemoteViews to every id on each
                // pass. With several widgets, the adapter intent from the last id's pass wins,
                // because later setRemoteAdapter calls on the same view replace earlier ones.
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            }
        } catch (NullPointerException ex) {
            // A null list from AllMatches or a null action ends up here. The widget keeps its
            // previous views and gets no update.
            ex.printStackTrace();
        }
    }

    /**
     * Set matches list item of a yesterday day
     *
     * @param context - context to access in resources.
     * @param appWidgetId - widget id.
     * @param remoteViews - the remote views that will be set in the pending intent.
     */
    private void setYesterdayMatchesList(Context context, int appWidgetId, RemoteViews remoteViews) {
        // This marks Yesterday as the selected tab in the extras sent to the list service. The
        // other two flags keep the values read from the incoming broadcast.
        isYesterdayClicked = true;

        Intent svcIntentYes = new Intent(context, WidgetViewsService.class);
        svcIntentYes.setAction(ACTION_WIDGET_YESTERDAY);
        svcIntentYes.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId);
        svcIntentYes.putExtra(INTENT_KEY_IS_TODAY_CLICKED, isTodayClicked);
        svcIntentYes.putExtra(INTENT_KEY_IS_TOMORROW_CLICKED, isTomorrowClicked);
        svcIntentYes.putExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, isYesterdayClicked);
        // Intent.filterEquals ignores extras. Putting the intent's own URI into its data makes
        // intents for different widgets or tabs compare as different, so the host does not reuse a
        // factory made for another one.
        svcIntentYes.setData(Uri
                .parse(svcIntentYes.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(
                R.id.matches_list_yes,
                svcIntentYes);

        // Handle empty view
        if (mMatchesObj != null && mMatchesObj.getYesterday().size() > 0) {
            // The list is visible only when the static data has at least one yesterday match. A
            // null getYesterday() list throws and is caught in updateUI.
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tod, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tom, View.GONE);
            remoteViews.setViewVisibility(R.id.no_connection_view, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_yes,
                    View.VISIBLE);
        } else {
            // The empty view is displayed only when the list item
            // view is not visible.
            remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
            // The progress bar is hidden on both paths, so nothing here ever shows it.
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tod, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tom, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_yes, View.GONE);
            remoteViews.setViewVisibility(R.id.no_connection_view, View.GONE);
        }
    }

    /**
     * Set matches list item of a tomorrow day
     *
     * @param context - context to access in resources.
     * @param appWidgetId - widget id.
     * @param remoteViews - the remote views that will be set in the pending intent.
     */
    private void setTomorrowMatchesList(Context context, int appWidgetId, RemoteViews remoteViews) {
        // This marks Tomorrow as selected. The other flags stay as they arrived in the broadcast.
        isTomorrowClicked = true;

        Intent svcIntentTom = new Intent(context, WidgetViewsService.class);
        svcIntentTom.setAction(ACTION_WIDGET_TOMORROW);
        svcIntentTom.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        svcIntentTom.putExtra(INTENT_KEY_IS_TODAY_CLICKED, isTodayClicked);
        svcIntentTom.putExtra(INTENT_KEY_IS_TOMORROW_CLICKED, isTomorrowClicked);
        svcIntentTom.putExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, isYesterdayClicked);

        svcIntentTom.setData(Uri
                .parse(svcIntentTom.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(
                R.id.matches_list_tom,
                svcIntentTom);

        // Handle empty view
        if (mMatchesObj != null && mMatchesObj.getTomorrow().size() > 0) {
            // Only matches_list_tom stays visible, and only when there is at least one tomorrow
            // match in the static data.
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tod, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tom, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.matches_list_yes, View.GONE);
            remoteViews.setViewVisibility(R.id.no_connection_view, View.GONE);
        } else {
            // The empty view is displayed only when the list item view is not
            // visible.
            remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tod, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tom, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_yes, View.GONE);
            remoteViews.setViewVisibility(R.id.no_connection_view, View.GONE);
        }
    }

    /**
     * Set matches list item of a today day
     *
     * @param context - context to access in resources.
     * @param appWidgetId - widget id.
     * @param remoteViews - the remote views that will be set in the pending intent.
     */
    private void setTodayMatchesList(Context context, int appWidgetId, RemoteViews remoteViews) {
        // This marks Today as selected. It is also the path for PROCESS_RESPONSE and unknown
        // actions.
        isTodayClicked = true;

        Intent svcIntent = new Intent(context, WidgetViewsService.class);
        svcIntent.setAction(ACTION_WIDGET_TODAY);
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        svcIntent.putExtra(INTENT_KEY_IS_TODAY_CLICKED, isTodayClicked);
        svcIntent.putExtra(INTENT_KEY_IS_TOMORROW_CLICKED, isTomorrowClicked);
        svcIntent.putExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, isYesterdayClicked);
        svcIntent.setData(Uri
                .parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(R.id.matches_list_tod,
                svcIntent);

        // Today's list is shown only when there is at least one today match. Otherwise the empty
        // view replaces all three lists.
        if (mMatchesObj != null && mMatchesObj.getToday().size() > 0) {
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tod, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.matches_list_tom, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_yes, View.GONE);
            remoteViews.setViewVisibility(R.id.no_connection_view, View.GONE);
        } else {// The empty view is displayed only when the list item view is
            // not visible.
            remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tod, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_tom, View.GONE);
            remoteViews.setViewVisibility(R.id.matches_list_yes, View.GONE);
            remoteViews.setViewVisibility(R.id.no_connection_view, View.GONE);
        }
    }

    /**
     * Attaches buttons actions
     *
     * @param context - context of app.
     * @param remoteViews - the remote views that will be set in the pending intent.
     */
    private void setButtonsActions(Context context,  RemoteViews remoteViews) {
        // Today Click - Start off by viewing todays tab
        Intent todayIntent = new Intent(context, WidgetReceiver.class);
        // Each button has its own action and request code (0 to 3), so the four PendingIntents
        // stay separate. FLAG_UPDATE_CURRENT refreshes their extras each time the widget is
        // rebuilt.
        todayIntent.setAction(ACTION_WIDGET_TODAY);
        todayIntent.putExtra(INTENT_KEY_IS_TODAY_CLICKED, true);
        todayIntent.putExtra(INTENT_KEY_IS_TOMORROW_CLICKED, false);
        todayIntent.putExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, false);
        remoteViews.setOnClickPendingIntent(R.id.btn_today,
                PendingIntent.getBroadcast(context, 0, todayIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        // Yesterday Click
        Intent intentYes = new Intent(context, WidgetReceiver.class);
        intentYes.setAction(ACTION_WIDGET_YESTERDAY);
        intentYes.putExtra(INTENT_KEY_IS_TODAY_CLICKED, false);
        intentYes.putExtra(INTENT_KEY_IS_TOMORROW_CLICKED, false);
        intentYes.putExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, true);
        remoteViews.setOnClickPendingIntent(R.id.btn_yesterday,
                PendingIntent.getBroadcast(context, 1, intentYes,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        // Tomorrow Click
        Intent intentTom = new Intent(context, WidgetReceiver.class);
        intentTom.setAction(ACTION_WIDGET_TOMORROW);
        intentTom.putExtra(INTENT_KEY_IS_TODAY_CLICKED, false);
        intentTom.putExtra(INTENT_KEY_IS_TOMORROW_CLICKED, true);
        intentTom.putExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, false);
        remoteViews.setOnClickPendingIntent(R.id.btn_tomorrow,
                PendingIntent.getBroadcast(context, 2, intentTom,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        // Refresh Click
        Intent refreshIntent = new Intent(context, WidgetReceiver.class);
        refreshIntent.setAction(ACTION_WIDGET_REFRESH);
        // Refresh sends the Today flags, so after a refresh the Today tab is coloured as selected.
        refreshIntent.putExtra(INTENT_KEY_IS_TODAY_CLICKED, true);
        refreshIntent.putExtra(INTENT_KEY_IS_TOMORROW_CLICKED, false);
        refreshIntent.putExtra(INTENT_KEY_IS_YESTERDAY_CLICKED, false);
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 3, refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Set today tab text color as selected
     *
     * @param remoteViews - the remote views that will be set in the pending intent.
     * @param context - context of app.
     */
    private static void setTodayTabColor(RemoteViews remoteViews, Context context) {
        Resources resources = context.getResources();
        // Exactly one tab gets the selected colour and the other two are reset, because each
        // update starts from a fresh RemoteViews.
        remoteViews.setTextColor(R.id.btn_today, resources.getColor(R.color.home_match_selected));
        remoteViews.setTextColor(R.id.btn_yesterday, resources.getColor(R.color.black_bg));
        remoteViews.setTextColor(R.id.btn_tomorrow, resources.getColor(R.color.black_bg));
    }

    /**
     * Set tomorrow tab text color as selected
     *
     * @param remoteViews - the remote views that will be set in the pending intent.
     * @param context - context of app.
     */
    private static void setTomorrowTabColor(RemoteViews remoteViews, Context context) {
        Resources resources = context.getResources();
        remoteViews.setTextColor(R.id.btn_tomorrow, resources.getColor(R.color.home_match_selected));
        remoteViews.setTextColor(R.id.btn_yesterday, resources.getColor(R.color.black_bg));
        remoteViews.setTextColor(R.id.btn_today, resources.getColor(R.color.black_bg));
    }

    /**
     * Set yesterday tab text color as selected
     *
     * @param remoteViews - the remote views that will be set in the pending intent.
     * @param context - context of app.
     */
    private static void setYesterdayTabColor(RemoteViews remoteViews, Context context) {
        Resources resources = context.getResources();
        remoteViews.setTextColor(R.id.btn_yesterday, resources.getColor(R.color.home_match_selected));
        remoteViews.setTextColor(R.id.btn_today, resources.getColor(R.color.black_bg));
        remoteViews.setTextColor(R.id.btn_tomorrow, resources.getColor(R.color.black_bg));
    }

    /**
     * Sets matches tabs color according to clicked tab
     *
     * @param currentIntent - the intent which fires current intent.
     * @param remoteViews   -  the remote views that will be set in the pending intent.
     * @param context       - context of app.
     */
    private void prepareMatchesTabs(Intent currentIntent, RemoteViews remoteViews, Context context) {
        // If more than one flag is set, Today wins over Yesterday, and Yesterday wins over
        // Tomorrow. With no flag set, Today is used.
        if (currentIntent != null) {
            if (isTodayClicked) {
                setTodayTabColor(remoteViews, context);
            } else if (isYesterdayClicked) {
                setYesterdayTabColor(remoteViews, context);
            } else if (isTomorrowClicked) {
                setTomorrowTabColor(remoteViews, context);
            } else {
                // TODAY is the default category we should show
                setTodayTabColor(remoteViews, context);
            }
        } else {
            // TODAY is the default category we should show
            setTodayTabColor(remoteViews, context);
        }
    }
}
