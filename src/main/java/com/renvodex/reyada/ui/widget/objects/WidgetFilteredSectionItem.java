/*
 * Holds three lists of WidgetSectionItem sections, one each for today, tomorrow and yesterday, and
 * WidgetViewsFactory picks one by its clicked-day flag. Getters and setters pass the list
 * references through unchanged. Any list stays null until set, which the factory handles by
 * showing its no-data row.
 */
package com.renvodex.reyada.ui.widget.objects;

import java.util.ArrayList;

public class WidgetFilteredSectionItem {

    private ArrayList<WidgetSectionItem> mSectionTodayItems;
    private ArrayList<WidgetSectionItem> mSectionTomorrowItems;
    private ArrayList<WidgetSectionItem> mSectionYesterdayItems;

    public ArrayList<WidgetSectionItem> getSectionTodayItems() {
        return mSectionTodayItems;
    }

    public void setSectionTodayItems(ArrayList<WidgetSectionItem> mSectionTodayItems) {
        this.mSectionTodayItems = mSectionTodayItems;
    }

    public ArrayList<WidgetSectionItem> getSectionTomorrowItems() {
        return mSectionTomorrowItems;
    }

    public void setSectionTomorrowItems(ArrayList<WidgetSectionItem> mSectionTomorrowItems) {
        this.mSectionTomorrowItems = mSectionTomorrowItems;
    }

    public ArrayList<WidgetSectionItem> getSectionYesterdayItems() {
        return mSectionYesterdayItems;
    }

    public void setSectionYesterdayItems(ArrayList<WidgetSectionItem> mSectionYesterdayItems) {
        this.mSectionYesterdayItems = mSectionYesterdayItems;
    }
}
