/*
 * Shows a championship's fixtures as a list that grows one page at a time, plus a rounds spinner
 * that opens a separate screen for the chosen round. The first page is requested in
 * onActivityCreated. Each response reaches sendDataTobeShown and then fillingView, which appends
 * its matches, advances mCurrentPageNumber and attaches a scroll listener that requests the next
 * page. getUiData reads the counter when a request is built, so the counter may move only after a
 * page has been appended. On recreation the saved response, match list and counter are replayed
 * instead of fetching again.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.ChampAllResultsFixtures;
import com.renvodex.reyada.engine.caching.database.entities.ChampInfo;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.Round;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.champs.details.adapters.MatchesRecycleViewAdapter;
import com.renvodex.reyada.ui.activities.champs.details.adapters.RoundsAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;

public class ChampAllFixturesFragment extends ServiceFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Static, so one counter is shared by all instances of this fragment, and onCreate resets it
     * to 0 whenever an instance is created.
     */
    private static int mCurrentPageNumber = 0;
    @BindView(R.id.lists_lay)
    RecyclerView mMatchesListView;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingBar;
    @BindView(R.id.spinner_lay)
    LinearLayout mSpinnerLayout;
    @BindView(R.id.rounds)
    Spinner mRoundSpinner;
    private RecyclerView.Adapter mAdapter;
    private FragmentActivity mContext;
    private int mChampId;
    /**
     * Reported through isRunning(). It is set before each request and cleared when a non-empty
     * page arrives or a request fails.
     */
    private boolean isRunning;
    private View mView;
    private int mSelectedRound;
    private RoundsAdapter mRoundsAdapter;
    /**
     * Every match appended so far, in page order. This list is passed to
     * MatchesRecycleViewAdapter, and later pages are added to it before notifyDataSetChanged.
     */
    private ArrayList<Matches> mMatchesList;
    private ArrayList<Round> mRoundsList;
    /**
     * Last response received. It is saved so that a recreated fragment can tell how many matches
     * its final page contributed.
     */
    private ChampAllResultsFixtures mChampAllResultsFixturesObj;
    /**
     * Guards the scroll listener. It is true from the moment a scroll starts a request until
     * fillingView appends a non-empty page or handleException runs, so scrolls in between start
     * nothing.
     */
    private boolean isFlagLoading;
    private ChampInfo mChampInfoObj;


    private Gson mGson = new Gson();

    public static Fragment newInstance() {
        Fragment fragment = new ChampAllFixturesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paging starts at page 0 for a new fragment; a recreated one restores its saved page.
        mCurrentPageNumber = 0;
        // Round numbers start at 1, and fillingView turns this into spinner position
        // mSelectedRound - 1.
        mSelectedRound = 1;
        mContext = getActivity();
        mChampInfoObj = GApplication.getChampInfo();
        // If the application holds no ChampInfo, the champ id falls back to 0 and that 0 is sent
        // as the id in every request.
        mChampId = (mChampInfoObj == null) ? 0 : mChampInfoObj.getChamp_id();
        GoogleAnalyticsUtilities.setTracker(mContext, "Championships All Fixtures Screen", mChampId);
        mMatchesList = new ArrayList<>();
        mRoundsList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation fails, the error is only printed and mView is returned as it stands, which
        // is null on a first creation.
        try {
            mView = inflater.inflate(R.layout.fragment_all_champ_fixtures_results, container, false);
            viewInit(mView);
        } catch (OutOfMemoryError | InflateException e) {
            e.printStackTrace();
        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UIManager.checkChampSponsor((CustomFragmentActivity) mContext, mChampId, (ImageView) mView.findViewById(R.id.sponsor_img));

        // A fresh start fetches page 0; a restored fragment rebuilds from the saved JSON without
        // calling executeService.
        if (savedInstanceState == null) {
            isRunning = true;
            executeService("25", false);
        } else {
            ChampAllResultsFixtures fixtureObj = mGson.fromJson(savedInstanceState.getString("champDetailsMatches"), ChampAllResultsFixtures.class);
            ArrayList<Matches> savedMatches = mGson.fromJson(savedInstanceState.getString("champAllMatches"), new TypeToken<ArrayList<Matches>>() {}.getType());
            if (savedMatches != null) {
                mMatchesList.addAll(savedMatches);
            }
            mCurrentPageNumber = savedInstanceState.getInt("champPageNumber", 0);
            // fillingView will append the saved response's matches again and increment the
            // counter, so that last page is first cut off the restored list and the counter is
            // stepped back. Example: 50 saved matches, a last page of 25 and counter 2 become 25
            // matches and counter 1. Replaying the response then brings them back to 50 matches
            // and counter 2.
            if (fixtureObj != null && !mMatchesList.isEmpty()) {
                int lastPageSize = fixtureObj.getItems().getMatches().size();
                // The bounds check keeps subList in range. If the saved page is empty or larger
                // than the list, nothing is trimmed and the counter stays as saved.
                if (lastPageSize > 0 && lastPageSize <= mMatchesList.size()) {
                    mMatchesList.subList(mMatchesList.size() - lastPageSize, mMatchesList.size()).clear();
                    mCurrentPageNumber--;
                }
            }
            // With a null saved response this does nothing, so no adapter is set.
            sendDataTobeShown(fixtureObj, "25");
        }
    }

    private void viewInit(View view) {
        ButterKnife.bind(this, view);
        // ButterKnife.bind must run first so that mSpinnerLayout is set. The rounds row then comes
        // from a separate layout inflated without a parent, and its rounds_lay is placed inside
        // the spinner container.
        View v = LayoutInflater.from(mContext).inflate(R.layout.footer_champs_rounds, null);
        RelativeLayout rl = v.findViewById(R.id.rounds_lay);
        mSpinnerLayout.addView(rl);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The most recent response, all matches shown and the page counter are kept.
        String fixtureResultsGson = mGson.toJson(mChampAllResultsFixturesObj);
        outState.putString("champDetailsMatches", fixtureResultsGson);
        outState.putString("champAllMatches", mGson.toJson(mMatchesList));
        outState.putInt("champPageNumber", mCurrentPageNumber);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String tag) {
        ArrayMap<String, String> data = new ArrayMap<>();
        // The page value is read when the request is built, so it must already point at the next
        // page when executeService runs.
        data.put("id", String.valueOf(mChampId));
        data.put("page", String.valueOf(mCurrentPageNumber));
        return data;
    }

    @Override
    protected void sendDataTobeShown(Object data, String tag) {
        ChampAllResultsFixtures fetchDetailsResponse = (ChampAllResultsFixtures) data;
        // A null response leaves the screen as it is, including the loading bar.
        if (fetchDetailsResponse != null) {
            fillingView(fetchDetailsResponse);
        }
    }

    private void fillingView(ChampAllResultsFixtures champDetailsData) {
        mChampAllResultsFixturesObj = champDetailsData;
        ArrayList<Matches> matchesList = new ArrayList<>();
        matchesList.addAll(champDetailsData.getItems().getMatches());
        // The round list is replaced on every page, but the spinner adapter is built only once
        // from the first response's list; onItemSelected passes on the latest list.
        mRoundsList = champDetailsData.getRounds();

        //Setting Spinner Adapter from Round List
        if (mRoundsAdapter == null) {
            mRoundsAdapter = new RoundsAdapter(mContext, mRoundsList);
            mRoundSpinner.setAdapter(mRoundsAdapter);
            mRoundSpinner.setSelection(mSelectedRound - 1, false);
            mRoundSpinner.setOnItemSelectedListener(this);
        } else {
            // Later responses reset mSelectedRound to 1 without changing the spinner.
            mSelectedRound = 1;
        }

        // An empty page leaves the counter and both flags untouched. After a scroll-triggered
        // request that returns nothing, isFlagLoading stays true and scrolling requests no more
        // pages.
        if (matchesList.size() > 0) {
            mMatchesList.addAll(matchesList);
            if (mAdapter == null) {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                mMatchesListView.setLayoutManager(mLayoutManager);
                mAdapter = new MatchesRecycleViewAdapter(mMatchesList, getActivity(), mContext);
                mMatchesListView.setAdapter(mAdapter);
                // Registered once, together with the first adapter. Any scroll callback while no
                // page is loading and rows are laid out requests the next page, whatever the
                // scroll position.
                mMatchesListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        if (!isFlagLoading && mMatchesListView.getChildCount() != 0) {
                            isFlagLoading = true;
                            isRunning = true;
                            executeService("25", false);
                        }
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }

            mAdapter.notifyDataSetChanged();
            isFlagLoading = false;
            isRunning = false;
            // Advanced only after the page is appended, so the next getUiData asks for the
            // following page; after pages 0 and 1 the counter is 2.
            mCurrentPageNumber++;
        }
        mLoadingBar.setVisibility(View.GONE);
        mMatchesListView.setVisibility(View.VISIBLE);
        mSpinnerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleException(ServiceException exception) {
        // Both flags are cleared, so the next scroll retries the same page, since the counter was
        // not advanced.
        Toast.makeText(mContext, exception.getMessage(), Toast.LENGTH_LONG).show();
        isFlagLoading = false;
        isRunning = false;
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRunningTasks();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Matches matchesObj = (Matches) adapterView.getItemAtPosition(position);
        UIManager.startMatchesDetailsActivity(mContext, matchesObj.getID());
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The round id comes from the spinner adapter's item id, not from the position. Both
            // values are passed, with the latest rounds list and champ info, to open the per-round
            // screen.
            mSelectedRound = (int) adapterView.getAdapter().getItemId(position);
            UIManager.startChampAllMatchesActivity(mContext, mSelectedRound, position, mRoundsList,mChampInfoObj);
            Logger.Log_V("selectedRound 1:" + mSelectedRound);
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
