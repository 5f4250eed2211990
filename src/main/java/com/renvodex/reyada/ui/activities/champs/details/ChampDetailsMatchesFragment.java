/*
 * Shows a championship's current matches as one list split into headed sections, or a no-data
 * panel when there are none. The champ id comes from the champ_id argument, and onActivityCreated
 * always starts request "23" with it through getUiData, since nothing is restored from saved
 * state. sendDataTobeShown passes the ChampDetailsMatches to fillingViews, which flattens the
 * sections into mMatchesList and shows either the list or, via handleException, the no-data panel.
 * The screen is reported to analytics only once the fragment is both started and visible to the
 * user.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.ChampDetailsMatches;
import com.renvodex.reyada.engine.caching.database.entities.ChampInfo;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.champs.details.adapters.MatchesRecycleViewAdapter;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class ChampDetailsMatchesFragment extends ServiceFragment {

    @BindView(R.id.loading_progress)
    ProgressBar mLoadingBar;
    @BindView(R.id.recyclesMatchesCardList)
    RecyclerView mRecycleMatchesRecycleView;
    @BindView(R.id.tv_no_data)
    NestedScrollView mTvNoData;
    @BindView(R.id.noDataText)
    NotoKufiArabicRegularTextView mTvNoMatches;
    /*
     * The Matches List containing all Matches in that group that would
	 * be show in the matches List
	 */
    private ArrayList<Matches> mMatchesList;
    private ChampInfo mInfo;
    private FragmentActivity mContext;
    private boolean isRunning;
    private View mView;
    private int mChampId;
    private boolean isStarted = false;
    private boolean isVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The arguments must hold champ_id, and a missing key reads as 0; onCreateView reads it
        // again.
        mChampId = getArguments().getInt("champ_id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            mView = inflater.inflate(R.layout.fragment_champ_details_matches_new, container, false);
            mChampId = getArguments().getInt("champ_id");
            initializeViews(mView);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UIManager.checkChampSponsor((CustomFragmentActivity) mContext, mChampId,
                (ImageView) mView.findViewById(R.id.sponsor_img));
        isRunning = true;
        executeService("23", false);
    }

    private void initializeViews(View view) {
        ButterKnife.bind(this, view);
        mTvNoMatches.setText(getString(R.string.no_matches));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the framework's own state is saved, so after recreation onActivityCreated fetches
        // the matches again.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String aRequestId) {
        ArrayMap<String, String> lParams = new ArrayMap<String, String>();
        lParams.put("id", String.valueOf(mChampId));
        return lParams;
    }

    @Override
    protected void sendDataTobeShown(Object aData, String aRequestId) {
        /* Cast the Data Object to Format of the fetched data */
        fillingViews((ChampDetailsMatches) aData);
    }

    private void fillingViews(ChampDetailsMatches aData) {
        // The list is rebuilt on every response, so a repeated response replaces the rows rather
        // than adding to them.
        mMatchesList = new ArrayList<Matches>();
        try {
            if (aData.getMatches().getMainMatches().size() > 0) {
                // Section headers are Matches items built from a string resource id, and they sit
                // in the same list as real matches. For example, 2 main, 0 live, 3 fixtures and 0
                // results give 8 items: the main title, 2 matches, the fixtures title, 3 matches
                // and the more-fixtures item.
                Matches lTitleItem = new Matches(R.string.main_matches_title);
                mMatchesList.add(lTitleItem);
                mMatchesList.addAll(aData.getMatches().getMainMatches());
            }
            if (aData.getMatches().getLiveMatches().size() > 0) {
                Matches lTitleItem = new Matches(R.string.live_matches_title);
                mMatchesList.add(lTitleItem);
                mMatchesList.addAll(aData.getMatches().getLiveMatches());
            }
            if (aData.getMatches().getFixturesMatches().size() > 0) {
                Matches lTitleItem = new Matches(R.string.fixures_matches_title);
                mMatchesList.add(lTitleItem);
                mMatchesList.addAll(aData.getMatches().getFixturesMatches());
                // Only the fixtures and results sections end with a "more" item.
                Matches lMoreItem = new Matches(R.string.more_fixures_matches_title);
                mMatchesList.add(lMoreItem);
            }
            if (aData.getMatches().getResultsMatches().size() > 0) {
                Matches lTitleItem = new Matches(R.string.results_matches_title);
                mMatchesList.add(lTitleItem);
                mMatchesList.addAll(aData.getMatches().getResultsMatches());
                Matches lMoreItem = new Matches(R.string.more_results_matches_title);
                mMatchesList.add(lMoreItem);
            }
            // The same four sizes are checked again; when all are 0, handleException(null) shows
            // the no-data panel, just as on a failed request.
            if (aData.getMatches().getResultsMatches().size() > 0 || aData.getMatches().getFixturesMatches().size() > 0
                    || aData.getMatches().getLiveMatches().size() > 0 || aData.getMatches().getMainMatches().size() > 0) {
                // mInfo must be set before initializeRecycleView, which hands it to the adapter.
                mInfo = aData.getInfo();
                initializeRecycleView();
                // Nested scrolling moves to the list together with visibility; handleException
                // moves it back to the no-data panel.
                UIUtilities.disableScrollViewNestedScrollable(mTvNoData);
                UIUtilities.makeScrollViewNestedScrollable(mRecycleMatchesRecycleView);
                mTvNoData.setVisibility(View.GONE);
                mLoadingBar.setVisibility(View.GONE);
                mRecycleMatchesRecycleView.setVisibility(View.VISIBLE);
            } else {
                handleException(null);
            }
        } catch (NullPointerException e) {
            // A null payload, matches object or section list ends up here; the list and no-data
            // views stay as they were, and the loading bar is still hidden below.
            e.printStackTrace();
        }
        mLoadingBar.setVisibility(View.GONE);
    }

    private void initializeRecycleView() {
        // A new adapter is created and attached on every response, backed by the freshly built
        // mMatchesList.
        final MatchesRecycleViewAdapter lRvAdapter = new MatchesRecycleViewAdapter(mMatchesList, mInfo, mContext);
        LinearLayoutManager lLayoutManager = new LinearLayoutManager(mContext);
        mRecycleMatchesRecycleView.setLayoutManager(lLayoutManager);
        mRecycleMatchesRecycleView.setAdapter(lRvAdapter);
    }

    @Override
    protected void handleException(ServiceException aException) {
        mLoadingBar.setVisibility(View.GONE);
        UIUtilities.disableScrollViewNestedScrollable(mRecycleMatchesRecycleView);
        UIUtilities.makeScrollViewNestedScrollable(mTvNoData);
        mTvNoData.setVisibility(View.VISIBLE);
        mRecycleMatchesRecycleView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and setUserVisibleHint each check the other's flag, so whichever happens second
        // sends the screen view: a page made visible before start sends it here, and one made
        // visible after start sends it in setUserVisibleHint.
        isStarted = true;
        if (isVisible && getActivity() != null)
            GoogleAnalyticsUtilities.setTracker(getActivity(), "Championships Main Matches Screen", mChampId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Hiding the page only clears isVisible; nothing is sent.
        if (isStarted && isVisibleToUser && getActivity() != null)
            GoogleAnalyticsUtilities.setTracker(getActivity(), "Championships Main Matches Screen", mChampId);
    }
}
