/*
 * Shows one section's news as a paged vertical list with pull-to-refresh, load-more on scroll and
 * a search action that opens a separate search screen. Each request goes through executeService
 * with the same tag, and getUiData supplies the section id, the current page and a fixed page size
 * of 5. Scrolling near the end raises mCurrentPageNumber before requesting. Refresh resets it to
 * 1, and when refreshed data arrives the old items are cleared first. Every batch is handed to
 * newsDataRetrieved, which appends it, builds the adapter on the first non-empty batch and
 * switches to the error view if nothing was ever loaded.
 */
package com.renvodex.reyada.ui.activities.news.sectionallnews;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.view.MenuItemCompat;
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
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity;
import com.renvodex.reyada.ui.activities.news.sectionallnews.adapters.NewsListItemArrayAdapter;
import com.renvodex.reyada.ui.search.SearchListActivity;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.List;

public class SectionAllNewsFragment extends ServiceFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Guards load-more: while true, the scroll listener starts no request. Only a non-empty batch
     * in newsDataRetrieved clears it, so an empty page stops further paging.
     */
    private boolean isFlagLoading;

    /**
     * Built lazily on the first non-empty batch and set back to null by resetNewsData, so the next
     * batch builds a new one.
     */
    private NewsListItemArrayAdapter mNewsListAdapter;

    /**
     * Holds every loaded page in order; the same list is handed to the adapter.
     */
    private ArrayList<News> mItemsNewsList;

    /**
     * One-based page sent as "page". With page size 5, the third load-more asks for page 4.
     */
    private int mCurrentPageNumber = 1;

    private short mNewsTag = 1;

    private View mAllNewsView;

    private FragmentActivity mContext;

    @BindView(R.id.section_news)
    RecyclerView mRvNews;

    @BindView(R.id.section_news_lay)
    SwipeRefreshLayout mPullToRefreshLayout;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.bottomProgressBar)
    ProgressBar mBottomProgressBar;

    @BindView(R.id.internet_error)
    NestedScrollView mErrorInConnection;

    private boolean isUpdatedFromThePager;
    /**
     * Read from the arguments in onActivityCreated; used for the request, the search intent and
     * the analytics tracker.
     */
    private int mSecId = 0;

    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
    /**
     * Reported through isRunning(). Each executeService call sets it true first, and
     * sendDataTobeShown sets it false after showing the result.
     */
    private boolean isRunning;

    /**
     * Both ids go into the arguments, but this class reads back only "secId".
     */
    public static Fragment newInstance(int secId, int catId) {

        Fragment f = new SectionAllNewsFragment();
        Bundle args = new Bundle();
        args.putInt("secId", secId);
        args.putInt("catId", catId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the search action.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a field because binding and the sponsor image lookup both search this view.
        mAllNewsView = inflater.inflate(R.layout.news_list, container, false);
        return mAllNewsView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before the first request, whose result handlers update them.
        initializeFragmentUI();
        mSecId = getArguments().getInt("secId");
        UIManager.checkSectionSponsor((CustomFragmentActivity) getActivity(), mSecId, (ImageView) mAllNewsView.findViewById(R.id.sponsor_img), true);

        isRunning = true;
        // The first request fetches page 1, since mCurrentPageNumber has not been changed yet.
        executeService("3", false);

    }

    /**
     * Use to initialize all UI elements in the Fragment
     */
    private void initializeFragmentUI() {
        mContext = getActivity();
        // Fills the @BindView fields from the inflated layout. The generated binding throws if any
        // id is missing.
        ButterKnife.bind(this, mAllNewsView);

        mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue, R.color.pull_to_refresh_green,
                R.color.pull_to_refresh_red, R.color.pull_to_refresh_orange);
        mPullToRefreshLayout.setOnRefreshListener(this);
        mItemsNewsList = new ArrayList<News>();
        mProgressBar.setVisibility(ViewGroup.VISIBLE);

        mRvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (!isFlagLoading) {
                        // Requests the next page when the last visible item is within two of the
                        // end. For example, with 5 items and 3 visible from position 1, 1+3=4 ≥
                        // 5−2=3, so page 2 is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 2) {
                            // Set before the request so that scroll events during the load do not
                            // queue duplicate pages.
                            isFlagLoading = true;
                            mCurrentPageNumber = mCurrentPageNumber + 1;
                            mBottomProgressBar.setVisibility(View.VISIBLE);
                            isRunning = true;
                            executeService("3", false);
                            GoogleAnalyticsUtilities.setTrackerAppInterActions(mContext,
                                    "Load-More-News", "with page number(" + mCurrentPageNumber + ")");
                        }
                    }
                }
            }
        });

    }

    /**
     * Called when a refresh result arrives. Dropping the adapter makes newsDataRetrieved build and
     * attach a new one for the fresh list.
     */
    private void resetNewsData() {
        mItemsNewsList.clear();
        mNewsListAdapter = null;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {

        // Clears earlier items so that inflating news_menu again does not duplicate entries.
        menu.clear();
        // add the menu items
        inflater.inflate(R.menu.news_menu, menu);
        // get the view from search action menu
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        if (searchView != null) {
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // The action-bar title is toggled only when the host activity implements this
                    // listener. Otherwise focus changes do nothing here.
                    if (mContext instanceof CustomFragmentActivity.onActionBarTitleVisibilityChanged) {
                        final CustomFragmentActivity.onActionBarTitleVisibilityChanged titleListener = (CustomFragmentActivity.onActionBarTitleVisibilityChanged) mContext;

                        // Losing focus collapses the search view, empties the query and shows the
                        // title. Gaining focus expands it, sets the news hint and hides the title.
                        if (!hasFocus) {
                            searchView.onActionViewCollapsed();
                            searchView.setQuery("", false);
                            searchMenuItem.collapseActionView();
                            titleListener.setActionBarTitleVisibility(View.VISIBLE);

                        } else {
                            searchView.setQueryHint(mContext.getResources().getString(R.string.search_hint_news));
                            searchMenuItem.expandActionView();
                            titleListener.setActionBarTitleVisibility(View.GONE);
                        }
                    }
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    try {
                        // The query is not run here: the query, the mNewsTag list type and the
                        // section id are passed to SearchListActivity.
                        Intent searchIntent = new Intent(mContext, SearchListActivity.class);
                        searchIntent.setAction(Intent.ACTION_SEARCH);
                        searchIntent.putExtra("query", query);
                        searchIntent.putExtra("searchList", mNewsTag);
                        searchIntent.putExtra("secId", mSecId);
                        startActivity(searchIntent);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.loading), Toast.LENGTH_SHORT).show();
                    }
                    // Returning false lets SearchView carry out its default submit handling as
                    // well.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    return false;
                }
            });
            // Searchable info is set only when the search service is available.
            if (searchManager != null)
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * <pre>
     * This method is used to generate the view of the screen in a form of a list
     * </pre>
     *
     * @param newsBo :used to show the list items on the screen
     */
    private void newsDataRetrieved(List<News> newsBo) {

        // If the batch has items, they are appended. If it is empty and nothing is loaded yet, the
        // connection-error view replaces the list and refresh layout. If it is empty after earlier
        // pages, only the spinners are hidden.
        if (newsBo.size() > 0) {
            mItemsNewsList.addAll(newsBo);

            if (mNewsListAdapter == null) {
                mNewsListAdapter = new NewsListItemArrayAdapter(mContext, mItemsNewsList, false);
                mRvNews.setLayoutManager(mLinearLayoutManager);
                mRvNews.setAdapter(mNewsListAdapter);
            } else
                mNewsListAdapter.setNews(mItemsNewsList);

            isFlagLoading = false;
            // Nested scrolling passes from the error view back to the list once data is shown.
            UIUtilities.disableScrollViewNestedScrollable(mErrorInConnection);
            UIUtilities.makeScrollViewNestedScrollable(mRvNews);

        } else if (mItemsNewsList.size() == 0) {

            mProgressBar.setVisibility(ViewGroup.GONE);
            mRvNews.setVisibility(ViewGroup.GONE);
            mErrorInConnection.setVisibility(View.VISIBLE);
            UIUtilities.makeScrollViewNestedScrollable(mErrorInConnection);
            mPullToRefreshLayout.setVisibility(SwipeRefreshLayout.GONE);

        } else {
            mProgressBar.setVisibility(ViewGroup.GONE);
            mBottomProgressBar.setVisibility(ViewGroup.GONE);
        }
        // Runs after every branch, so both spinners end hidden and the list ends visible whatever
        // the batch held.
        mProgressBar.setVisibility(ViewGroup.GONE);
        mBottomProgressBar.setVisibility(ViewGroup.GONE);
        mRvNews.setVisibility(ViewGroup.VISIBLE);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String tag) {

        ArrayMap<String, String> uiData = new ArrayMap<String, String>();
        uiData.put("sectionId", String.valueOf(mSecId));
        uiData.put("page", String.valueOf(mCurrentPageNumber));
        // Page size is fixed at 5, which sets how many items each load-more adds.
        uiData.put("pageSize", String.valueOf(5));

        return uiData;
    }

    @Override
    protected void sendDataTobeShown(Object data, String tag) {
        // Unchecked cast: every result reaching this fragment is treated as a List<News>.
        List<News> newsBo = (List<News>) data;

        // An active refresh means this result replaces the list. The refresh indicator stops and
        // old items are cleared before the new page is appended. The null check covers unbound
        // views.
        if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing()) {
            mPullToRefreshLayout.setRefreshing(false);
            resetNewsData();
        }
        newsDataRetrieved(newsBo);
        // Cleared only after the batch is displayed.
        isRunning = false;
    }

    @Override
    protected void handleException(ServiceException se) {
        // Any service error hides the list, spinner and refresh layout and shows the
        // connection-error view, whatever pages were already loaded.
        mProgressBar.setVisibility(ViewGroup.GONE);
        mRvNews.setVisibility(ViewGroup.GONE);
        mErrorInConnection.setVisibility(View.VISIBLE);
        mPullToRefreshLayout.setVisibility(SwipeRefreshLayout.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Appends items gathered by the details screen and then clears that static list, so the
        // same items are not appended again on a later resume.
        if (isUpdatedFromThePager) {
            newsDataRetrieved(NewsDetailsMainActivity.getAddedNewsList());
            NewsDetailsMainActivity.clearAddedNewsList();
            isUpdatedFromThePager = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled each time the fragment stops.
        cancelRunningTasks();
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1. Old items stay on screen until sendDataTobeShown clears them
        // when the result arrives.
        mCurrentPageNumber = 1;
        isRunning = true;
        // Blocks scroll-triggered load-more while the refresh request is pending.
        isFlagLoading = true;
        executeService("3", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // Tracked on every start, keyed by the section id read in onActivityCreated.
            GoogleAnalyticsUtilities.setTracker(getActivity(), "News List Screen", mSecId);
        }
    }
}
