/*
 * Shows a paged list of search results, either news or videos, chosen by the "searchList" extra of
 * an ACTION_SEARCH intent. Requests go through the inherited executeService, with method "4" for
 * news and "11" for videos. The ServiceActivity callbacks getUiData, sendDataTobeShown and
 * handleException build each request's parameters and receive its outcome. Each non-empty page is
 * appended to an accumulated list that backs a single RecyclerView adapter. A scroll listener
 * raises mCurrentPageNumber and asks for the next page near the end of the list, with
 * isFlagLoading blocking a new scroll request while one is pending.
 */
package com.renvodex.reyada.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.AppInfoDataHelper;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.SponsorInfo;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity;
import com.renvodex.reyada.ui.activities.news.sectionallnews.adapters.NewsListItemArrayAdapter;
import com.renvodex.reyada.ui.activities.videos.allvideos.adapters.VideosListItemArrayAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends ServiceActivity {

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;

    @BindView(R.id.empty_content)
    View mEmptyContent;

    @BindView(R.id.list_lay)
    RelativeLayout mListLayout;

    @BindView(R.id.items_list)
    RecyclerView mRvSearch;

    @BindView(R.id.loading_progress)
    ProgressBar mLoadingBar;

    @BindView(R.id.bottomProgressBar)
    ProgressBar mBottomProgressBar;

    /**
     * Created on the first non-empty page of their kind and reused afterwards, so the RecyclerView
     * gets its layout manager and adapter only once.
     */
    private VideosListItemArrayAdapter mItemVideoArrayAdapter;
    private NewsListItemArrayAdapter mItemNewsArrayAdapter;

    /**
     * Results accumulated across all pages; the same list instance is handed to the adapter when
     * it is created and again on each later setNews or setVideos call.
     */
    private ArrayList<Videos> mSearchAllVideosResultsList;
    private ArrayList<News> mSearchAllNewsResultsList;
    /**
     * True from initializeViews until onStop, and reported through isActive().
     */
    private boolean isActive;

    /**
     * Set before each request and cleared in sendDataTobeShown, and reported through isRunning().
     */
    private boolean isRunning;
    private String mSearchKeyword;
    private int mSecId = 0;
    /**
     * Built with the activity as its context when the instance is constructed; it is attached to
     * the RecyclerView only with the first adapter, and the scroll listener reads its counts.
     */
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
    /**
     * Holds the "searchList" extra; 1 (mNewsTag) selects news and 2 (mVideoTag) selects videos,
     * while any other value starts no request and makes getUiData return null.
     */
    private short mList;
    private short mNewsTag = 1;
    private short mVideoTag = 2;
    /**
     * Static, so one value is shared by every instance; it is reset to "" in initializeViews and
     * then holds the source date of the last item of the latest non-empty page.
     */
    private static String mLastReceivedDate = "";
    /**
     * Page index sent as the "page" parameter; it starts at 1 and grows by one for each paging
     * request.
     */
    private int mCurrentPageNumber;
    /**
     * Static flag read by onResume together with isNewsSearch and isVideosSearch, and reset there
     * once handled.
     */
    private static boolean isUpdatedFromThePager = false;
    private static boolean isNewsSearch = false;
    private static boolean isVideosSearch = false;
    /**
     * True from the moment a request starts until a non-empty page arrives; after an empty page or
     * non-list data it stays true, so the scroll listener asks for no further pages.
     */
    private boolean isFlagLoading = false;

    public static String getLastReceivedDate() {
        return mLastReceivedDate;
    }

    public static void setLastReceivedDate(String mLastReceivedDate) {
        SearchListActivity.mLastReceivedDate = mLastReceivedDate;
    }

    public static boolean isUpdatedFromThePager() {
        return isUpdatedFromThePager;
    }

    public static void setUpdatedFromThePager(boolean isUpdatedFromThePager) {
        SearchListActivity.isUpdatedFromThePager = isUpdatedFromThePager;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("SearchListActivity : onBitmapFailed");

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding must happen before setSupportActionBar, because mActionBarToolbar is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        setSupportActionBar(mActionBarToolbar);
        initActionBar();

        // Sponsor
        final InAppNotification inAppNotification = Globals.getInstance()
                .getInAppNotification();

        final SponsorInfo sponsor = inAppNotification.getSponsor();

        if (inAppNotification.isSponsorEnabled()) {
            String url = AppInfoDataHelper.getSponsorImageUrl(this,
                    sponsor.getImgs_base_url(), "/MainSponsor/",
                    getString(R.string.home_sponsor_img));
            // The sponsor image is loaded only when the helper returns a non-empty URL; otherwise
            // the view keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(url)) {



                Glide.with(this).load(url).into(((ImageView) findViewById(R.id.sponsor_img)));
            }

        }


        // Set before initializeViews, which starts the first request, so that request is built
        // with page 1.
        mCurrentPageNumber = 1;
        initializeViews();
    }

    private void initializeViews() {
        // Fresh lists and a cleared static date keep results from an earlier search out of this
        // one.
        mSearchAllNewsResultsList = new ArrayList<News>();
        mSearchAllVideosResultsList = new ArrayList<Videos>();
        mLastReceivedDate = "";
        isActive = true;

        // search result that return
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            // Precondition: the intent carries a Short under "searchList"; it is unboxed here,
            // before the try block below.
            mList = (Short) getIntent().getExtras().get("searchList");
            final String query = getIntent().getStringExtra("query");
            mSearchKeyword = query;
            mSecId = getIntent().getIntExtra("secId", 0);

            GoogleAnalyticsUtilities.setTracker(this, "Search Screen Key: "
                    + query, -1);

            try {
                // Both flags are raised before the request so the scroll listener cannot start a
                // second load while the first page is pending.
                if (mList == mNewsTag) {
                    isFlagLoading = true;
                    isRunning = true;
                    executeService("4", false);
                } else if (mList == mVideoTag)
                {
                    isFlagLoading = true;
                    isRunning = true;
                    executeService("11", false);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        mRvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (!isFlagLoading) {
                        // Loads when the last visible row is within two items of the end; e.g. 5
                        // visible, first visible 14, total 20 gives 19 >= 18, so page 2 is
                        // requested.
                        if ((visibleItemCount + firstVisibleItemPosition)
                                >= totalItemCount - 2) {
                            isFlagLoading = true;
                            isRunning = true;
                            // Incremented before executeService so that getUiData builds the new
                            // request with the next page number.
                            mCurrentPageNumber++;

                            mBottomProgressBar.setVisibility(View.VISIBLE);

                            try {
                                if (mList == mNewsTag) {
                                    executeService("4", false);
                                } else if (mList == mVideoTag) {
                                    executeService("11", false);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });


    }

    @Override
    protected ArrayMap<String, String> getUiData(String method) {
        try {
            // Both branches build the same keys, with langId and instanceid fixed at "0" and
            // pageSize from ServicesConstant.PAGE_SIZE; only mList decides whether a map is
            // returned.
            if (mList == mNewsTag) {

                ArrayMap<String, String> mapNews = new ArrayMap<>();
                mapNews.put("keyword", mSearchKeyword);
                mapNews.put("page", String.valueOf(mCurrentPageNumber));
                mapNews.put("pageSize", String.valueOf(ServicesConstant.PAGE_SIZE));
                mapNews.put("langId", "0");
                mapNews.put("instanceid", "0");

                return mapNews;

            } else if (mList == mVideoTag) {

                ArrayMap<String, String> mapVideos = new ArrayMap<String, String>();
                mapVideos.put("keyword", mSearchKeyword);
                mapVideos.put("page", String.valueOf(mCurrentPageNumber));
                mapVideos.put("pageSize", String.valueOf(ServicesConstant.PAGE_SIZE));
                mapVideos.put("langId", "0");
                mapVideos.put("instanceid", "0");

                return mapVideos;

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Reached when mList matches neither tag or a NullPointerException was caught.
        return null;
    }

    @Override
    protected void sendDataTobeShown(Object data, String method) {

        try {
            if (data instanceof ArrayList) {
                if (((ArrayList) data).size() > 0) {

                    // The type of the first element picks the handler; an empty list has no
                    // element to inspect, so the branch below decides by mList instead.
                    if (((ArrayList) data).get(0) instanceof News) {
                        searchNewsDataRetrieved((List<News>) data);
                    } else if (((ArrayList) data).get(0) instanceof Videos) {
                        searchVideosDataRetrieved((List<Videos>) data);
                    }

                } else {
                    // An empty page hides both spinners, but the empty-content view appears only
                    // when no earlier page was received, so an empty later page leaves the
                    // existing list on screen.
                    mLoadingBar.setVisibility(View.GONE);
                    mListLayout.setVisibility(View.VISIBLE);
                    mBottomProgressBar.setVisibility(View.GONE);
                    if (mList == mNewsTag) {// news list
                        if (mSearchAllNewsResultsList.size() == 0)
                            mEmptyContent.setVisibility(View.VISIBLE);
                    } else {// video list
                        if (mSearchAllVideosResultsList.size() == 0)
                            mEmptyContent.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Non-list data only hides the bottom spinner; isFlagLoading stays true.
                mBottomProgressBar.setVisibility(View.GONE);
            }
            // Cleared for every kind of data, unless a NullPointerException is thrown first.
            isRunning = false;

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void searchNewsDataRetrieved(List<News> newsArrayList) {
        if (newsArrayList.size() > 0) {
            mSearchAllNewsResultsList.addAll(newsArrayList);

            if (newsArrayList.size() > 0) {
                if (mItemNewsArrayAdapter == null) {
                    mItemNewsArrayAdapter = new NewsListItemArrayAdapter(this,
                            mSearchAllNewsResultsList, true);
                    mRvSearch.setLayoutManager(mLinearLayoutManager);
                    mRvSearch.setAdapter(mItemNewsArrayAdapter);

                } else {
                    mItemNewsArrayAdapter.setNews(mSearchAllNewsResultsList);
                }
                // Records the last item's source date, which is exposed through the static
                // getLastReceivedDate.
                mLastReceivedDate = newsArrayList.get(newsArrayList.size() - 1).getSourceDate();
                isFlagLoading = false;
            } else {
                mBottomProgressBar.setVisibility(View.GONE);
            }
            mLoadingBar.setVisibility(View.GONE);
            mBottomProgressBar.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);

        } else {
            // sendDataTobeShown passes only non-empty lists, so an empty list arrives here only
            // from onResume, and it shows the empty view through handleException(null).
            handleException(null);

        }
    }

    private void searchVideosDataRetrieved(List<Videos> videosArrayList) {

        if (videosArrayList.size() > 0) {
            // Same flow as the news handler, except that an empty list only hides the bottom
            // spinner and leaves isFlagLoading unchanged.
            mSearchAllVideosResultsList.addAll(videosArrayList);

            if (mItemVideoArrayAdapter == null) {
                mItemVideoArrayAdapter = new VideosListItemArrayAdapter(this,
                        mSearchAllVideosResultsList, mSecId, true,
                        mSearchKeyword, false);
                mRvSearch.setLayoutManager(mLinearLayoutManager);
                mRvSearch.setAdapter(mItemVideoArrayAdapter);

            } else {
                mItemVideoArrayAdapter.setVideos(mSearchAllVideosResultsList);

            }
            mLastReceivedDate = videosArrayList.get(videosArrayList.size() - 1).getSource_date();
            isFlagLoading = false;
        } else {
            mBottomProgressBar.setVisibility(View.GONE);
        }
        mLoadingBar.setVisibility(View.GONE);
        mBottomProgressBar.setVisibility(View.GONE);
        mListLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void handleException(ServiceException exception) {
        // Hides the list and the main spinner and shows the empty view; the bottom spinner is left
        // as it is.
        mListLayout.setVisibility(View.GONE);
        mLoadingBar.setVisibility(View.GONE);
        mEmptyContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Appends the news items collected by NewsDetailsMainActivity, then clears that list and
        // the flag so the same items are merged only once; the video case only resets the flag.
        if (isUpdatedFromThePager && isNewsSearch) {

            searchNewsDataRetrieved(NewsDetailsMainActivity.getAddedNewsList());

            NewsDetailsMainActivity.clearAddedNewsList();

            isUpdatedFromThePager = false;

        } else if (isUpdatedFromThePager && isVideosSearch) {

            isUpdatedFromThePager = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // Requests the next page of video search results off the main thread
    private class MoreVideosAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            executeService("11", false);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isActive turns false before the running tasks are cancelled.
        isActive = false;
        cancelRunningTasks();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelRunningTasks();
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

}
