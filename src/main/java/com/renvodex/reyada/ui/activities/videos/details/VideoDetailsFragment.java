/*
 * Shows one video's details and a list of related videos or, when its arguments mark it as an ad
 * page, only an MPU ad. The arguments give the video either from a GApplication cache, looked up
 * by the "videoObj" id, or as a plain "videoId". A cached video is drawn at once, and a fetch for
 * mode "10" then refreshes it through updateView instead of a full bind. Reading mode and font
 * size are kept in DataStorageManager preferences: the floating menu writes them, and the
 * preference listener, registered from onResume to onPause, applies them again. Analytics fire
 * once the fragment is both started and visible, whichever of the two happens last.
 */
package com.renvodex.reyada.ui.activities.videos.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.VideoDetailsComponent;
import com.renvodex.reyada.ui.activities.comments.CommentsActivity;
import com.renvodex.reyada.ui.activities.videos.details.adapters.FeaturedVideosAdapter;
import com.renvodex.reyada.ui.utilities.AdsUtils;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class VideoDetailsFragment extends ServiceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    @BindView(R.id.ad_container)
    ScrollView mAdLayoutContainer;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.items_list)
    RecyclerView mRvRelatedVideos;
    @BindView(R.id.empty_text)
    TextView mEmptyContent;
    @BindView(R.id.videoListLayout)
    View mVideoListLayout;
    @BindView(R.id.videoDetailsComponent)
    VideoDetailsComponent mVideoDetailsComponent;
    @BindView(R.id.fm_options)
    FloatingActionMenu mFloatingActionMenu;
    @BindView(R.id.fb_mode)
    FloatingActionButton mFloatingActionButtonMode;
    @BindView(R.id.fb_font)
    FloatingActionButton mFloatingActionButtonFont;
    @BindView(R.id.fb_comments)
    FloatingActionButton mFloatingActionButtonComments;
    @BindView(R.id.fb_share)
    FloatingActionButton mFloatingActionButtonShare;
    /**
     * Index into the UIManager font size arrays. The font button cycles it 0, 1, 2, 0 and saves it
     * under the font size preference.
     */
    private int mCurrentFontSizeId = 0;
    private Context mContext;
    /**
     * Sent as the "id" request parameter. It comes from the cached video when there is one,
     * otherwise from the "videoId" argument.
     */
    private int mVideoIdValue;
    /**
     * The current video. It stays null until it is resolved from the arguments or delivered by the
     * fetch, and the comments and share buttons check it first.
     */
    private Videos mVideoObj;
    private View mVideoDetailsView;
    private FeaturedVideosAdapter mFeaturedAdapter;
    /**
     * The backing list given to the adapter once. Later results clear and refill this same
     * instance, so notifyDataSetChanged is enough to refresh the list.
     */
    private ArrayList<Videos> mAllRelatedVideos;
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
    private PublisherAdView mAdViewContainer;
    /**
     * True when the arguments carry "isAds". The fragment then skips the details, the fetch and
     * preference listening, and shows only the ad.
     */
    private boolean isAdFragment;
    /**
     * Raised just after the cached video is drawn, so that the next non-null result goes to
     * updateView rather than fillingDetailsView. It is cleared once used.
     */
    private boolean isUpdateView = false;
    /**
     * Reported to the base class through isRunning(). It is true from the start of the fetch until
     * a non-null result arrives.
     */
    private boolean isRunning;
    private boolean isFromNotification = false;
    /**
     * isStarted and isVisible together decide when analytics are sent; see onStart and
     * setUserVisibleHint.
     */
    private boolean isStarted = false;
    private boolean isVisible = false;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();
        // Created for every instance, ad page or not, so the resume, pause and destroy calls below
        // always have an ad view to act on.
        mAdViewContainer = new PublisherAdView(mContext);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mVideoDetailsView = inflater.inflate(R.layout.videos_list, container, false);
        return mVideoDetailsView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be read before the branch below, because isAdFragment and mVideoObj
        // decide which path runs.
        getDataFromBundle(getArguments());
        //init Butterknife
        ButterKnife.bind(this, mVideoDetailsView);
        if (!isAdFragment) {
            viewsInit();
            if (mVideoObj == null) {
                isRunning = true;
                executeService("10", false);
            } else {
                // This runs while isUpdateView is still false, so the cached video takes the full
                // fillingDetailsView path. Only afterwards is the flag raised, so the refreshed
                // copy from the fetch is applied with updateView.
                sendDataTobeShown(mVideoObj, "10");
                isUpdateView = true;
                isRunning = true;
                executeService("10", false);
            }
        } else {
            mLoadingProgress.setVisibility(View.GONE);
            mVideoDetailsComponent.setVisibility(View.GONE);
            mFloatingActionMenu.setVisibility(View.GONE);
            // The progress bar, details and menu are hidden so only the ad container shows, and
            // the ad view created in onCreate is placed in mAdLayoutContainer.
            AdsUtils.createMpuAdView(mAdLayoutContainer, mAdViewContainer, getActivity(), 0);
        }
    }

    /**
     * Get some UI components from the layout and initialize them
     */
    private void viewsInit() {
        mEmptyContent.setTextColor(Color.WHITE);
        UIUtilities.setMediumTextFont(mEmptyContent, mContext);
        setOnClickListenerForViews();
        //setup font size and mood
        setupFontColorAndSize();
        // Keeps the stored id so the font button continues from the saved size rather than from 0.
        mCurrentFontSizeId = getFontSizeId();
        // The list must exist before any result arrives, because fillingDetailsView and updateView
        // clear and refill it.
        mAllRelatedVideos = new ArrayList<>();
    }

    private void setOnClickListenerForViews() {
        mFloatingActionButtonMode.setOnClickListener(this);
        mFloatingActionButtonFont.setOnClickListener(this);
        mFloatingActionButtonShare.setOnClickListener(this);
        mFloatingActionButtonComments.setOnClickListener(this);
    }

    private void setupFontColorAndSize() {
        // Sets up the storage singleton on first use, so the reads below never hit a null
        // instance.
        if (DataStorageManager.getInstance() == null) {
            DataStorageManager.setUpDataStorageManager(mContext);
        }
        boolean readingMood = DataStorageManager.getInstance().getBooleanValue(getString(R.string.reading_mood_pref), false);
        switchReadingMood(readingMood);

        // Example: a stored id of 1 selects TITLE_TEXT_FONT_SIZES[1] and
        // DETAILS_TEXT_FONT_SIZES[1]. When nothing is stored the id defaults to 0.
        int fontSizeId = DataStorageManager.getInstance().getIntValue(getString(R.string.font_size_id_pref), 0);
        int titleFontSize = UIManager.TITLE_TEXT_FONT_SIZES[fontSizeId];
        int detailsFontSize = UIManager.DETAILS_TEXT_FONT_SIZES[fontSizeId];

        mVideoDetailsComponent.setViewsFontSize(titleFontSize, detailsFontSize);
    }

    /**
     * A missing bundle throws inside the try and the error is only printed. mVideoObj stays null,
     * mVideoIdValue stays 0 and isAdFragment stays false, so the normal fetch path still runs.
     */
    private void getDataFromBundle(Bundle bundle) {
        try {
            // The flag is read only when the key is present, and it is passed to analytics to mark
            // screens opened from a notification.
            isFromNotification = bundle.containsKey("push_notification_key") && bundle.getBoolean("push_notification_key", false);
            // -1000 is the fallback when "videoObj" is absent. If GApplication returns no video
            // for the id, the "videoId" extra is used instead.
            mVideoObj = GApplication.getVideo(bundle.getInt("videoObj", -1000));
            if (mVideoObj == null) {
                mVideoIdValue = bundle.getInt("videoId");
            } else {
                mVideoIdValue = mVideoObj.getVideo_id();
            }
            isAdFragment = bundle.getBoolean("isAds", false);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    // create parameters title and value
    @Override
    protected ArrayMap<String, String> getUiData(String mode) {
        // Whatever the mode, the request carries only the video id.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", String.valueOf(mVideoIdValue));
        return params;
    }

    @Override
    protected void sendDataTobeShown(Object result, String mode) {
        // A non-null result clears isRunning. A null one leaves it set and shows the empty-content
        // text through handleException.
        if (result != null) {
            if (isUpdateView) {
                updateView((Videos) result);
                isUpdateView = false;
            } else {
                fillingDetailsView((Videos) result);
            }
            isRunning = false;
        } else {
            try {
                handleException(new ServiceException(ServiceException.ERROR_CODE_NO_DATA_AVAILABLE, mContext.getResources().getString(R.string.empty_content)));
            } catch (IllegalStateException ile) {
                ile.printStackTrace();
            }
        }
    }

    /**
     * Refreshes a screen that is already bound: the details component gets updateData rather than
     * bindData, and the sponsor image and progress bar are left alone. A NullPointerException in
     * here, such as from a null related-videos list in addAll, is printed and swallowed.
     */
    private void updateView(Videos result) {
        try {
            if (result != null && !result.equals("")) {
                mVideoObj = result;
                mVideoDetailsComponent.updateData(mVideoObj);
                mAllRelatedVideos.clear();
                mAllRelatedVideos.addAll(mVideoObj.getRelated_videos());
                relatedViewInit();
                mEmptyContent.setVisibility(View.GONE);
            } else {
                try {
                    handleException(new ServiceException(ServiceException.ERROR_CODE_NO_DATA_AVAILABLE, mContext.getResources().getString(R.string.empty_content)));
                } catch (IllegalStateException ile) {
                    ile.printStackTrace();
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * First full bind of a video: it sets up the sponsor image from the video's sections, binds
     * the details, loads the related videos, then swaps the progress bar for the list. mContext is
     * cast to CustomFragmentActivity, so the host activity must be one.
     */
    private void fillingDetailsView(Videos result) {
        mVideoObj = result;
        UIManager.checkVideoDetailsSponsor((CustomFragmentActivity) mContext, mVideoObj.getVideo_sections(),
                (ImageView) mVideoDetailsView.findViewById(R.id.sponsor_img));
        mVideoDetailsComponent.bindData(mVideoObj);
        mAllRelatedVideos.clear();
        mAllRelatedVideos.addAll(mVideoObj.getRelated_videos());
        relatedViewInit();
        mLoadingProgress.setVisibility(View.GONE);
        mRvRelatedVideos.setVisibility(View.VISIBLE);
    }

    private void relatedViewInit() {
        if (mAllRelatedVideos != null) {
            // The adapter, layout manager and divider are set up only on the first result. Adding
            // the divider again on later results would stack the decorations.
            if (mFeaturedAdapter == null) {
                mFeaturedAdapter = new FeaturedVideosAdapter(mContext, mAllRelatedVideos);
                mRvRelatedVideos.setLayoutManager(mLinearLayoutManager);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRvRelatedVideos.getContext(), mLinearLayoutManager.getOrientation());
                mRvRelatedVideos.addItemDecoration(dividerItemDecoration);

                // Nested scrolling is turned off so the list moves with its scrolling parent
                // instead of scrolling on its own.
                mRvRelatedVideos.setNestedScrollingEnabled(false);
                mRvRelatedVideos.setAdapter(mFeaturedAdapter);

            } else {
                mFeaturedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void handleException(ServiceException serviceException) {
        // Every service error, including "no data", is handled the same way: the progress bar is
        // hidden and the empty text shown. The exception's details are not used.
        mLoadingProgress.setVisibility(View.GONE);
        mEmptyContent.setVisibility(View.VISIBLE);
    }

    // switch the views between day and night reading mode
    private void switchReadingMood(boolean readingModeStatus) {
        // Each target is null-checked because this also runs from setupFontColorAndSize, before
        // the first result has created the adapter.
        if (mVideoDetailsComponent != null) {
            mVideoDetailsComponent.switchReadMode(readingModeStatus);
        }
        if (mFeaturedAdapter != null) {
            mFeaturedAdapter.switchReadMode(readingModeStatus);
            mFeaturedAdapter.notifyDataSetChanged();
        }
        if (mVideoListLayout != null) {
            // true selects the news_details_body background; false selects white_bg.
            if (readingModeStatus) {
                mVideoListLayout.setBackgroundColor(getContext().getResources().getColor(R.color.news_details_body));
            } else {
                mVideoListLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white_bg));
            }
        }
    }

    /**
     * Cancels the running tasks and returns the result in an intent
     *
     * @return intent holding the result of cancelling the running tasks
     */
    public Intent putIntentResults() {
        Intent intent = new Intent();
        // The boolean from cancelRunningTasks is stored under "isRunning" for the caller to read.
        intent.putExtra("isRunning", cancelRunningTasks());
        return intent;
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRunningTasks();
    }

    @Override
    protected boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Repeats the onStop work, so running tasks are also cancelled when the view is torn down.
        onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoObj != null && !isAdFragment) {
            // Applies the held video again on every resume without starting a new fetch.
            updateView(mVideoObj);
        }
        if (!isAdFragment) {
            // Registered here and removed in onPause, so font or mode changes reach this fragment
            // only while it is resumed.
            DataStorageManager.getInstance().setSharePrefsListener(this);
        }
        if (mAdViewContainer != null) {
            mAdViewContainer.resume();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy; in onResume
        // it is resumed after super.onResume.
        if (mAdViewContainer != null) {
            mAdViewContainer.pause();
        }
        super.onPause();
        if (!isAdFragment) {
            DataStorageManager.getInstance().removeSharedPrefsListener(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mAdViewContainer != null) {
            mAdViewContainer.destroy();
        }
        super.onDestroy();
    }

    public void shareVideos(Context mContext, int id, String title) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start even when the Context passed in is not an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setType("text/plain");
        // Html.fromHtml turns any markup in the title into styled text before the prefix is added
        // for the subject line.
        i.putExtra(Intent.EXTRA_SUBJECT, "SportsNews: " + Html.fromHtml(title));
        // The shared text is a link to the video's page, built from its id.
        String shareBody = "http://www.sportsnews.example/videos/" + id;
        i.putExtra(Intent.EXTRA_TEXT, shareBody);
        mContext.startActivity(Intent.createChooser(i, mContext.getString(R.string.share_video)));
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any preference change, not only the two used here, makes this re-read reading mode and
        // font size and re-sync mCurrentFontSizeId.
        setupFontColorAndSize();
        mCurrentFontSizeId = getFontSizeId();
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;

        //Tracking from inside of the fragment
        if (isVisible && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(), "Videos Details Screen", mVideoIdValue,
                    isFromNotification);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so that onStart can track a page that was already visible when it started.
        this.isVisible = isVisibleToUser;

        //Tracking from outside of the fragment
        if (isStarted && isVisibleToUser && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(), "Videos Details Screen", mVideoIdValue,
                    isFromNotification);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_comments:
                // Comments open only for a loaded video with a positive id.
                if (mVideoObj != null && mVideoObj.getVideo_id() > 0) {
                    Intent intent = new Intent(mContext, CommentsActivity.class);
                    intent.putExtra("videoIdForComments", mVideoObj.getVideo_id());
                    intent.putExtra("comment_type", "comments_type_videos");
                    getActivity().startActivity(intent);
                }
                mFloatingActionMenu.close(true);
                break;

            case R.id.fb_mode:
                // Flips the stored mode and applies it. While the listener is registered, the
                // write also reaches onSharedPreferenceChanged, which applies the same mode again.
                if (!getReadingModeStatus()) {
                    DataStorageManager.getInstance().addBoolean(getString(R.string.reading_mood_pref), true);
                    switchReadingMood(true);
                } else {
                    DataStorageManager.getInstance().addBoolean(getString(R.string.reading_mood_pref), false);
                    switchReadingMood(false);
                }

                mFloatingActionMenu.close(true);
                break;

            case R.id.fb_font:
                try {
                    if (!isAdFragment) {
                        // Cycles the index: 0 becomes 1, 1 becomes 2, and 2 wraps to 0. The new
                        // sizes are applied at once and then saved.
                        mCurrentFontSizeId = mCurrentFontSizeId == 2 ? 0 : mCurrentFontSizeId + 1;
                        int titleFontSize = UIManager.TITLE_TEXT_FONT_SIZES[mCurrentFontSizeId];
                        int detailsFontSize = UIManager.DETAILS_TEXT_FONT_SIZES[mCurrentFontSizeId];

                        mVideoDetailsComponent.setViewsFontSize(titleFontSize, detailsFontSize);

                        DataStorageManager.getInstance().addInt(getString(R.string.font_size_id_pref), mCurrentFontSizeId);
                    }
                } catch (Throwable t) {
                    Logger.Log_E(t);
                }
                mFloatingActionMenu.close(true);

                break;

            case R.id.fb_share:
                // Sharing needs a loaded video for its id and title.
                if (mVideoObj != null) {
                    shareVideos(mContext, mVideoObj.getVideo_id(), mVideoObj.getVideo_title());
                }
                mFloatingActionMenu.close(true);

                break;
        }

    }

    private boolean getReadingModeStatus() {
        // Defaults to false, which is day mode, when nothing has been stored.
        return DataStorageManager.getInstance().getBooleanValue(getString(R.string.reading_mood_pref), false);
    }

    private int getFontSizeId() {
        // Defaults to 0, the first font size, when nothing has been stored.
        return DataStorageManager.getInstance().getIntValue(getContext().getString(R.string.font_size_id_pref), 0);
    }
}
