/*
 * Displays a club's next and previous matches in two halves of one inflated layout. Each half
 * becomes visible only when its match is present with a non-zero id. Its championship header is
 * shown only when the match has a non-empty championship name. Views are only ever made visible
 * here, so binding again with less data leaves halves shown earlier still visible.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Championship;
import com.renvodex.reyada.engine.caching.database.entities.ClubProfile;

public class NextAndPreviousMatchesComponent extends LinearLayout {

    @BindView(R.id.next_match_layout)
    LinearLayout mNextMatchLinearLayout;
    @BindView(R.id.previous_match_layout)
    LinearLayout mPreviousMatchLinearLayout;
    @BindView(R.id.next_match)
    MatchesComponent mNextMatchesComponent;
    @BindView(R.id.previous_match)
    MatchesComponent mPreviousMatchesComponent;
    @BindView(R.id.next_match_section)
    MatchesHeaderComponent mNextMatchSection;
    @BindView(R.id.previous_match_section)
    MatchesHeaderComponent mPreviousMatchSection;

    public NextAndPreviousMatchesComponent(final Context context) {
        this(context, null);
    }

    public NextAndPreviousMatchesComponent(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextAndPreviousMatchesComponent(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by the constructor; inflation must come before binding so the required ids exist.
     */
    public void init() {
        inflate(getContext(), R.layout.next_previous_matches_component, this);
        ButterKnife.bind(this);
    }

    /**
     * Bind data for the Next and Previous matches component
     */
    public void bindData(final ClubProfile clubProfile, final Activity activity) {
        // A match with id 0 counts as absent, and its half keeps its layout-defined visibility.
        if (clubProfile.getNextMatch() != null && clubProfile.getNextMatch().getID() != 0) {
            // The activity is passed straight through to the match view's own binding.
            mNextMatchesComponent.bindData(clubProfile.getNextMatch(), activity);
            mNextMatchLinearLayout.setVisibility(VISIBLE);
            if (clubProfile.getNextMatch().getChampName() != null && !clubProfile.getNextMatch().getChampName().isEmpty()) {
                // The header is built from the championship name and the match's section id.
                Championship championship = new Championship(clubProfile.getNextMatch().getChampName(), clubProfile.getNextMatch().getSectionID());
                mNextMatchSection.bindData(championship);
                mNextMatchSection.setVisibility(VISIBLE);
            }
        }

        // Same rules as the next match: it needs a non-null match with a non-zero id, plus a
        // non-empty championship name for the header.
        if (clubProfile.getLastMatch() != null && clubProfile.getLastMatch().getID() != 0) {
            mPreviousMatchesComponent.bindData(clubProfile.getLastMatch(), activity);
            mPreviousMatchLinearLayout.setVisibility(VISIBLE);
            if (clubProfile.getLastMatch().getChampName() != null && !clubProfile.getLastMatch().getChampName().isEmpty()) {
                Championship championship = new Championship(clubProfile.getLastMatch().getChampName(), clubProfile.getLastMatch().getSectionID());
                mPreviousMatchSection.bindData(championship);
                mPreviousMatchSection.setVisibility(VISIBLE);
            }
        }
    }
}
