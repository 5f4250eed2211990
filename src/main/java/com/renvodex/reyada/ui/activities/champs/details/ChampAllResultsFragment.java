/*
 * Shows a championship's results as a list that grows page by page, with a rounds spinner that
 * opens another screen for the chosen round. onActivityCreated starts request "24" or restores
 * saved state, and getUiData supplies the champ id and current page for that request.
 * sendDataTobeShown, which is also called directly on restore, passes a ChampAllResultsFixtures to
 * fillingView. fillingView appends the page's rows, builds the adapters once and advances the page
 * counter, and the scroll listener it installs requests the next page. isFlagLoading keeps
 * scrolling from starting a second request while one is pending, and handleException clears it so
 * a later scroll retries the same page.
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

import java.util.ArrayList;

public class ChampAllResultsFragment extends ServiceFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * The counter is static, so every instance of this fragment shares it. onCreate resets it to
     * 0, getUiData sends it as the page parameter, and fillingView adds one after each non-empty
     * page.
     */
    private static int mCurrentPageNumber = 0;
    private Gson mGson = new Gson();
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingBar;
    @BindView(R.id.lists_lay)
    RecyclerView mMatchesListView;
    @BindView(R.id.spinner_lay)
    LinearLayout mSpinnerLayout;
    /*
     * The Matches List containing all Matches in that group that would
	 * be show in the matches List
	 */
    private ArrayList<Matches> mMatchesList;

    /**
     * This is a 1-based round number: the spinner first shows position mSelectedRound - 1, and a
     * selection overwrites the value with the adapter's item id.
     */
    private int mSelectedRound;
    private ArrayList<Round> mRoundsList;
    private int mChampId;
    private View mView;
    private ChampInfo mChampInfoObj;
    private FragmentActivity mContext;
    /**
     * isFlagLoading blocks further scroll-triggered requests until a page arrives or fails;
     * isRunning is the value that isRunning() reports.
     */
    private boolean isFlagLoading, isRunning;
    private ChampAllResultsFixtures mChampAllResultsFixturesObj;

    private RecyclerView.Adapter mRvAdapter;
    private RoundsFooterViewClass mRoundsFooterViewClass;
    private View mRoundsFooterView;

    private RoundsAdapter mRoundsAdapter;

    /**
     * No arguments are put in the bundle; onCreate reads the championship from GApplication
     * instead.
     */
    public static Fragment newInstance() {
        Fragment lFragment = new ChampAllResultsFragment();
        lFragment.setArguments(new Bundle());
        return lFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentPageNumber = 0;
        mSelectedRound = 1;
        mContext = getActivity();
        mChampInfoObj = GApplication.getChampInfo();
        // Without a current ChampInfo the id falls back to 0, which is then sent as the id
        // parameter and to analytics.
        mChampId = mChampInfoObj != null ? mChampInfoObj.getChamp_id() : 0;
        GoogleAnalyticsUtilities.setTracker(mContext, "Championships All Results Screen", mChampId);
        mMatchesList = new ArrayList<Matches>();
        mRoundsList = new ArrayList<Round>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            mView = inflater.inflate(R.layout.fragment_all_champ_fixtures_results, container, false);
            // The footer is inflated on its own with no parent; initializeViews binds it and moves
            // its rounds row into spinner_lay.
            mRoundsFooterView = LayoutInflater.from(mContext).inflate(R.layout.footer_champs_rounds, null);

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
        if (savedInstanceState == null) {
            isRunning = true;
            // The page counter is 0 here, as set in onCreate, so the first request asks for page
            // 0.
            executeService("24", false);
        } else {
            mChampAllResultsFixturesObj = mGson.fromJson(savedInstanceState.getString("champDetailsMatches"),
                    ChampAllResultsFixtures.class);
            // State saved before the first load finished holds no data, so load it again
            if (mChampAllResultsFixturesObj == null) {
                isRunning = true;
                executeService("24", false);
            } else {
                // Put every row loaded so far back in place of the last page and step the counter
                // back one, so fillingView shows them all and moves on to the next page.
                ArrayList<Matches> lSavedMatches = mGson.fromJson(savedInstanceState.getString("champDetailsAllMatches"),
                        new TypeToken<ArrayList<Matches>>() {}.getType());
                if (lSavedMatches != null && lSavedMatches.size() > 0) {
                    ArrayList<Matches> lPageMatches = mChampAllResultsFixturesObj.getItems().getMatches();
                    lPageMatches.clear();
                    lPageMatches.addAll(lSavedMatches);
                    // For example, saved page 3 with 30 rows sets the counter to 2. fillingView
                    // then appends the 30 rows to the empty list made in onCreate and raises the
                    // counter back to 3, the next page to fetch. With no saved rows the counter
                    // stays 0 and only the last page's rows appear.
                    mCurrentPageNumber = savedInstanceState.getInt("champDetailsPage") - 1;
                }
                sendDataTobeShown(mChampAllResultsFixturesObj, "24");
            }

        }
    }

    private void initializeViews(View view) {
        mRoundsFooterViewClass = new RoundsFooterViewClass();
        ButterKnife.bind(this, view);
        // Until the first page arrives only the loading bar is visible; both fillingView and
        // handleException reverse this.
        mLoadingBar.setVisibility(View.VISIBLE);
        mMatchesListView.setVisibility(View.GONE);
        mSpinnerLayout.setVisibility(View.GONE);
        ButterKnife.bind(mRoundsFooterViewClass, mRoundsFooterView);
        mSpinnerLayout.addView(mRoundsFooterViewClass.mSpinnerLayout);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The last fetched page, all rows loaded so far and the page counter are saved; the page
        // is null until the first response, and onActivityCreated then fetches again.
        outState.putString("champDetailsMatches", mGson.toJson(mChampAllResultsFixturesObj));
        outState.putString("champDetailsAllMatches", mGson.toJson(mMatchesList));
        outState.putInt("champDetailsPage", mCurrentPageNumber);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String aRequestId) {
        ArrayMap<String, String> lParams = new ArrayMap<String, String>();
        lParams.put("id", String.valueOf(mChampId));
        // This is the counter at request time, so it must already point past the last page
        // received; fillingView takes care of that.
        lParams.put("page", String.valueOf(mCurrentPageNumber));
        return lParams;
    }

    @Override
    protected void sendDataTobeShown(Object aData, String aRequestId) {
        /* Cast the Data Object to Format of the fetched data */
        fillingView((ChampAllResultsFixtures) aData);
    }

    private void fillingView(ChampAllResultsFixtures aData) {
        mChampAllResultsFixturesObj = aData;
        // These are only this page's rows; mMatchesList is the running total that the adapter
        // shows.
        ArrayList<Matches> lMatchesList = aData.getItems().getMatches();
        mRoundsList = aData.getRounds();
        // The rounds adapter and spinner listener are set up on the first page only. Later pages
        // replace mRoundsList, which onItemSelected passes on, but the spinner keeps the first
        // list.
        if (mRoundsAdapter == null) {
            mRoundsAdapter = new RoundsAdapter(mContext, mRoundsList);
            mRoundsFooterViewClass.mRoundSpinner.setAdapter(mRoundsAdapter);
            // mSelectedRound is 1 from onCreate, so position 0 is selected, without animation.
            mRoundsFooterViewClass.mRoundSpinner.setSelection(mSelectedRound - 1, false);
            mRoundsFooterViewClass.mRoundSpinner.setOnItemSelectedListener(this);
        }
        // An empty page leaves the counter and both flags unchanged, so after an empty page
        // fetched by scrolling, isFlagLoading stays true and no further page is requested.
        if (lMatchesList.size() > 0) {
            mMatchesList.addAll(lMatchesList);
            if (mRvAdapter == null) {
                LinearLayoutManager lLayoutManager = new LinearLayoutManager(mContext);
                mMatchesListView.setLayoutManager(lLayoutManager);
                mRvAdapter = new MatchesRecycleViewAdapter(mMatchesList, getActivity(), mContext);
                mMatchesListView.setAdapter(mRvAdapter);
                mMatchesListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // This runs on any scroll movement in either direction, not only near the
                        // end of the list; only isFlagLoading stops a second request while one is
                        // pending.
                        if (!isFlagLoading) {
                            if (mMatchesListView.getChildCount() == 0) return;
                            isFlagLoading = true;
                            isRunning = true;
                            executeService("24", false);
                        }
                    }
                });
            }
            mRvAdapter.notifyDataSetChanged();
            isFlagLoading = false;
            isRunning = false;
            // The counter advances only after a non-empty page: for example, page 0 with rows
            // makes the next request ask for page 1.
            mCurrentPageNumber++;
        }
        // This is reached for empty pages too, so the loader is hidden even when nothing new is
        // shown.
        mLoadingBar.setVisibility(View.GONE);
        mMatchesListView.setVisibility(View.VISIBLE);
        mSpinnerLayout.setVisibility(View.VISIBLE);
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
    protected void handleException(ServiceException anException) {
        // Both flags are cleared without advancing the page, so the next scroll requests the same
        // page again.
        isFlagLoading = false;
        isRunning = false;
        mLoadingBar.setVisibility(View.GONE);
        mMatchesListView.setVisibility(View.VISIBLE);
        mSpinnerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked item is assumed to be a Matches, and its ID opens the detail screen.
        Matches lMatches = (Matches) parent.getItemAtPosition(position);
        UIManager.startMatchesDetailsActivity(mContext, lMatches.getID());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The adapter's item id, not the position, is taken as the round number and passed on
            // together with the position.
            mSelectedRound = (int) adapterView.getAdapter().getItemId(position);
            UIManager.startChampAllMatchesActivity(mContext, mSelectedRound, position, mRoundsList, mChampInfoObj);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    class RoundsFooterViewClass {
        @BindView(R.id.rounds_lay)
        RelativeLayout mSpinnerLayout;
        @BindView(R.id.rounds)
        Spinner mRoundSpinner;
    }
}
