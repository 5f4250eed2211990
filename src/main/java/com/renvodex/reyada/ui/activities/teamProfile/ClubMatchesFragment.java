/*
 * Shows a club's matches as one list split into sections. Once the view is bound,
 * onActivityCreated requests the data. The result arrives in sendDataTobeShown, which flattens the
 * main, live, fixture and result groups into a single list, putting a header entry before each
 * non-empty group, and hands that list to the adapter. When every group is empty, or the data
 * holds a null, handleException swaps in the no-data view instead. The analytics call runs only
 * once the fragment is both started and visible, from whichever of onStart or setUserVisibleHint
 * sees the second of the two.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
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
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.activities.champs.details.adapters.MatchesRecycleViewAdapter;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class ClubMatchesFragment extends ServiceFragment {

    @BindView(R.id.loading_progress)
    ProgressBar mLoadingBar;
    @BindView(R.id.recyclesMatchesCardList)
    RecyclerView mRecycleMatchesRecycleView;
    @BindView(R.id.tv_no_data)
    NestedScrollView mTvNoData;
    @BindView(R.id.noDataText)
    NotoKufiArabicRegularTextView mTvNoMatches;

    /**
     * Rebuilt from scratch for every result. It holds header entries, each a Matches made from a
     * title string resource, and each header is followed by that group's matches.
     */
    private ArrayList<Matches> mMatchesArrayList;
    private FragmentActivity mContext;
    /**
     * Set to true when the activity is created and never cleared in this class. It is handed to
     * the base class through isRunning().
     */
    private boolean isRunning;
    private View mView;
    private ChampInfo mInfo;

    private int mClubID;
    /**
     * This flag and isVisible together gate the analytics call, so the tracker is set only when
     * the fragment is both started and shown.
     */
    private boolean isStarted = false;
    private boolean isVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // getArguments() must be non-null. Bundle.getInt returns 0 when "clubID" is absent.
        mClubID = getArguments().getInt("clubID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Out-of-memory and inflation errors are printed and swallowed. mView then stays null, so
        // the fragment has no view and the @BindView fields are never bound.
        try {
            mView = inflater.inflate(R.layout.fragment_champ_details_matches_new,
                    container, false);
            Bundle matchesArguments = getArguments();
            mClubID = matchesArguments.getInt("clubID");
            initializeViews(mView);
        } catch (OutOfMemoryError | InflateException e) {
            e.printStackTrace();

        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isRunning = true;
        // mLoadingBar is non-null only if binding ran, so a failed inflation skips the request
        // instead of failing later in fillingViews.
        if (mLoadingBar != null) {
            executeService("37", false);
        }
    }


    private void initializeViews(View mView) {
        ButterKnife.bind(ClubMatchesFragment.this, mView);
        mTvNoMatches.setText(getString(R.string.no_matches));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // No matches data is saved, so after the view is recreated onActivityCreated requests
        // everything again.
        super.onSaveInstanceState(outState);
    }


    @Override
    protected ArrayMap<String, String> getUiData(String serviceId) {
        // serviceId is ignored, so every request carries the same single "clubID" parameter.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("clubID", String.valueOf(mClubID));
        return map;
    }

    @Override
    protected void sendDataTobeShown(Object data, String serviceId) {
        // The cast assumes every delivered result is a ChampDetailsMatches. Any other type throws
        // ClassCastException.
        fillingViews((ChampDetailsMatches) data);
    }

    /**
     * Sections are added in a fixed order: main, live, fixtures, results. For example, 0 main, 2
     * live, 0 fixture and 3 result matches give [live header, 2 live, results header, 3 results],
     * 7 entries in all.
     */
    private void fillingViews(ChampDetailsMatches champDetailsMatches) {
        mMatchesArrayList = new ArrayList<>();
        try {

            if (champDetailsMatches.getMatches().getMainMatches().size() > 0) {
                Matches match = new Matches(R.string.main_matches_title);
                mMatchesArrayList.add(match);
                mMatchesArrayList.addAll(champDetailsMatches.getMatches().getMainMatches());
            }

            if (champDetailsMatches.getMatches().getLiveMatches().size() > 0) {
                Matches match = new Matches(R.string.live_matches_title);
                mMatchesArrayList.add(match);
                mMatchesArrayList.addAll(champDetailsMatches.getMatches().getLiveMatches());
            }

            if (champDetailsMatches.getMatches().getFixturesMatches().size() > 0) {
                Matches match = new Matches(R.string.fixures_matches_title);
                mMatchesArrayList.add(match);
                mMatchesArrayList.addAll(champDetailsMatches.getMatches().getFixturesMatches());

            }

            if (champDetailsMatches.getMatches().getResultsMatches().size() > 0) {
                Matches match = new Matches(R.string.results_matches_title);
                mMatchesArrayList.add(match);
                mMatchesArrayList.addAll(champDetailsMatches.getMatches().getResultsMatches());


            }
            // True exactly when at least one section was added above, so the list is shown only
            // when it has real matches.
            if (champDetailsMatches.getMatches().getResultsMatches().size() > 0 || champDetailsMatches.getMatches().getFixturesMatches().size() > 0 || champDetailsMatches.getMatches().getLiveMatches().size() > 0 || champDetailsMatches.getMatches().getMainMatches().size() > 0) {
                mInfo = champDetailsMatches.getInfo();

                initializeRecycleView();


                // Nested scrolling is moved from the no-data view to the list, so only the visible
                // one scrolls with its parent.
                UIUtilities.disableScrollViewNestedScrollable(mTvNoData);
                UIUtilities.makeScrollViewNestedScrollable(mRecycleMatchesRecycleView);

                mTvNoData.setVisibility(View.GONE);
                mLoadingBar.setVisibility(View.GONE);
                mRecycleMatchesRecycleView.setVisibility(View.VISIBLE);
            } else {
                // There is no service exception here, so null is passed. handleException never
                // reads its argument.
                handleException(null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            handleException(null);
        }

        // The loading bar is hidden on every path, success or not.
        mLoadingBar.setVisibility(View.GONE);

    }

    private void initializeRecycleView() {
        MatchesRecycleViewAdapter adapter =
                new MatchesRecycleViewAdapter(mMatchesArrayList, mInfo, mContext);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecycleMatchesRecycleView.setLayoutManager(mLayoutManager);
        mRecycleMatchesRecycleView.setAdapter(adapter);
    }

    @Override
    protected void handleException(ServiceException e) {
        // Mirrors the success branch of fillingViews: the no-data view gets nested scrolling and
        // visibility, and the list is hidden.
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
        isStarted = true;
        // The activity may be gone, hence the null check before tracking.
        if (isVisible && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Matches", mClubID);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before or after onStart. Each side checks the other's
        // flag so that tracking fires once both are true.
        isVisible = isVisibleToUser;
        if (isStarted && isVisible && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Matches", mClubID);
        }
    }
}
