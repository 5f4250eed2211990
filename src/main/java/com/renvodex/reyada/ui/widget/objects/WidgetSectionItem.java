/*
 * Pairs a mChampName string with the list of Matches entities under it, forming one section of a
 * day's widget list. Both setters store the given references directly, and either field stays null
 * until set.
 */
package com.renvodex.reyada.ui.widget.objects;

import com.renvodex.reyada.engine.caching.database.entities.Matches;

import java.util.ArrayList;

public class WidgetSectionItem {
    private String mChampName;
    private ArrayList<Matches> mMatchesItems;

    public String getChampName() {
        return mChampName;
    }

    public void setChampName(String mChampName) {
        this.mChampName = mChampName;
    }

    public ArrayList<Matches> getMatchesItems() {
        return mMatchesItems;
    }

    public void setMatchesItems(ArrayList<Matches> mMatchesItems) {
        this.mMatchesItems = mMatchesItems;
    }
}
