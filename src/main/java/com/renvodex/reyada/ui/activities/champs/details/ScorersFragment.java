/*
 * Shows a championship's top scorers in a RecyclerView that requests further pages as the user
 * scrolls down. Each request "12" sends the champ id and mCurrentPageNumber. fillScorersView
 * builds the adapter on the first result and appends later ones. A fresh non-empty page also
 * extends mAllScorersData, advances the page number and reopens loading. isFlagLoading blocks a
 * second page request while one is pending. The accumulated list and page number go into the saved
 * state, so recreation rebuilds the list without a request. Failures show a toast.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Player;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.champs.details.adapters.ScorersAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ScorersFragment extends ServiceFragment {

    /**
     * Page index sent as "page"; it starts at 0 and rises only after a fresh, non-empty page.
     */
    private int mCurrentPageNumber = 0;
    /**
     * view binding
     */
    @BindView(R.id.items_list)
    RecyclerView mRvScorers;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.emptyScorers)
    NestedScrollView mEmptyView;
    @BindView(R.id.bottomPb)
    ProgressBar mBottomPb;
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());

    private Context mContext;
    /**
     * Every player received so far, in order; it is saved with the page number so recreation can
     * rebuild the list.
     */
    private ArrayList<Player> mAllScorersData;
    private View mScorersView;
    private int mChampId;
    /**
     * True from a scroll-triggered request until a non-empty page arrives. An empty page leaves it
     * true, so scrolling asks for no more pages.
     */
    private boolean isFlagLoading;
    private ScorersAdapter mScorersAdapter;
    private boolean isRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mChampId = getArguments().getInt("champ_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            /** inflating the layout */
            mScorersView = inflater.inflate(R.layout.score_fragment_layout,
                    container, false);
            /** init views */
            initView();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (InflateException e) {
            e.printStackTrace();
        }

        return mScorersView;
    }

    private void initView() {
        ButterKnife.bind(this, mScorersView);
        mRvScorers
                .addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only downward scrolls count, and the check below fires within two items
                        // of the end. Example: with 50 items, 8 children on screen and the first
                        // visible at 40, 8 + 40 = 48 reaches 50 - 2, so the next page is
                        // requested.
                        if (dy > 0) {
                            // load the next page when scrolling down near the end of the list
                            if ((mLinearLayoutManager.getChildCount() + mLinearLayoutManager.findFirstVisibleItemPosition()) >= (mLinearLayoutManager.getItemCount() - 2)) {
                                // Stops repeated scroll events from issuing the same page request
                                // twice.
                                if (!isFlagLoading) {
                                    mBottomPb.setVisibility(View.VISIBLE);
                                    isFlagLoading = true;
                                    isRunning = true;
                                    executeService("12", false);
                                }
                            }
                        }
                    }
                });
        UIUtilities.makeScrollViewNestedScrollable(mRvScorers);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a CustomFragmentActivity or the cast throws.
        UIManager.checkChampSponsor((CustomFragmentActivity) getActivity(),
                mChampId,
                (ImageView) mScorersView.findViewById(R.id.sponsor_img));
        if (savedInstanceState != null) {
            // On recreation the saved page number and list come back. isSaved true shows them
            // without adding them to mAllScorersData again or advancing the page.
            mCurrentPageNumber = savedInstanceState.getInt(
                    "current_page_number", 0);
            Type scorersType = new TypeToken<ArrayList<Player>>() {
            }.getType();
            mAllScorersData = gson.fromJson(
                    savedInstanceState.getString("champ_scorers"), scorersType);
            fillScorersView(mAllScorersData, true);
        } else {
            // Starts with an empty list so later addAll calls have a list to extend.
            mAllScorersData = new ArrayList<>();
            isRunning = true;
            executeService("12", false);
        }
    }

    /**
     * Declared below its first use but set at construction, before any lifecycle method reads it.
     */
    private Gson gson = new Gson();

    @Override
    protected ArrayMap<String, String> getUiData(String processId) {

        ArrayMap<String, String> requestPrams = new ArrayMap<>();
        requestPrams.put("page", String.valueOf(mCurrentPageNumber));
        requestPrams.put("id", String.valueOf(mChampId));
        return requestPrams;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("champ_scorers", gson.toJson(mAllScorersData));
        outState.putInt("current_page_number", mCurrentPageNumber);
    }

    @Override
    protected void sendDataTobeShown(Object data, String processId) {
        fillScorersView((ArrayList<Player>) data, false);

    }

    @SuppressWarnings({"unchecked"})
    private void fillScorersView(ArrayList<Player> data, boolean isSaved) {
        if (data != null) {
            ArrayList<Player> scorersData = data;
            // The adapter is created on the first non-null result; later results are appended
            // through addMoreScorers.
            if (mScorersAdapter == null) {
                mScorersAdapter = new ScorersAdapter(
                        (Activity) mContext, scorersData);
                mRvScorers.setLayoutManager(mLinearLayoutManager);
                mRvScorers.setAdapter(mScorersAdapter);
            } else
                mScorersAdapter.addMoreScorers(scorersData);

            // The empty view appears only when the adapter holds no scorer at all, not when a
            // later page comes back empty.
            if (mScorersAdapter.getItemCount() == 0) {
                mRvScorers.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Only fresh, non-empty pages update the saved list and page number; restored data or
            // an empty page just hide the bottom bar.
            if (scorersData.size() > 0 && !isSaved) {
                try {
                    mAllScorersData.addAll(scorersData);
                    // Example: page 0 arrives with 20 players, the number becomes 1, and the next
                    // scroll request asks for page 1.
                    mCurrentPageNumber++;
                    isFlagLoading = false;
                } catch (NullPointerException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }else
                mBottomPb.setVisibility(View.GONE);
        }
        // The list is made visible unless an adapter exists and is empty, so a null first result
        // still leaves the adapter-less list visible.
        if (mScorersAdapter == null || mScorersAdapter.getItemCount() > 0)
            mRvScorers.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        mBottomPb.setVisibility(View.GONE);
        // Cleared for every result, null included.
        isRunning = false;
    }

    @Override
    protected void handleException(ServiceException exception) {
        // exception must be non-null here. Neither isRunning nor isFlagLoading is reset, so after
        // a failed request no further page is requested.
        Toast.makeText(mContext, exception.getMessage(), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled on stop and again on detach.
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

    /**
     * Analytics fires once both flags are true; isStarted is never reset, so after the first start
     * a visibility change alone reports.
     */
    private boolean isStarted = false;
    private boolean isVisible = false;

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (isVisible && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(),
                    "Scorers Screen", mChampId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isStarted && isVisibleToUser && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(),
                    "Scorers Screen", mChampId);
        }
    }
}
