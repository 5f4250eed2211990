/*
 * Shows the matches of one round of a championship and lets the user switch rounds from a spinner
 * on the same screen. The arguments give the champ id, round id and spinner position. The rounds
 * list from the application builds the spinner and names the title. onActivityCreated and each
 * spinner selection request that round with tag "30", and getUiData supplies the current round id.
 * sendDataTobeShown rebuilds the list adapter from the response, flattening grouped rounds into
 * header rows followed by their matches.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.content.Context;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.ChampAllMatches;
import com.renvodex.reyada.engine.caching.database.entities.GroupedMatches;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.Round;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.champs.details.adapters.MatchesRecycleViewAdapter;
import com.renvodex.reyada.ui.activities.champs.details.adapters.RoundsAdapter;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;

import java.util.ArrayList;
import java.util.List;

public class ChampAllMatchesFragment extends ServiceFragment implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    private Context mContext;
    @BindView(R.id.matches_list)
    RecyclerView mRoundMatchesListView;
    @BindView(R.id.rounds)
    Spinner mRoundsSpinner;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingBar;
    @BindView(R.id.spinner_lay)
    RelativeLayout mRvSpinnerLayout;

    private View mFixturesView;
    private int mChampId;
    @BindView(R.id.selected_round)
    NotoKufiArabicRegularTextView mTvSelectedRoundTitle;

    private boolean isRunning;
    private ArrayList<Round> mRoundsList;
    private RoundsAdapter mRoundsAdapter;
    /**
     * mSelectedRound is the round id sent in requests. mPosition is the spinner index used for the
     * selection and the title.
     */
    private int mSelectedRound, mPosition;


    public static Fragment newInstance(int champId, int selectedRound, int selectedRoundPosition) {
        Fragment fragment = new ChampAllMatchesFragment();
        Bundle args = new Bundle();
        args.putInt("champ_id", champId);
        args.putInt("selectedRound", selectedRound);
        args.putInt("selectedRoundPosition", selectedRoundPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mSelectedRound = getArguments().getInt("selectedRound", 0);
        mPosition = getArguments().getInt("selectedRoundPosition", 0);
        // Rounds come from the application, not from the arguments. setAdapterSelection and
        // setRoundText skip the round lookup when this list is null.
        mRoundsList = GApplication.getRounds();
        mChampId = getArguments().getInt("champ_id");
        GoogleAnalyticsUtilities.setTracker(getActivity(), "Championships ALL Matches Screen", mChampId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            mFixturesView = inflater.inflate(R.layout.champ_fixtures, container, false);
            initializeViews(mFixturesView);
        } catch (OutOfMemoryError | InflateException e) {
            e.printStackTrace();
        }
        return mFixturesView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UIManager.checkChampSponsor((CustomFragmentActivity) mContext, mChampId, (ImageView) mFixturesView.findViewById(R.id.sponsor_img));
        // There is no saved-state branch, so every creation requests the round again.
        isRunning = true;
        executeService("30", false);
    }

    private void initializeViews(View view) {
        ButterKnife.bind(this, view);
        try {
            if (mRoundsAdapter == null) {
                mRoundsAdapter = new RoundsAdapter(mContext, mRoundsList);
                mRoundsSpinner.setAdapter(mRoundsAdapter);
                mRoundsSpinner.setOnItemSelectedListener(this);
                setAdapterSelection();
                setRoundText();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setAdapterSelection() {
        if (mRoundsList != null) {
            // An out-of-range position is ignored, leaving the spinner on its default first item.
            if (mPosition >= 0 && mPosition < mRoundsList.size())
                mRoundsSpinner.setSelection(mPosition, false);
        }
    }

    private void setRoundText() {
        // The title is the matches_tab string and a space, followed by the round name and another
        // space when mPosition is in range. Example: position 1 in a three-round list ends with
        // the second round's name, while position 5 leaves only the tab text and its space.
        String str = mContext.getResources().getString(R.string.matches_tab) + " ";
        if (mRoundsList != null && mRoundsList.size() > 0) {
            if (mPosition >= 0 && mPosition < mRoundsList.size()) {
                str = str + mRoundsList.get(mPosition).getRoundName() + " ";
            }
        }
        mTvSelectedRoundTitle.setText(str);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String tag) {
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("id", String.valueOf(mChampId));
        data.put("RoundId", String.valueOf(mSelectedRound));
        return data;
    }

    @Override
    protected void sendDataTobeShown(Object data, String tag) {
        ChampAllMatches fetchMatchesResponse = (ChampAllMatches) data;
        // A fresh LinearLayoutManager is set on every response, before the null checks, so failed
        // responses reset it too.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRoundMatchesListView.setLayoutManager(mLayoutManager);
        if (fetchMatchesResponse != null) {
            // From here on, setRoundText reads names from the response's rounds, while the spinner
            // keeps the adapter built from the application's list.
            mRoundsList = (fetchMatchesResponse.getRounds());
            if (fetchMatchesResponse.getItems() != null) {
                if (fetchMatchesResponse.isRoundhasgroups()) {

                    List<GroupedMatches> groupedMatchesResponse = fetchMatchesResponse.getItems().getGroupedmatches();
                    // A grouped round with no group list leaves the previous adapter in place.
                    if (groupedMatchesResponse != null) {
                        ArrayList<Matches> matches = new ArrayList<>();
                        // Example: group A with 3 matches and group B with 2 give 7 rows: a header
                        // for A, its 3 matches, a header for B and its 2 matches. Each header is a
                        // Matches built from the matches_group_id resource that carries the group
                        // name in its champ name field.
                        int matchSize = groupedMatchesResponse.size();
                        for (int i = 0; i < matchSize; i++) {
                            Matches groupTitle = new Matches(R.string.matches_group_id);
                            groupTitle.setChampName(groupedMatchesResponse.get(i).getGroupName());

                            matches.add(groupTitle);
                            matches.addAll(groupedMatchesResponse.get(i).getGroupMatches());
                        }

                        MatchesRecycleViewAdapter matchesAdapter = new MatchesRecycleViewAdapter(matches, getActivity(), mContext);
                        mRoundMatchesListView.setAdapter(matchesAdapter);
                        matchesAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty list clears whatever adapter was set before.
                    if (fetchMatchesResponse.getItems().getMatches() != null && fetchMatchesResponse.getItems().getMatches().size() > 0) {
                        ArrayList<Matches> matches = fetchMatchesResponse.getItems().getMatches();
                        MatchesRecycleViewAdapter matchesAdapter = new MatchesRecycleViewAdapter(matches, getActivity(), mContext);
                        mRoundMatchesListView.setAdapter(matchesAdapter);
                        matchesAdapter.notifyDataSetChanged();
                    } else {
                        mRoundMatchesListView.setAdapter(null);
                    }
                }

            } else {
                handleException(null);
            }
        } else {
            handleException(null);
        }
        // This runs after handleException as well; the spinner ends up visible, the list only when items came back.
        mLoadingBar.setVisibility(View.GONE);
        mRoundMatchesListView.setVisibility(fetchMatchesResponse != null && fetchMatchesResponse.getItems() != null ? View.VISIBLE : View.GONE);
        mRvSpinnerLayout.setVisibility(View.VISIBLE);
        isRunning = false;
    }

    @Override
    protected void handleException(ServiceException exception) {
        mLoadingBar.setVisibility(View.GONE);
        mRoundMatchesListView.setVisibility(View.GONE);
        mRvSpinnerLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The spinner is hidden while the request runs and reappears in sendDataTobeShown or
            // handleException, so a new round cannot be picked until a response or error arrives.
            mPosition = position;
            // The adapter's item id is the round id sent as RoundId; the position only drives the
            // title.
            mSelectedRound = (int) adapterView.getAdapter().getItemId(position);
            setRoundText();
            mLoadingBar.setVisibility(View.VISIBLE);
            mRoundMatchesListView.setVisibility(View.GONE);
            mRvSpinnerLayout.setVisibility(View.GONE);
            isRunning = true;
            executeService("30", false);
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onStop() {
        super.onStop();
        cancelRunningTasks();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cancelRunningTasks();
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Matches matchesData = (Matches) adapterView.getItemAtPosition(position);
        // Null rows are ignored; any other row opens the match details screen for that match's id.
        if (matchesData != null) {
            UIManager.startMatchesDetailsActivity(mContext,matchesData.getID());
        }
    }
}
