/*
 * Vertical container for the fixtures section: bindData puts a section header at the top and then
 * has UIUtilities.setMatchesGroups append the grouped match rows into this same layout.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.List;

public class FixturesComponent extends LinearLayout {


    public FixturesComponent(Context context) {
        this(context, null);
    }

    public FixturesComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixturesComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void bindData(List<Matches> matchesList, Activity activity) {
        // A null or empty list returns without touching the views, so whatever was bound before
        // stays on screen; only a non-empty list clears and rebuilds.
        if (matchesList != null && matchesList.size() > 0) {
            this.removeAllViews();
            SectionHeader fixturesHeader = new SectionHeader(getContext());
            fixturesHeader.initHeader(getContext().getResources().getString(R.string.fixures_matches_title));
            addView(fixturesHeader);

            // Grouping matches and add to fixtures container
            UIUtilities.setMatchesGroups(getContext(), this, matchesList , activity);
        }
    }
}
