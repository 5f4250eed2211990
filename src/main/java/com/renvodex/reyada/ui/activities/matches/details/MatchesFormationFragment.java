/*
 * Shows both teams' lineups and substitutes in a RecyclerView through TeamFormationAdapter, with
 * two club-logo buttons that switch which team the adapter shows. The four lists are read once in
 * onCreate from the match details held by GApplication, so those must already be set, as
 * MatchesDetailsFragment does in fillingView before adding this fragment. The logo URLs come from
 * the arguments. onActivityCreated attaches the adapter to each new view and shows the team
 * selector only when both starting lineups have entries.
 */
package com.renvodex.reyada.ui.activities.matches.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.TeamLineUps;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.matches.details.adapter.TeamFormationAdapter;

import java.util.ArrayList;

public class MatchesFormationFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.rvFormations)
    RecyclerView mRvFormation;

    @BindView(R.id.firstTeamFormation)
    ImageButton mFirstTeamFormation;
    @BindView(R.id.secondTeamFormation)
    ImageButton mSecondTeamFormation;

    @BindView(R.id.noDataText)
    TextView mNoDataText;

    @BindView(R.id.noDataImage)
    ImageView mNoDataImage;


    @BindView(R.id.llTeamFormationSelection)
    View mLlTeamFormationSelection;


    /**
     * The adapter and lists live on the retained instance. The lists are the ones read in onCreate
     * and are never read again, so later refreshes of the match details do not reach them.
     */
    private TeamFormationAdapter mTeamFormationAdapter;
    private ArrayList<TeamLineUps> mTeamALineUps;
    private ArrayList<TeamLineUps> mTeamASubs;
    private ArrayList<TeamLineUps> mTeamBLineUps;
    private ArrayList<TeamLineUps> mTeamBSubs;

    private Context mContext;

    private String mClubALogo;
    private String mClubBLogo;

    /**
     * The logos travel in the arguments; getDataFromIntent reads them back with an empty-string
     * default.
     */
    public static Fragment newInstance(String clubALogo, String clubBLogo) {
        Fragment f = new MatchesFormationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clubALogo", clubALogo);
        bundle.putString("clubBLogo", clubBLogo);
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the lists outlive a configuration change. Each new view gets a new adapter
        // on the new activity in onActivityCreated.
        setRetainInstance(true);

        getDataFromIntent();
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_formation, container, false);

        initView(view);
        return view;
    }

    /**
     * UIManager.getFormationRandomImage picks the empty-state image each time a view is built.
     */
    private void initView(View view) {
        ButterKnife.bind(this, view);
        mNoDataText.setText(getString(R.string.no_data));
        mNoDataImage.setImageResource(UIManager.getFormationRandomImage());
        setOnClickListenerForViews();

    }

    private void setOnClickListenerForViews() {
        mFirstTeamFormation.setOnClickListener(this);
        mSecondTeamFormation.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Built from the lists captured in onCreate whenever the view is new, as after a
        // configuration change; a view that already has the adapter is only notified.
        if (mTeamFormationAdapter == null || mRvFormation.getAdapter() == null) {
            mTeamFormationAdapter = new TeamFormationAdapter((FragmentActivity) mContext, 0, mTeamALineUps, mTeamASubs, mTeamBLineUps, mTeamBSubs);
            mRvFormation.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvFormation.setAdapter(mTeamFormationAdapter);
        } else {
            mTeamFormationAdapter.notifyDataSetChanged();
        }

        // Hides the selector and skips loading the logos when either team's lineup is null or
        // empty; for example, team A with 11 entries and team B with none leaves the selector
        // hidden. The substitute lists are not checked.
        if (mTeamALineUps == null || mTeamALineUps.size() == 0 || mTeamBLineUps == null || mTeamBLineUps.size() == 0) {
            mLlTeamFormationSelection.setVisibility(View.GONE);
            return;
        }

        mLlTeamFormationSelection.setVisibility(View.VISIBLE);
        // Glide is tied to this fragment's lifecycle, so the loads follow the fragment's
        // lifecycle.
        Glide.with(this).load(mClubALogo).into(mFirstTeamFormation);
        Glide.with(this).load(mClubBLogo).into(mSecondTeamFormation);
    }

    /**
     * Reads the four lists from GApplication.getMatchDetails(), which must be non-null at this
     * point, and the two logos from the arguments.
     */
    private void getDataFromIntent() {
        mTeamALineUps = GApplication.getMatchDetails().getTeamAlineUps();
        mTeamBLineUps = GApplication.getMatchDetails().getTeamBlineUps();
        mTeamASubs = GApplication.getMatchDetails().getTeamASubs();
        mTeamBSubs = GApplication.getMatchDetails().getTeamBSubs();
        mClubALogo = getArguments().getString("clubALogo", "");
        mClubBLogo = getArguments().getString("clubBLogo", "");
    }


    /**
     * Taps do nothing until onActivityCreated has built the adapter. After that, the chosen team's
     * button goes to full opacity and the other to half, marking the team the adapter now shows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstTeamFormation:
                if (mTeamFormationAdapter != null) {
                    mTeamFormationAdapter.showFirstTeamFormation();
                    mSecondTeamFormation.setAlpha(0.5f);
                    mFirstTeamFormation.setAlpha(1f);

                }
                break;
            case R.id.secondTeamFormation:
                if (mTeamFormationAdapter != null) {
                    mTeamFormationAdapter.showSecondTeamFormation();
                    mFirstTeamFormation.setAlpha(0.5f);
                    mSecondTeamFormation.setAlpha(1f);


                }
                break;
            default:
                break;
        }
    }
}
