/*
 * Lists a club's standings with one row per section entry. init must be called after construction
 * to inflate the outer layout and bind the fields. bindData then inflates a row for each
 * StandingsWithSection entry and appends it to the row container. Tapping a row's section name
 * opens that section's main screen. The row fields are rebound to each new row in turn, so after
 * binding they point at the last row only.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.SectionDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.ClubProfile;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.database.entities.StandingsWithSection;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class StandingsComponent extends LinearLayout {

    @BindView(R.id.row_container)
    LinearLayout mLinearLayout;

    @BindView(R.id.team_score)
    TextView mTvTeamScore;

    @BindView(R.id.team_matches_played)
    TextView mTvTeamMatchesPlayed;

    @BindView(R.id.team_name)
    TextView mTvTeamName;

    @BindView(R.id.team_rank)
    TextView mTvTeamRank;

    @BindView(R.id.section_name)
    TextView mTvSectionName;

    @BindView(R.id.team_logo)
    ImageView mIvTeamLogo;


    /**
     * This constructor inflates nothing, so the fields stay null until init is called.
     */
    public StandingsComponent(Context context) {
        super(context);
    }

    public void init() {
        inflate(getContext(), R.layout.standings_component, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindData(ClubProfile clubProfile) {

        ArrayList<StandingsWithSection> standings = clubProfile.getStandings();

        // Nothing is added for a null or empty standings list.
        if (standings != null && standings.size() > 0) {
            // Binding a row rebinds mLinearLayout too, so the rows go into the container held here.
            LinearLayout container = mLinearLayout;
            for (int i = 0; i < standings.size(); i++) {

                // Inflated with no parent; it is attached explicitly by index further down.
                View view = inflate(getContext(), R.layout.standings_item, null);
                // rebinds the row views to this component's fields for the current row
                ButterKnife.bind(this, view);
                mTvTeamScore.setText(Integer.toString(standings.get(i).getScore()));
                mTvTeamMatchesPlayed.setText(Integer.toString(standings.get(i).getPlayed()));
                mTvTeamName.setText(clubProfile.getClubName());
                mTvTeamRank.setText(standings.get(i).getRank());
                mTvSectionName.setText(standings.get(i).getSectionName());
                final int finalI = i;
                mTvSectionName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SectionDataHelper sectionDataHelper = new SectionDataHelper();
                        // The section is looked up at tap time rather than when the row is built,
                        // using the entry captured through finalI.
                        Section section = sectionDataHelper.getSectionByID(standings.get(finalI).getSectionID());
                        UIManager.startSectionMainScreen(getContext(), section);

                    }
                });
                Glide.with(this).load(UIUtilities.convertHttpToHttps(clubProfile.getClubLogo())).into(mIvTeamLogo);
                // Inserting at index i keeps the new rows in list order, ahead of any children the
                // container already held.
                container.addView(view, i);
            }
        }

    }
}
