/*
 * Lists a club's news in pages of five, with pull-to-refresh and loading more on scroll.
 * onActivityCreated binds the views and asks for page 1 through executeService. getUiData supplies
 * the club id, page and size, and the answer arrives in sendDataTobeShown or handleException.
 * isFlagLoading stops the scroll listener from asking again while a page is pending. It is cleared
 * only when a non-empty page arrives or when a failure keeps pages already shown. A refresh resets
 * the page to 1, and the list is replaced when its answer comes back.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.activities.news.sectionallnews.adapters.NewsListItemArrayAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.List;

public class ClubAllNewsFragment extends ServiceFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.section_news_lay)
    SwipeRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.section_news)
    RecyclerView mRvNews;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.internet_error)
    NestedScrollView mErrorInConnection;
    @BindView(R.id.bottomProgressBar)
    ProgressBar mBottomProgressBar;
    private ArrayList<News> mItemsNewsList;
    private int mCurrentPageNumber = 1;
    private int mClubId = 0;
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
    private NewsListItemArrayAdapter mNewsListAdapter;
    private FragmentActivity mContext;
    private View mAllNewsView;
    /**
     * isRunning is reported to ServiceFragment through isRunning(); isFlagLoading only gates the
     * scroll listener.
     */
    private boolean isRunning, isFlagLoading;
    private boolean isStarted = false, isVisible = false;
    public ClubAllNewsFragment() {

    }

    public static Fragment newInstance(int clubId) {
        Fragment f = new ClubAllNewsFragment();
        Bundle args = new Bundle();
        // onActivityCreated reads this key back as mClubId.
        args.putInt("clubID", clubId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAllNewsView = inflater.inflate(R.layout.news_list, container, false);

        return mAllNewsView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeViews();
        // Must be set before executeService, because getUiData puts mClubId into the request.
        mClubId = getArguments().getInt("clubID");
        isRunning = true;
        // Set before the first request so that scrolling cannot start a second load while page 1
        // is pending.
        isFlagLoading = true;
        executeService("35", false);

    }

    private void initializeViews() {
        ButterKnife.bind(this, mAllNewsView);
        mContext = getActivity();

        mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue, R.color.pull_to_refresh_green,
                R.color.pull_to_refresh_red, R.color.pull_to_refresh_orange);
        mPullToRefreshLayout.setOnRefreshListener(this);

        mItemsNewsList = new ArrayList<>();
        
        mProgressBar.setVisibility(View.VISIBLE);


        mRvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load.
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                    if (!isFlagLoading) {

                        // Loads more once the visible items reach within two of the end. With 5
                        // items loaded, first visible 1 and 3 visible, 1 + 3 = 4 >= 3, so page 2
                        // is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 2) {
                            if (!isFlagLoading) {
                                mBottomProgressBar.setVisibility(View.VISIBLE);
                                isFlagLoading = true;
                                //load more news
                                mCurrentPageNumber++;
                                isRunning = true;
                                executeService("35", false);
                                GoogleAnalyticsUtilities.setTrackerAppInterActions(mContext, "Load-More-News", "with page number(" + mCurrentPageNumber + ")");
                            }
                        }
                    }
                }
            }
        });
    }

    private void resetNewsData() {
        mItemsNewsList.clear();
        // Dropping the adapter makes newsDataRetrieved build and attach a new one for the
        // refreshed list.
        mNewsListAdapter = null;
    }

    /**
     * A non-empty page is appended and shown. An empty answer with nothing loaded shows the error
     * view and hides both the list and the refresh layout. An empty answer after earlier pages
     * only hides the spinners and leaves isFlagLoading set, so scrolling asks for no more pages.
     */
    private void newsDataRetrieved(List<News> newsList) {
        if (newsList.size() > 0) {
            mItemsNewsList.addAll(newsList);

            if (mNewsListAdapter == null) {
                mNewsListAdapter = new NewsListItemArrayAdapter(mContext, mItemsNewsList, false);
                mRvNews.setLayoutManager(mLinearLayoutManager);
                mRvNews.setAdapter(mNewsListAdapter);
            } else {
                mNewsListAdapter.setNews(mItemsNewsList);
            }
            isFlagLoading = false;

            UIUtilities.disableScrollViewNestedScrollable(mErrorInConnection);
            UIUtilities.makeScrollViewNestedScrollable(mRvNews);
        } else if (mItemsNewsList.size() == 0) {
            mBottomProgressBar.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mRvNews.setVisibility(View.GONE);
            mErrorInConnection.setVisibility(View.VISIBLE);
            UIUtilities.makeScrollViewNestedScrollable(mErrorInConnection);
            mPullToRefreshLayout.setVisibility(View.GONE);

        } else {
            mProgressBar.setVisibility(View.GONE);
            mBottomProgressBar.setVisibility(View.GONE);
        }
        mProgressBar.setVisibility(View.GONE);
        mBottomProgressBar.setVisibility(View.GONE);

        mRvNews.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String requestId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("clubID", String.valueOf(mClubId));
        params.put("page", String.valueOf(mCurrentPageNumber));
        // This page size must match the divisor of 5 used in handleException to recover the page
        // number.
        params.put("pageSize", String.valueOf(5));

        return params;
    }

    @Override
    protected void sendDataTobeShown(Object responseObject, String requestId) {
        List<News> newsList = (List<News>) responseObject;
        // A refresh answer replaces the list instead of being appended to it.
        if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing()) {
            mPullToRefreshLayout.setRefreshing(false);
            resetNewsData();
        }
        newsDataRetrieved(newsList);
        isRunning = false;
    }

    @Override
    protected void handleException(ServiceException serviceException) {
        mProgressBar.setVisibility(View.GONE);
        mBottomProgressBar.setVisibility(View.GONE);
        mPullToRefreshLayout.setRefreshing(false);
        isRunning = false;
        if (mItemsNewsList.size() > 0) {
            // Keep the shown pages and continue paging after the last page already loaded.
            mCurrentPageNumber = (mItemsNewsList.size() + 4) / 5;
            isFlagLoading = false;
            return;
        }
        // Nothing is loaded yet, so the error view takes the place of the list.
        mRvNews.setVisibility(View.GONE);
        mErrorInConnection.setVisibility(View.VISIBLE);
        mPullToRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRunningTasks();
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onRefresh() {
        // The list is cleared only when the answer arrives, in sendDataTobeShown, so the current
        // items stay on screen until then.
        mCurrentPageNumber = 1;
        isRunning = true;
        isFlagLoading = true;
        executeService("35", false);
    }

    /**
     * Does nothing until the layout is bound in onActivityCreated.
     */
    public void setSwipeToRefreshEnabled(boolean enable) {
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.Log_I("team profile news");
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Sends the analytics hit only when the page is both started and visible, whichever of the
        // two happens last.
        if (isVisible && getActivity() != null)
            GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - News", mClubId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isStarted && isVisible)
            if (getActivity() != null)
                GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - News", mClubId);
    }
}
