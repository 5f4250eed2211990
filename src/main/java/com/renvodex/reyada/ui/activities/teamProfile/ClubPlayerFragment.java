/*
 * Shows a club's players in a paged list. The first page is requested when the activity is
 * created, and the scroll listener requests later pages as the user nears the end. Each page
 * arrives in sendDataTobeShown and passes through fillScorersView, which creates the adapter on
 * the first page and afterwards appends only players whose names are not yet listed. The received
 * list and the next page number are saved as JSON and an int, so a restored fragment can rebuild
 * the list without a request. isFlagLoading and isRunning are shared by the scroll listener, the
 * result path and the error path, and pending work is cancelled on stop and detach.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.activities.champs.details.adapters.ScorersAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class ClubPlayerFragment extends ServiceFragment {

    @BindView(R.id.items_list)
    RecyclerView mRvScorers;

    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;

    @BindView(R.id.emptyScorers)
    NestedScrollView mEmptyView;

    @BindView(R.id.bottomPb)
    ProgressBar mBottomPb;
    /**
     * Created from the first non-null result or from the restored list. Later pages only append to
     * it.
     */
    private ScorersAdapter mScorersAdapter;
    private Context mContext;
    private boolean isRunning;
    private View mScorersView;
    /**
     * Holds every page exactly as delivered, before the name filter, so it can contain names the
     * adapter skipped. It is what gets saved and restored.
     */
    private ArrayList<Player> mAllScorersListData;//Save current status
    /**
     * The scroll listener reads its counts, and they reflect the list only after fillScorersView
     * attaches it to the RecyclerView.
     */
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
    private Gson mGson = new Gson();
    /**
     * The page to request next. It starts at 1 and is advanced only after a non-empty page that
     * was freshly received.
     */
    private int mCurrentPageNumber = 1;
    private boolean isFlagLoading;
    private int mClubID;

    private boolean isStarted = false;
    private boolean isVisible = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle scorers = getArguments();
        // Bundle.getInt gives 0 when "clubID" is absent, and getArguments() must be non-null.
        mClubID = scorers.getInt("clubID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation errors are printed and swallowed, leaving a null view and unbound fields.
        try {
            mScorersView = inflater.inflate(R.layout.score_fragment_layout,
                    container, false);
            initView();
        } catch (OutOfMemoryError | InflateException e) {
            e.printStackTrace();
        }
        return mScorersView;
    }

    private void initView() {
        // Binding must come first because mRvScorers, used just below, is a bound field.
        ButterKnife.bind(ClubPlayerFragment.this, mScorersView);

        // This is code for infinite pagination
        mRvScorers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load, so scrolling back up never requests a
                // page.
                if (dy > 0) {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = mLinearLayoutManager
                            .findFirstVisibleItemPosition();
                    // Loads when the last visible row is within 2 of the end. For example, with 11
                    // items, the first visible at 5 and 4 visible, 9 >= 9 triggers a load.
                    // isFlagLoading blocks repeat requests and is cleared when a non-empty
                    // page arrives or a request fails, so an empty page stops further paging.
                    if ((visibleItemCount + pastVisiblesItems >= totalItemCount - 2)
                            && !isFlagLoading) {
                        mBottomPb.setVisibility(View.VISIBLE);
                        isFlagLoading = true;
                        isRunning = true;
                        // the page number already points at the next page after the last load
                        executeService("38", false);
                    }
                }
            }
        });

        // Lets the list scroll together with an enclosing scrolling parent.
        UIUtilities.makeScrollViewNestedScrollable(mRvScorers);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start page 1 is requested. On restore, the page number (default 0) and the
        // accumulated list come from the saved state, and a request is made only if that list is empty.
        if (savedInstanceState == null) {
            mAllScorersListData = new ArrayList<>();
            isRunning = true;
            executeService("38", false);
        } else {
            // On restore the value comes from the saved state, with 0 as the default when the key
            // is missing.
            mCurrentPageNumber = savedInstanceState.getInt(
                    "current_page_number", 0);
            //  This is code for list of scorers initialized from savedInstanceOnSate before paused state
            mAllScorersListData = mGson.fromJson(savedInstanceState.getString("champ_scorers"), new TypeToken<ArrayList<Player>>() {
            }.getType());
            if (mAllScorersListData == null || mAllScorersListData.isEmpty()) {
                mAllScorersListData = new ArrayList<>();
                isRunning = true;
                executeService("38", false);
                return;
            }
            // Passing true keeps the restored players from being added to mAllScorersListData a
            // second time and leaves the page number unchanged.
            fillScorersView(mAllScorersListData, true);
        }
    }


    @Override
    protected ArrayMap<String, String> getUiData(String serviceId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("page", String.valueOf(mCurrentPageNumber));
        // Eleven players per page, whatever the scroll position.
        map.put("pageSize", "11");
        map.put("clubID", String.valueOf(mClubID));
        return map;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole received list is stored as a single JSON string under "champ_scorers".
        outState.putString("champ_scorers", mGson.toJson(mAllScorersListData));
        outState.putInt("current_page_number", mCurrentPageNumber);
    }

    @Override
    protected void sendDataTobeShown(Object data, String serviceId) {
        // Unchecked cast: the service result is expected to be an ArrayList of Player.
        ArrayList<Player> newList = (ArrayList<Player>) data;
        fillScorersView(newList, false);
    }

    /**
     * Players are matched by name only. For example, if the adapter holds A and B and a page
     * brings B and C, only C is appended. mAllScorersListData still gains both B and C, and the
     * page number rises by one.
     */
    private void fillScorersView(ArrayList<Player> mScorersList, boolean isRestoredData) {
        if (mScorersList != null) {
            if (mScorersAdapter == null) {
                mScorersAdapter = new ScorersAdapter((Activity) mContext,
                        mScorersList);
                mRvScorers.setLayoutManager(mLinearLayoutManager);
                mRvScorers.setAdapter(mScorersAdapter);

            } else {
                ArrayList<Player> filteredList = new ArrayList<>();
                ArrayList<String> listForCheckingDuplication = new ArrayList<>();
                for (int i = 0; i < mScorersAdapter.getItemCount(); i++) {

                    listForCheckingDuplication.add(mScorersAdapter.getItem(i).getPlayer_name());
                }
                for (int i = 0; i < mScorersList.size(); i++) {
                    if (!listForCheckingDuplication.contains(mScorersList.get(i).getPlayer_name())) {
                        filteredList.add(mScorersList.get(i));
                    }
                }
                mScorersAdapter.addMoreScorers(filteredList);
            }

            if (mScorersAdapter.getItemCount() == 0) {
                mRvScorers.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }

            // A restored list leaves the counter and the saved list untouched, since both already
            // came from the saved state.
            if (mScorersList.size() > 0 && !isRestoredData) {
                try {
                    mAllScorersListData.addAll(mScorersList);
                    mCurrentPageNumber += 1;
                    isFlagLoading = false;
                } catch (NullPointerException | IllegalStateException e) {
                    e.printStackTrace();

                }
            } else {
                mBottomPb.setVisibility(View.GONE);
            }
        }
        mLoadingProgress.setVisibility(View.GONE);
        mRvScorers.setVisibility(View.VISIBLE);
        mBottomPb.setVisibility(View.GONE);
        // Cleared after every delivery, so the base class sees no request in progress.
        isRunning = false;
    }

    @Override
    protected void handleException(ServiceException e) {

        // Shows the error text to the user. Both flags are cleared and the page number is not
        // advanced, so the next qualifying scroll requests the same page again.
        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
        mLoadingProgress.setVisibility(View.GONE);
        mBottomPb.setVisibility(View.GONE);
        isFlagLoading = false;
        isRunning = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls the inherited cancelRunningTasks so pending requests are dropped once the fragment
        // is no longer visible. onDetach repeats the same call.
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
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (isVisible && getActivity() != null) {
            // The tracker is set only after both onStart and a visible hint have happened, in
            // either order.
            GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Players", mClubID);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isStarted && isVisible && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Players", mClubID);
        }
    }
}
