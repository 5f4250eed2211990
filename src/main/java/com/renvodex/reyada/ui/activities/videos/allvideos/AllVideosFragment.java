/*
 * Shows one section's videos as a scrolling list that loads more pages as the user nears the
 * bottom, with pull-to-refresh and a search box. Every request goes through executeService from
 * ServiceFragment, with the same tag each time. getUiData supplies the section ID, page size and
 * current page number. Results come back through sendDataTobeShown, and failures come back through
 * handleException. The isLoading flag and mPageNumber are shared by the scroll listener, the
 * result and failure callbacks, and onRefresh: each next-page request increments the page, and a
 * failed one rolls it back. The list is shown in mVideosLayout when it has items, and mEmptyVideos
 * is shown when the first page comes back empty.
 */
package com.renvodex.reyada.ui.activities.videos.allvideos;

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
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.videos.allvideos.adapters.VideosListItemArrayAdapter;
import com.renvodex.reyada.ui.search.SearchListActivity;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a paged list of videos of a section
 */
public class AllVideosFragment extends ServiceFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.videos_layout)
    RelativeLayout mVideosLayout;
    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    /**
     * The main view of the activity / Fragment
     */
    private View mVideoView;

    @BindView(R.id.centerProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.pull_to_refresh_lay)
    SwipeRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.emptyVideos)
    NestedScrollView mEmptyVideos;
    /**
     * array list that will hold data from API
     */
    private ArrayList<Videos> mItemsVideoList;

    /**
     * The same manager is given to the RecyclerView when the adapter is first created, and the
     * scroll listener reads its item positions.
     */
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());

    private VideosListItemArrayAdapter mVideoAdapter;
    /**
     * saved for current page of list items so that we can flag it with page number that we need to use
     */
    private int mPageNumber;
    /**
     * The host activity, captured in onCreate. The adapter, the search intent and the focus
     * listener's title callback all use it.
     */
    private FragmentActivity mContext;
    /**
     * Default section number
     */
    private int mSecId = 0;
    private boolean isRunning;
    /**
     * Sent as the "searchList" extra when a search is submitted.
     */
    private short mVideoTag = 2;
    @BindView(R.id.bottomPb)
    ProgressBar mBottomProgressBar;


    /**
     * Pagination gate: true means the next page may be requested. It becomes false when a page
     * request starts and true again when a list result arrives or a next-page request fails.
     */
    private boolean isLoading = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        this.mContext = getActivity();
        // Arguments must be set before this runs, or getArguments() returns null.
        // AllVideosActivity passes secId 0.
        mSecId = getArguments().getInt("secId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mVideoView = inflater.inflate(R.layout.activity_videos_list, container, false);
        initView();
        return mVideoView;
    }


    private void initView() {
        ButterKnife.bind(this, mVideoView);

        mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue,
                R.color.pull_to_refresh_green,
                R.color.pull_to_refresh_red,
                R.color.pull_to_refresh_orange);

        mPullToRefreshLayout.setOnRefreshListener(this);

        // Each time the view is created, paging starts again from page 1, and the first page is
        // requested at the end of initView.
        mPageNumber = 1;
        isRunning = true;
        mRvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load. A request is made when the last
                // visible row is within five of the end. For example, with 6 visible rows, 9 rows
                // above them and 20 in total, 6 + 9 = 15 is at least 20 - 5 = 15, so page
                // mPageNumber + 1 is requested.
                if (dy > 0) { //check for scroll down
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (isLoading) {
                        if ((visibleItemCount + pastVisibleItems) >= (totalItemCount - 5)) {
                            mBottomProgressBar.setVisibility(View.VISIBLE);
                            // Closing the gate before the request means further scroll events
                            // cannot ask for the same page again until a result or failure reopens
                            // it.
                            isLoading = false;

                            mPageNumber++;
                            executeService("9", false);
                            isRunning = true;
                        }
                    }
                }
            }
        });
        executeService("9", false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initComponents();
        UIManager.checkSectionSponsor((CustomFragmentActivity) getActivity(), mSecId,
                (ImageView) mVideoView.findViewById(R.id.sponsor_img), true);
    }

    /**
     * Initialize Components
     */
    private void initComponents() {
        // sendDataTobeShown and handleException both read this list, so it must exist before any
        // result reaches them.
        mItemsVideoList = new ArrayList<>();
        mProgressBar.setVisibility(ProgressBar.VISIBLE);

    }

    /**
     * set video list data to the adapter
     */
    private void videosDataRetrieved(List<Videos> videosList) {
        // This path runs when the list was empty before the result arrived: on the first load, or
        // after onRefresh clears it. The adapter is created once and attached with the layout
        // manager; after a refresh, the existing adapter is given the refilled list instead.
        if (videosList.size() > 0) {
            mItemsVideoList.addAll(videosList);
            //show video items
            if (mVideoAdapter == null) {
                mVideoAdapter = new VideosListItemArrayAdapter(mContext, mItemsVideoList,
                        mSecId, false, "", false);
                mRvVideos.setLayoutManager(mLinearLayoutManager);
                mRvVideos.setAdapter(mVideoAdapter);
            } else {
                mVideoAdapter.setVideos(mItemsVideoList);
            }
            mVideosLayout.setVisibility(View.VISIBLE);
            UIUtilities.disableScrollViewNestedScrollable(mEmptyVideos);
            UIUtilities.makeScrollViewNestedScrollable(mRvVideos);

        } else {
            //show message no video items
            if (mPageNumber == 1) {
                UIUtilities.disableScrollViewNestedScrollable(mRvVideos);
                mVideosLayout.setVisibility(View.GONE);
                mEmptyVideos.setVisibility(View.VISIBLE);
            }
            mBottomProgressBar.setVisibility(View.GONE);
        }
        mProgressBar.setVisibility(View.GONE);
        mBottomProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String tag) {
        ArrayMap<String, String> data = new ArrayMap<>();
        // For example, section 0 on page 3 sends id "0", page "3", and pageSize as
        // ServicesConstant.PAGE_SIZE in text form.
        data.put("id", String.valueOf(mSecId));
        data.put("pageSize", String.valueOf(ServicesConstant.PAGE_SIZE));
        data.put("page", String.valueOf(mPageNumber));
        return data;
    }

    @Override
    protected void sendDataTobeShown(Object data, String tag) {
        if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing())
            mPullToRefreshLayout.setRefreshing(false);

        // Only a List result is used, and it reopens the paging gate. Any other result, including
        // null, leaves the gate as it was but still clears isRunning.
        if (data != null && data instanceof List<?>) {
            List<Videos> videosList = ((List<Videos>) data);
            isLoading = true;
            // An empty list goes through videosDataRetrieved, which sets up the adapter and
            // handles the empty case. A list that already has items just appends and tells the
            // existing adapter to refresh.
            if (mItemsVideoList.size() == 0)
                videosDataRetrieved(videosList);
            else {
                mItemsVideoList.addAll(videosList);
                mVideoAdapter.notifyDataSetChanged();
                mBottomProgressBar.setVisibility(View.GONE);
            }
        }
        isRunning = false;
    }

    @Override
    protected void handleException(ServiceException se) {
        // isLoading is false only while a scroll-triggered page request is in flight. In that
        // case, the page number goes back one so the next scroll asks for the same page again: if
        // page 3 fails, mPageNumber returns to 2 and the next trigger requests 3. A failure of the
        // first load or a refresh leaves the page number unchanged.
        if (!isLoading) {
            isLoading = true;
            mPageNumber--;
        }
        mBottomProgressBar.setVisibility(View.GONE);
        mVideosLayout.setVisibility(View.GONE);
        if (mItemsVideoList.isEmpty())
            mEmptyVideos.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(ProgressBar.GONE);
        mVideosLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The menu is cleared before the search menu is inflated, so it holds only those items.
        menu.clear();
        inflater.inflate(R.menu.news_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The title is switched only when the host implements the title-visibility
                // callback, which AllVideosActivity does. Losing focus restores the title and
                // collapses and empties the search box. Gaining focus sets the video search hint
                // and hides the title.
                if (mContext instanceof CustomFragmentActivity.onActionBarTitleVisibilityChanged) {
                    CustomFragmentActivity.onActionBarTitleVisibilityChanged activity =
                            (CustomFragmentActivity.onActionBarTitleVisibilityChanged) mContext;
                    if (!hasFocus) {
                        activity.setActionBarTitleVisibility(View.VISIBLE);
                        searchView.onActionViewCollapsed();
                        searchView.setQuery("", false);
                        searchMenuItem.collapseActionView();
                    } else {
                        searchView.setQueryHint(mContext.getResources().getString(R.string.search_hint_videos));
                        activity.setActionBarTitleVisibility(View.GONE);
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query opens SearchListActivity with the query, the video list marker
                // and the section ID. Returning false leaves the SearchView's own submit handling
                // in place.
                try {
                    Intent mSearchIntent = new Intent(mContext, SearchListActivity.class);
                    mSearchIntent.setAction(Intent.ACTION_SEARCH);
                    mSearchIntent.putExtra(SearchManager.QUERY, query);
                    mSearchIntent.putExtra("searchList", mVideoTag);
                    mSearchIntent.putExtra("secId", mSecId);
                    startActivity(mSearchIntent);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.loading), Toast.LENGTH_SHORT).show();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // When the search service is available, the search box is linked to the host activity's
        // searchable configuration.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(
                    getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests still running are cancelled when the fragment stops.
        cancelRunningTasks();
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 1 and clears mItemsVideoList, so the result replaces the list.
        mPageNumber = 1;
        mItemsVideoList.clear();
        // The adapter exists only after a first non-empty page, so a refresh before that has no
        // adapter to notify.
        if (mVideoAdapter != null)
            mVideoAdapter.notifyDataSetChanged();
        isRunning = true;
        executeService("9", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records the screen for the current section only while the fragment is attached to an
        // activity.
        if (getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(), "Videos List Screen", mSecId);
        }
    }
}
