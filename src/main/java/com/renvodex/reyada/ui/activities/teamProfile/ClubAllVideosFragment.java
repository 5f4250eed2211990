/*
 * Lists a club's videos in pages, with pull-to-refresh and loading more on scroll. onCreate reads
 * the club id, onCreateView binds the views and asks for page 1, and onActivityCreated creates the
 * list that pages are added to. getUiData sends the club id, ServicesConstant.PAGE_SIZE and
 * mPageNumber; the answer arrives in sendDataTobeShown or handleException. isRunning alone gates
 * new requests: it is set before each executeService and cleared on any answer or error.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.activities.videos.allvideos.adapters.VideosListItemArrayAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.List;

public class ClubAllVideosFragment extends ServiceFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.videos_layout)
    RelativeLayout mVideosLayout;
    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    @BindView(R.id.centerProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.pull_to_refresh_lay)
    SwipeRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.emptyVideos)
    NestedScrollView mEmptyVideos;
    @BindView(R.id.bottomPb)
    ProgressBar mBottomProgressBar;
    private View mVideoView;
    private FragmentActivity mContext;
    private ArrayList<Videos> mItemsVideoList;
    private int mClubID = 0;
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
    private int mPageNumber;
    private VideosListItemArrayAdapter mVideoAdapter;
    private boolean isRunning;
    private boolean isStarted = false, isVisible = false;

    public ClubAllVideosFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Arguments with the clubID key must be set before the fragment is created; otherwise
        // getArguments() returns null and this line throws.
        mClubID = getArguments().getInt("clubID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mVideoView = inflater.inflate(R.layout.activity_videos_list, container, false);
        initView();

        return mVideoView;
    }

    private void initView() {
        ButterKnife.bind(this, mVideoView);

        mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue, R.color.pull_to_refresh_green,
                R.color.pull_to_refresh_red, R.color.pull_to_refresh_orange);
        mPullToRefreshLayout.setOnRefreshListener(this);

        // Set before the request so that the scroll listener cannot start a second one meanwhile.
        isRunning = true;
        mPageNumber = 1;
        executeService("36", false);
        mRvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                    // Loads more within five items of the end. With 20 items, first visible 12 and
                    // 4 visible, 12 + 4 = 16 >= 15, so the next page is requested.
                    if (!isRunning && (visibleItemCount + pastVisiblesItems) >= totalItemCount -5) {
                        mBottomProgressBar.setVisibility(View.VISIBLE);
                        // Incremented before executeService because getUiData reads mPageNumber.
                        mPageNumber++;
                        isRunning = true;
                        executeService("36", false);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initComponents();
    }

    private void initComponents() {
        // handleException reads this list's size and videosDataRetrieved adds to it.
        mItemsVideoList = new ArrayList<>();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Appends a non-empty page (page 1 replaces the list) and reattaches the adapter each time. An
     * empty first page shows the empty view. An empty later page only hides the progress bars.
     */
    private void videosDataRetrieved(List<Videos> videos) {
        if (videos.size() > 0) {
            // A refresh resets mPageNumber to 1, and the old items are dropped here, only once a
            // non-empty page 1 arrives.
            if (mPageNumber == 1) {
                mItemsVideoList.clear();
            }
            mItemsVideoList.addAll(videos);
            if (mVideoAdapter == null) {
                mVideoAdapter = new VideosListItemArrayAdapter(mContext, mItemsVideoList, 0, true);
            } else {
                mVideoAdapter.setVideos(mItemsVideoList);
            }
            mRvVideos.setLayoutManager(mLinearLayoutManager);
            mRvVideos.setAdapter(mVideoAdapter);
            mVideoAdapter.notifyDataSetChanged();

            mVideosLayout.setVisibility(View.VISIBLE);
            mEmptyVideos.setVisibility(View.GONE);
            UIUtilities.disableScrollViewNestedScrollable(mEmptyVideos);
            UIUtilities.makeScrollViewNestedScrollable(mRvVideos);
        } else if (mPageNumber == 1) {
            UIUtilities.disableScrollViewNestedScrollable(mRvVideos);
            mVideosLayout.setVisibility(View.GONE);
            mEmptyVideos.setVisibility(View.VISIBLE);
        }
        mProgressBar.setVisibility(View.GONE);
        mBottomProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String requestId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("clubID", String.valueOf(mClubID));
        // The page size must match the one handleException divides by.
        params.put("pageSize", String.valueOf(ServicesConstant.PAGE_SIZE));
        params.put("page", String.valueOf(mPageNumber));
        return params;
    }

    @Override
    protected void sendDataTobeShown(Object responseObject, String requestId) {
        if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing()) {
            mPullToRefreshLayout.setRefreshing(false);
        }

        // The instanceof check also rejects null; isRunning is cleared either way, so scrolling
        // can ask again.
        if (responseObject != null && responseObject instanceof List)
            videosDataRetrieved((List<Videos>) responseObject);

        isRunning = false;
    }

    @Override
    protected void handleException(ServiceException serviceException) {
        mProgressBar.setVisibility(View.GONE);
        mBottomProgressBar.setVisibility(View.GONE);
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.setRefreshing(false);
        }
        isRunning = false;
        if (mItemsVideoList.size() > 0) {
            // Keep the shown pages; the next scroll asks for the page after the last one loaded.
            mPageNumber = (mItemsVideoList.size() + ServicesConstant.PAGE_SIZE - 1) / ServicesConstant.PAGE_SIZE;
            return;
        }
        // Nothing is loaded yet, so the empty view takes the place of the list.
        mVideosLayout.setVisibility(View.GONE);
        mEmptyVideos.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // The old items stay on screen until a non-empty page 1 arrives; an empty page 1 shows the
        // empty view instead.
        isRunning = true;
        mPageNumber = 1;
        executeService("36", false);
    }

    /**
     * Does nothing until ButterKnife has bound the layout in onCreateView.
     */
    public void setSwipeToRefreshEnabled(boolean enable) {
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Sends the analytics hit only when the page is both started and visible, from whichever
        // of the two callbacks runs last.
        if (isVisible && getActivity() != null)
            GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Videos", mClubID);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isStarted && isVisible)
            if (getActivity() != null)
                GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Videos", mClubID);
    }
}
