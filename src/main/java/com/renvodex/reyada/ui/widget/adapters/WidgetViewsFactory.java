/*
 * Supplies the rows of a home-screen widget list, picking one day's section list from a static
 * WidgetFilteredSectionItem according to boolean extras read from the creating Intent. The count
 * and each row use the same chosen list, and both fall back when that data is null: the count
 * becomes 1 and the single row shows a no-data layout. WidgetUtilities.setWidgetList fills the row
 * contents; this class only picks the list and the layout.
 */
package com.renvodex.reyada.ui.widget.adapters;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.constants.WidgetConstants;
import com.renvodex.reyada.ui.utilities.WidgetUtilities;
import com.renvodex.reyada.ui.widget.objects.WidgetFilteredSectionItem;

public class WidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context mContext;
    /**
     * Public and static, so it is read here but assigned elsewhere; it must be set before the host
     * calls getCount or getViewAt, otherwise the null fallbacks apply.
     */
    public static WidgetFilteredSectionItem mFilteredSectionItems;
    private final boolean isTodayClicked;
    private final boolean isTomorrowClicked;
    private final boolean isYesterdayClicked;

    /**
     * Missing extras default to false, and all-false flags select today's list.
     */
    public WidgetViewsFactory(Context mContext, Intent intent) {
        this.mContext = mContext;
        this.isTodayClicked = intent.getBooleanExtra(WidgetConstants.INTENT_KEY_IS_TODAY_CLICKED, false);
        this.isTomorrowClicked = intent.getBooleanExtra(WidgetConstants.INTENT_KEY_IS_TOMORROW_CLICKED, false);
        this.isYesterdayClicked = intent.getBooleanExtra(WidgetConstants.INTENT_KEY_IS_YESTERDAY_CLICKED, false);

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        try {
            // Flags are checked in the order today, tomorrow, yesterday, so if several are true
            // the first one wins. For example, tomorrow true with 3 tomorrow sections gives a
            // count of 3.
            return isTodayClicked ?
                    mFilteredSectionItems.getSectionTodayItems().size()
                    : isTomorrowClicked ?
                    mFilteredSectionItems.getSectionTomorrowItems().size()
                    : isYesterdayClicked ?
                    mFilteredSectionItems.getSectionYesterdayItems().size()
                    : mFilteredSectionItems.getSectionTodayItems().size();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Reached only after a NullPointerException, such as no data or a null list; returning 1
        // makes the host request one row, which getViewAt turns into the no-data layout.
        return 1;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv;
        try {
            rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_matches_section_row);
            // Clears any child views in the match_row container before setWidgetList adds this
            // position's content.
            rv.removeAllViews(R.id.match_row);
            // Uses the same priority as getCount, so the row index always refers to the list that
            // was counted.
            if (isTodayClicked) {
                WidgetUtilities.setWidgetList(mContext, rv, mFilteredSectionItems.getSectionTodayItems(), position);
            } else if (isTomorrowClicked) {
                WidgetUtilities.setWidgetList(mContext, rv, mFilteredSectionItems.getSectionTomorrowItems(), position);
            } else if (isYesterdayClicked) {
                WidgetUtilities.setWidgetList(mContext, rv, mFilteredSectionItems.getSectionYesterdayItems(), position);
            }else {
                WidgetUtilities.setWidgetList(mContext, rv, mFilteredSectionItems.getSectionTodayItems(), position);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            // Any NullPointerException, including one from a null list, replaces the row with the
            // widget_no_data layout instead of failing the widget.
            rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_no_data);

        }

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(mContext.getPackageName(), R.layout.progressbar_layout);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; with hasStableIds true, ids are tied to positions rather
        // than to particular matches.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
