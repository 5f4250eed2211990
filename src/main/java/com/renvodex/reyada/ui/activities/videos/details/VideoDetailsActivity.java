/*
 * Hosts a ViewPager of video detail pages, opened either from a shared list of videos at a chosen
 * position or for a single video id. onCreate binds views, reads the intent and then builds the
 * pager. Reading the intent may rebuild the shared list in GApplication with ad placeholder items,
 * and it stores the adjusted position in DataStorageManager, which initComponents and onResume
 * read back. Paging results for service ids 9 and 11 arrive in sendDataTobeShown and replace the
 * pager's videos, and leaving the screen returns an intent built by the details fragment.
 */
package com.renvodex.reyada.ui.activities.videos.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.activities.videos.details.adapters.VideosDetailsStatePagerAdapter;
import com.renvodex.reyada.ui.search.SearchListActivity;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsActivity extends ServiceActivity {
    /**
     * isActive follows onStart and onStop; isRunning is reported to the base class and set to
     * false when a service result arrives.
     */
    private boolean isActive, isRunning;
    private int mVideoID, mSecId;
    /**
     * Pager index of the shown video, counted in the list after ad items are inserted.
     */
    private int mSelectedPos;
    private ArrayList<Videos> mVideosList;
    private boolean isFromNotification = false;
    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.videoTitle)
    TextView mVideoTitle;
    private VideosDetailsStatePagerAdapter mAdapter;
    private VideoDetailsFragment mVideoDetailsFragment;
    //Search
    private String mSearchKeyword;
    private boolean isFromHome;

    Gson gson = new Gson();

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("VideoDetailsActivity : onBitmapFailed");
    }

    @Override
    protected void handleException(ServiceException exception) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        // Below API 26 the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ButterKnife.bind(this);

        setSupportActionBar(mActionBarToolbar);
        initActionBar();
        UIUtilities.setMediumTextFont(mVideoTitle, this);
        // getDataFromIntent must run before initComponents, which chooses the adapter from
        // mVideosList and mVideoID and reads the position it stored.
        getDataFromIntent(getIntent());
        initComponents(savedInstanceState);

        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Init View Pager
     *
     * @param savedInstanceState = State
     */
    private void initComponents(Bundle savedInstanceState) {
        // Reads the position written at the end of getDataFromIntent, with the current value as
        // the fallback when nothing is stored.
        mSelectedPos = DataStorageManager.getInstance().getIntValue(getResources().getString(R.string.posVideo), mSelectedPos);
        mVideoDetailsFragment = new VideoDetailsFragment();
        //Start loading saved instance state
        if (savedInstanceState != null) {
            // After recreation the list comes back from the JSON written in onSaveInstanceState; a
            // null list, as saved in single-id mode, selects the id-based adapter.
            mVideosList = gson.fromJson(savedInstanceState.getString("mVideosList"), new TypeToken<ArrayList<Videos>>() {
            }.getType());
            if (mVideosList != null) {
                mAdapter = new VideosDetailsStatePagerAdapter(getSupportFragmentManager(), false, mSelectedPos, isFromNotification);
            } else {
                mAdapter = new VideosDetailsStatePagerAdapter(getSupportFragmentManager(), mVideoID, false, mSelectedPos, isFromNotification);
            }
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(0);
            mAdapter.notifyDataSetChanged();
        } else {
            if (mVideosList != null) {
                mAdapter = new VideosDetailsStatePagerAdapter(getSupportFragmentManager(), false, mSelectedPos, isFromNotification);
            } else {
                mAdapter = new VideosDetailsStatePagerAdapter(getSupportFragmentManager(), mVideoID, false, mSelectedPos, isFromNotification);
            }
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(0);
            mAdapter.notifyDataSetChanged();
        }
        // Runs after the adapter is set so the pager can move to the stored index.
        mViewPager.setCurrentItem(mSelectedPos);

    }

    private void getDataFromIntent(Intent intent) {
        if (intent == null)
            return;

        // True only when the extra exists and is true.
        isFromNotification = intent.hasExtra("push_notification_key")
                && intent.getBooleanExtra("push_notification_key", false);
        mSelectedPos = intent.getExtras().getInt("selectedVideoPos");
        // A video asked for by id (push or link) is opened alone, not from an older shared list.
        mVideosList = intent.hasExtra("videoId") ? null : GApplication.getVideosList();
        boolean allowAd = GApplication.isAdsPagerEnabledPerVersion();
        int adsPerNo = GApplication.getAdsRepeatCount();
        // With ads enabled and a repeat count N, an ad placeholder goes after every N real videos.
        // With N = 3 and seven videos the result is v1 v2 v3 AD v4 v5 v6 AD v7, nine items, which
        // matches the capacity 7 + 7 / 3.
        if (mVideosList != null) {
            if (allowAd && adsPerNo > 0) {
                int postionOfAd = adsPerNo;
                int addNext = 0;
                int indexOfArticleItem = 0;
                int totalSize = mVideosList.size();
                ArrayList<Videos> temp;
                // New list with room for the ad items
                temp = new ArrayList<>(totalSize + (totalSize / adsPerNo));
                for (int index = 0; index < totalSize; index++, indexOfArticleItem++) {
                    Videos item = mVideosList.get(indexOfArticleItem);
                    // The rebuilt list is written back to GApplication, so a later opening would
                    // see these placeholders again; dropping them keeps the ads from piling up.
                    if (item.getVideo_id() == ServicesConstant.AD_PLACEHOLDER_ID) {
                        continue;   // Skip placeholders already in the shared list
                    }
                    temp.add(item);  // Adds videos to the new list
                    addNext++;
                    if (adsPerNo > 0 && addNext == postionOfAd) {
                        Videos videos = new Videos();
                        videos.setVideo_id(ServicesConstant.AD_PLACEHOLDER_ID);
                        videos.setVideo_title("ads");
                        temp.add(videos);   // Add advertisement item
                        addNext = 0;        // Reset add ad to Zero
                    }
                }
                // Shifts the selected index past the ads in front of it: with N = 3, original
                // position 4 (v5) becomes 4 + 4 / 3 = 5, which is v5's index in the new list.
                mSelectedPos = adsPerNo > 0 ? mSelectedPos + mSelectedPos / adsPerNo : mSelectedPos;
                mVideosList = temp; //Setting the video list to the new list
                GApplication.setVideosList(mVideosList);
            }
            // Paging data is only read when the caller allows loading more; mSecId and
            // mSearchKeyword feed getUiData.
            if (intent.getBooleanExtra("loadMore", false)) {
                mSecId = intent.getIntExtra("secId", 0);
                if (intent.getBooleanExtra("fromSearch", false)) {
                    // From Search List
                    mSearchKeyword = intent.getStringExtra("query");
                }
                // isFromHome flag for paging load more
                isFromHome = intent.getBooleanExtra("fromHome", false);
            }
        } else {
            // Single-video mode: the id, 0 when the extra is absent, goes to the id-based pager
            // adapter.
            mVideoID = intent.getIntExtra("videoId", 0);
            Logger.Log_V("video id : " + mVideoID);
        }

        // Stores the position, already adjusted for ads, for initComponents and onResume.
        DataStorageManager.getInstance().addInt(getResources().getString(R.string.posVideo), mSelectedPos);

    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    /**
     * Builds request parameters for each service id: 9 pages a section by mSecId, and 11 pages the
     * search by keyword and by the last date that SearchListActivity keeps statically. Any other
     * id gets an empty map.
     */
    @Override
    protected ArrayMap<String, String> getUiData(String serviceId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (serviceId.equals("9")) {
            params.put("sectionId", String.valueOf(mSecId));
            params.put("pageSize", String.valueOf(ServicesConstant.PAGE_SIZE));
        } else if (serviceId.equals("11")) {
            params.put("keyword", mSearchKeyword);
            params.put("pageSize", String.valueOf(ServicesConstant.PAGE_SIZE));
            params.put("lastdate", SearchListActivity.getLastReceivedDate());
        }
        return params;
    }


    /**
     * Save Instance state
     *
     * @param savedInstanceState = Saved Instance state
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("mVideosList", gson.toJson(mVideosList));
    }

    @Override
    protected void sendDataTobeShown(Object obj, String serviceId) {
        List<Videos> data = (List<Videos>) obj;
        // Both services replace the adapter's videos with the received page, and the home and
        // non-home branches do the same.
        if (serviceId.equals("9")) {
            if (data.size() > 0) {
                //Add to List
                if (isFromHome) {
                    mAdapter.setVideos(data);
                } else {
                    mAdapter.setVideos(data);
                }
            }
        } else if (serviceId.equals("11")) {
            if (data.size() > 0) {
                // The last item's date becomes the lastdate cursor for the next search request,
                // and the flag tells SearchListActivity its data changed from here. An empty
                // result leaves the cursor as it was.
                SearchListActivity.setLastReceivedDate(data.get(data.size() - 1).getSource_date());
            }
            SearchListActivity.setUpdatedFromThePager(true);
            mAdapter.setVideos(data);
        }
        // Cleared for every service id, including ones not handled above.
        isRunning = false;
    }

    @Override
    public void onBackPressed() {
        putIntentResults();
        finish();
    }

    /**
     * The result intent comes from the VideoDetailsFragment created in initComponents, so this
     * relies on initComponents having run.
     */
    private void putIntentResults() {
        Intent intent = mVideoDetailsFragment.putIntentResults();
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up goes through onBackPressed so the same result is set before finishing.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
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

    @Override
    protected void onResume() {
        // Re-reads the stored position before the base onResume runs, so the pager returns to the
        // index last saved under that key.
        mSelectedPos = DataStorageManager.getInstance().getIntValue(getResources().getString(R.string.posVideo), mSelectedPos);
        mViewPager.setCurrentItem(mSelectedPos);
        super.onResume();

    }
}
