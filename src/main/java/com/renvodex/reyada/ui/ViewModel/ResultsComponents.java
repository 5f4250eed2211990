/*
 * Vertical container for a match results section. bindData clears earlier children, adds a
 * SectionHeader titled from a string resource, and passes itself to UIUtilities.setMatchesGroups
 * to append the match rows.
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

public class ResultsComponents extends LinearLayout {


    public ResultsComponents(Context context) {
        this(context, null);
    }

    public ResultsComponents(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultsComponents(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }


    public void bindData(List<Matches> matches, Activity activity) {
        // A null or empty list returns without touching the children, so the previous content
        // stays and no header appears without rows.
        if (matches != null && matches.size() > 0) {
            removeAllViews();
            SectionHeader header = new SectionHeader(getContext());
            header.initHeader(getContext().getResources().getString(R.string.results_matches_title));
            addView(header);
            UIUtilities.setMatchesGroups(getContext(), this, matches, activity);
        }
    }

}
