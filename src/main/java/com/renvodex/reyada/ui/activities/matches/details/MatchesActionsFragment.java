/*
 * Builds a static list of match events from the match details held in GApplication. onCreate
 * copies the event groups and match info into fields. onCreateView adds one row for every event
 * inside every time group, with alternating backgrounds, and shows a no-data view when no row was
 * added.
 */
package com.renvodex.reyada.ui.activities.matches.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.ActionItem;
import com.renvodex.reyada.engine.caching.database.entities.ActionTimeItem;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

/**
 * Lists the match events (minute, event, player and the player's club) from GApplication's shared
 * match details, one row per event in the order served.
 */
public class MatchesActionsFragment extends Fragment {

    /**
     * Each element is one minute of play holding one or more events.
     */
    private ArrayList<ActionTimeItem> mActions;
    private Matches mMatch;

    public static MatchesActionsFragment newInstance() {
        MatchesActionsFragment fragment = new MatchesActionsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, so the shared details
        // are read only once.
        setRetainInstance(true);
        // Must run while GApplication holds match details, as in MatchesFormationFragment.
        mActions = GApplication.getMatchDetails().getActions();
        mMatch = GApplication.getMatchDetails().getInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_actions, container, false);
        LinearLayout actionsList = view.findViewById(R.id.items_list);
        int darkWhiteColor = getResources().getColor(R.color.matches_item_dark_white_bg);
        int lightWhiteColor = getResources().getColor(R.color.matches_item_light_white_bg);

        if (mActions != null) {
            // Every event in a group shares that group's minute. For example, a group at minute 45
            // with two events gives two rows, both labelled 45'.
            for (ActionTimeItem actionTime : mActions) {
                // The club name comes from comparing the event's club id with club 1's id: a match
                // gives the first club's name, and any other id gives the second club's name.
                for (ActionItem action : actionTime.getActions()) {
                    View row = inflater.inflate(R.layout.matches_actions_row, actionsList, false);
                    ((TextView) row.findViewById(R.id.tv_time)).setText(actionTime.getActionTime() + "'");
                    ((TextView) row.findViewById(R.id.text)).setText(action.getActionName());
                    ((TextView) row.findViewById(R.id.player_name)).setText(action.getPlayerName());
                    ((TextView) row.findViewById(R.id.team_name)).setText(action.getClubid() == mMatch.getClub1Id()
                            ? mMatch.getFClubName() : mMatch.getSClubName());
                    // The colour depends on how many rows were added before this one, so the
                    // stripes run across group boundaries.
                    row.setBackgroundColor(UIUtilities.isEven(actionsList.getChildCount()) ? darkWhiteColor : lightWhiteColor);
                    actionsList.addView(row);
                }
            }
        }

        // True when mActions is null or every group has no events.
        if (actionsList.getChildCount() == 0) {
            ((TextView) view.findViewById(R.id.noDataText)).setText(getString(R.string.no_data));
            ((ImageView) view.findViewById(R.id.noDataImage)).setImageResource(UIManager.getFormationRandomImage());
            view.findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
        }
        return view;
    }
}
