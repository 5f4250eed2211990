/*
 * Shows one news article and its related stories, either in full or as an ad-only page. The
 * fragment arguments decide the mode and the source of the article: an index into the shared news
 * list held by GApplication, or a bare news id. In article mode, onActivityCreated reads the
 * arguments, sets up views from stored preferences, and starts a service request. The response
 * comes back through sendDataTobeShown, which routes it either to a first fill or to a refresh of
 * an item shown from cache. The floating menu toggles reading mode and cycles the font size,
 * writing both to DataStorageManager, and it also opens comments or a share chooser.
 */
package com.renvodex.reyada.ui.activities.news.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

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
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.NewsDetailsComponent;
import com.renvodex.reyada.ui.activities.comments.CommentsActivity;
import com.renvodex.reyada.ui.activities.news.details.adapters.FeaturedNewsAdapter;
import com.renvodex.reyada.ui.utilities.AdsUtils;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;

/**
 * Fragment for News details
 *
 */
public class NewsDetailsFragment extends ServiceFragment implements
        View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set to the host activity in onCreate; it is later cast to CustomFragmentActivity when the
     * sponsor image is checked.
     */
    private Context mContext;
    /**
     * The article on screen. It starts as the cached list item, if one was passed, and each
     * service response replaces it.
     */
    private News mNews;

    @BindView(R.id.items_list)
    RecyclerView mRvFeaturedNews;
    @BindView(R.id.empty_text)
    View mEmptyContent;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.newsDetailsComponent)
    NewsDetailsComponent mNewsDetailsComponent;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.news_container)
    ScrollView mAdLayoutContainer;
    @BindView(R.id.mainScrollView)
    ScrollView mMainScrollView;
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
     * True from the moment a request starts until its data is shown; ServiceFragment reads it
     * through isRunning().
     */
    private boolean isRunning;
    private FeaturedNewsAdapter mFeaturedNewsAdapter;
    /**
     * The single list instance that the adapter is built on, so later additions and clears show
     * after notifyDataSetChanged.
     */
    private ArrayList<News> mFeaturedNews;
    /**
     * Index into the UIManager font-size arrays, kept in the range 0 to 2 by the font button's
     * cycle.
     */
    private int mCurrentFontSizeId = 0;
    /**
     * The id sent as the "id" request parameter; it stays 0 when a cached item was passed but
     * could not be found.
     */
    private int mNewsId;
    private View mNewsDetailsView;
    /**
     * Created in onCreate for every instance and used to show an ad only in ad mode, but its
     * resume, pause and destroy calls are always forwarded.
     */
    private PublisherAdView mAdViewContainer;
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
    /**
     * Routing flag for sendDataTobeShown: true means the next response refreshes a cached article
     * instead of filling the view for the first time.
     */
    private boolean isFromUpdateNewsDetailsView = false;
    private boolean isAdFragment, isFromNotification;
    private boolean isHasNewsObject = false;

    // analytics tracking is sent only once the fragment is both started and visible
    private boolean isStarted = false;
    private boolean isVisible = false;

    /**
     * Creates new instance at which the current fragment index is adjusted to
     * current index.
     *
     * @return Fragment object that will ask for the requested News from the
     * endpoint.
     */
    public static NewsDetailsFragment newInstance(boolean hasNewsObject, int index,
                                                  int newsId, boolean isFromNotification,
                                                  boolean isAd) {
        // The arguments carry either "news" (a list index) or "newsId", never both, and
        // "hasNewsObject" tells getDataFromBundle which one to read.
        NewsDetailsFragment fragment = new NewsDetailsFragment();

        Bundle args = new Bundle();

        if (hasNewsObject) {
            args.putInt("news", index);
        } else {
            args.putInt("newsId", newsId);
        }

        args.putBoolean("hasNewsObject", hasNewsObject);
        args.putBoolean("push_notification_key", isFromNotification);
        args.putBoolean("isAds", isAd);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // The ad view is made here, before any view exists, so the lifecycle callbacks below can
        // forward to it whatever mode the fragment is in.
        mAdViewContainer = new PublisherAdView(mContext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Butter Knife binds every @BindView field from this layout, and onActivityCreated relies
        // on those fields being set.
        mNewsDetailsView = inflater.inflate(R.layout.the_list, container, false);

        ButterKnife.bind(this, mNewsDetailsView);
        return mNewsDetailsView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

        getDataFromBundle(bundle);

        // Ad fragments skip initializeViews and the request, so the listener and the font state
        // are never set up for them.
        if (!isAdFragment) {
            initializeViews();

            if (!isHasNewsObject) {
                isRunning = true;
                executeService("5", false);
            } else {
                // Shows the cached item at once. The flag is still false here, so this call takes
                // the first-fill path, or the error view if mNews is null. Only after that is the
                // flag set, so the coming response goes to updateNewsDetailsView.
                sendDataTobeShown(mNews, "5");
                isFromUpdateNewsDetailsView = true;

                // If the list was empty, mNews is null and the request goes out with id 0.
                mNewsId = (mNews != null) ? mNews.getNews_id() : 0;

                isRunning = true;
                executeService("5", false);
            }
        } else {
            // hide unneeded views at ads fragment
            mNewsDetailsView.findViewById(R.id.sponsor_img).setVisibility(View.GONE);
            mLoadingProgress.setVisibility(View.GONE);
            mMainScrollView.setVisibility(View.GONE);
            mFloatingActionMenu.setVisibility(View.GONE);

            // Places an MPU ad inside the news_container scroll view, which stays visible after
            // the other content views are hidden.
            AdsUtils.createMpuAdView(mAdLayoutContainer, mAdViewContainer, getActivity(), 0);
        }
    }

    //===============================================================================
    // get data from bundle
    //===============================================================================
    private void getDataFromBundle(Bundle extras) {

        isHasNewsObject = extras.getBoolean("hasNewsObject");
        // A missing "push_notification_key" reads as false.
        isFromNotification = extras.containsKey("push_notification_key") ? extras.getBoolean("push_notification_key", false) : false;
        if (!isHasNewsObject) {
            mNewsId = extras.getInt("newsId");

        } else {

            int newsIndex = extras.getInt("news");

            // Clamps the index to the list. With 5 items, index 7 becomes 4 and -3 becomes 0. With
            // an empty list the index becomes -1, and mNews is set to null.
            if (newsIndex >= GApplication.getNewsList().size()) {
                newsIndex = GApplication.getNewsList().size() - 1;
            } else if (newsIndex < 0) {
                newsIndex = 0;
            }

            mNews = (newsIndex >= 0) ? GApplication.getNewsList().get(newsIndex) : null;
        }

        isAdFragment = extras.getBoolean("isAds", false);
    }

    //===============================================================================
    // init all views in case to handle all click events
    //===============================================================================
    private void initializeViews() {

        mEmptyContent.setVisibility(View.GONE);

        setOnClickListener();

        // The singleton has to exist before getFontSizeId and setupFontColorAndSize read from it.
        if (DataStorageManager.getInstance() == null) {
            DataStorageManager.setUpDataStorageManager(mContext);
        }

        mCurrentFontSizeId = getFontSizeId();

        setupFontColorAndSize();

        mFeaturedNews = new ArrayList<>();
    }

    private void setOnClickListener() {
        mFloatingActionButtonMode.setOnClickListener(this);
        mFloatingActionButtonFont.setOnClickListener(this);
        mFloatingActionButtonComments.setOnClickListener(this);
        mFloatingActionButtonShare.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isAdFragment) {
            // Registers for preference changes so that a font or mode change made elsewhere
            // restyles this page.
            DataStorageManager.getInstance().setSharePrefsListener(this);
        }

        if (null != mAdViewContainer) {
            mAdViewContainer.resume();
        }
    }

    @Override
    public void onPause() {

        if (null != mAdViewContainer) {
            mAdViewContainer.pause();
        }

        super.onPause();
        // Unregistered after super.onPause, matching the registration in onResume.
        DataStorageManager.getInstance().removeSharedPrefsListener(this);
    }

    @Override
    public void onDestroy() {
        if (null != mAdViewContainer) {
            // The ad view is released before super.onDestroy.
            mAdViewContainer.destroy();
        }
        super.onDestroy();
    }

    private void setupFontColorAndSize() {

        boolean readingModeStatus = getReadingModeStatus();

        // switchReadingMood already re-renders at mCurrentFontSizeId, so the body is rendered
        // twice; the second pass uses the stored size id.
        switchReadingMood(readingModeStatus);

        int mFontSizeId = getFontSizeId();
        adjustViewAfterChangeFontSizeId(mFontSizeId);
    }

    private void adjustViewAfterChangeFontSizeId(int fontSizeId) {

        // fontSizeId indexes both UIManager arrays and must be a valid index into each; the font
        // cycle keeps it between 0 and 2.
        mNewsDetailsComponent.setTitleFontSize(UIManager.TITLE_TEXT_FONT_SIZES[fontSizeId]);
        String data = mNewsDetailsComponent.getFullHtmlData(mNews, UIManager.DETAILS_TEXT_FONT_SIZES[fontSizeId]);

        // From KitKat on, the HTML is loaded with a base URL; older releases use the plain
        // loadData path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mNewsDetailsComponent.mWvNewsDetailsLoadDataWithBaseURL(data);
        } else {
            mNewsDetailsComponent.mWvNewsDetailsLoadData(data);
        }
    }

    private void switchReadingMood(boolean isNightReading) {
        int colorNightMood = getContext().getResources().getColor(R.color.news_details_body);
        int colorDayMood = getContext().getResources().getColor(R.color.white_bg);

        if (mNewsDetailsComponent != null) {
            mNewsDetailsComponent.switchReadMode(isNightReading);
        }

        // The adapter exists only after the first data arrives, so a mode switch before that
        // changes only the component and the backgrounds.
        if (mFeaturedNewsAdapter != null) {
            mFeaturedNewsAdapter.switchReadMode(isNightReading);
            mFeaturedNewsAdapter.notifyDataSetChanged();
        }

        if (isNightReading) {
            mFrameLayout.setBackgroundColor(colorNightMood);
            mRvFeaturedNews.setBackgroundColor(colorNightMood);
        } else {
            mFrameLayout.setBackgroundColor(colorDayMood);
            mRvFeaturedNews.setBackgroundColor(colorDayMood);
        }

        // Re-renders the body so the HTML picks up the new mode at the current font size.
        adjustViewAfterChangeFontSizeId(mCurrentFontSizeId);
    }

    //===============================================================================
    // ask for data from service
    //===============================================================================
    @Override
    protected ArrayMap<String, String> getUiData(String requestId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The request asks for a single article by id, for example {"id": "42"}.
        params.put("id", String.valueOf(mNewsId));
        return params;
    }

    //===============================================================================
    // display the returned data from service by updating the details newsDetailsView
    //===============================================================================
    @Override
    protected void sendDataTobeShown(Object data, String requestId) {

        // A null or empty-string payload shows the empty view instead of an article.
        if (data == null || data.equals("")) {
            handleException(null);
        } else {
            if (isFromUpdateNewsDetailsView) {
                updateNewsDetailsView((News) data);
                isFromUpdateNewsDetailsView = false;
                isRunning = false;
            } else {
                fillingDetailsView((News) data);
                isRunning = false;
            }
        }
    }

    //===============================================================================
    // filling the first time from ui-data request
    //===============================================================================
    private void fillingDetailsView(News data) {
        mNews = data;

        UIManager.checkNewsDetailsSponsor((CustomFragmentActivity) mContext, data.getNews_section_id(),
                (ImageView) mNewsDetailsView.findViewById(R.id.sponsor_img));

        mNewsDetailsComponent.bindData(data);

        // Appends rather than replaces. On the cached path this list starts empty, and
        // updateNewsDetailsView clears it before the refresh.
        mFeaturedNews.addAll(data.getRelated_news());

        relatedViewInit();

        mEmptyContent.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.GONE);
        mRvFeaturedNews.setVisibility(View.VISIBLE);

        if (isFromNotification) {
            NewsDetailsMainActivity activity = (NewsDetailsMainActivity) getActivity();

            // After a push, the toolbar shows the article's main section name; this requires the
            // host to be a NewsDetailsMainActivity.
            if (activity != null && mNews != null && !TextUtils.isEmpty(mNews.getMain_section_name())) {
                activity.setToolBarText(mNews.getMain_section_name());
            }
        }
    }

    //===============================================================================
    // init related list
    //===============================================================================
    private void relatedViewInit() {
        if (null != mFeaturedNews) {
            // The adapter, layout manager and divider are set up only once; later calls just tell
            // the existing adapter that its list changed.
            if (mFeaturedNewsAdapter == null) {
                mFeaturedNewsAdapter = new FeaturedNewsAdapter(mContext, mFeaturedNews);

                mRvFeaturedNews.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Turning off nested scrolling lets the related list scroll together with the
                // surrounding ScrollView instead of inside it.
                mRvFeaturedNews.setNestedScrollingEnabled(false);
                mRvFeaturedNews.setAdapter(mFeaturedNewsAdapter);

                DividerItemDecoration dividerItemDecoration =
                        new DividerItemDecoration(mRvFeaturedNews.getContext(), mLinearLayoutManager.getOrientation());
                mRvFeaturedNews.addItemDecoration(dividerItemDecoration);
            } else {
                mFeaturedNewsAdapter.notifyDataSetChanged();
            }
        }
    }

    //===============================================================================
    // filling the details newsDetailsView when news object is sent from another screen
    //===============================================================================
    private void updateNewsDetailsView(News data) {
        if (data != null) {
            mNews = data;
            mNewsDetailsComponent.updateNewsDetailsComponent(data);

            // The refreshed copy replaces the related news the cached item put in.
            mFeaturedNews.clear();
            mFeaturedNews.addAll(data.getRelated_news());
            relatedViewInit();

            mEmptyContent.setVisibility(View.GONE);
        } else {
            handleException(null);
        }
    }

    @Override
    protected void handleException(ServiceException exception) {
        // The error state shows the empty text and hides both the progress bar and the related
        // list. It does not change isRunning.
        mEmptyContent.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        mRvFeaturedNews.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //===============================================================================
    // action bar with menu icon
    //===============================================================================
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is consumed without any action.
        item.getItemId();

        return true;
    }

    //===============================================================================
    // share news option method
    //===============================================================================
    private void shareNews(Context context, News newsToShare) { // share News Link
        try {
            // Html.fromHtml strips markup from the title before it is used as both the subject and
            // the start of the body text.
            final String[] title = {"Reyada: " + Html.fromHtml(newsToShare.getNews_title()) + " \n "};
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            // NEW_TASK lets the chooser start from any context that is passed in, not only an
            // activity.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, title[0]);

            String shareNewsLink = "http://www.sports-news.example/articles/" + newsToShare.getNews_id();
            share.putExtra(Intent.EXTRA_TEXT, title[0] + shareNewsLink);
            // The body is the title followed by the article link built from the news id.
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_news)));

        } catch (NullPointerException e) {
            // A null item or title ends here, and no chooser opens.
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change reapplies both the reading mode and the font size.
        setupFontColorAndSize();
    }

    // for GoogleAnalytics
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;

        if (isVisible && getActivity() != null) {
            // The tracked id is mNewsId when it is set; otherwise the cached item's id, or -1 when
            // there is none.
            if (mNewsId != 0) {
                GoogleAnalyticsUtilities.setTracker(getActivity(),
                        "News Details Screen",
                        mNewsId, isFromNotification);
            } else {
                GoogleAnalyticsUtilities.setTracker(getActivity(),
                        "News Details Screen",
                        (mNews != null) ? mNews.getNews_id() : -1, isFromNotification);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;

        // Tracking needs both a started fragment and a visible page. Whichever of this method and
        // onStart comes second sends the event.
        if (isStarted && isVisibleToUser && getActivity() != null) {
            if (mNewsId != 0) {
                GoogleAnalyticsUtilities.setTracker(getActivity(),
                        "News Details Screen",
                        mNewsId, isFromNotification);

            } else {
                GoogleAnalyticsUtilities.setTracker(getActivity(),
                        "News Details Screen",
                        (mNews != null) ? mNews.getNews_id() : -1, isFromNotification);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_comments:
                // Comments open only for a positive id, but the menu closes in every case.
                if (mNews != null && mNews.getNews_id() > 0) {
                    Intent intent = new Intent(mContext, CommentsActivity.class);
                    intent.putExtra("newIdForComments", mNews.getNews_id());
                    intent.putExtra("comment_type", "comment_type_news");
                    getActivity().startActivity(intent);
                }

                mFloatingActionMenu.close(true);
                break;

            case R.id.fb_font:
                try {
                    if (!isAdFragment) {
                        int sizeId;

                        // Cycles 0 → 1 → 2 → 0. For example, at size 2 a tap returns to size 0,
                        // and the new size is saved for later pages.
                        if (mCurrentFontSizeId == 2) {
                            sizeId = 0;
                        } else {
                            sizeId = mCurrentFontSizeId + 1;
                        }

                        mCurrentFontSizeId = sizeId;

                        adjustViewAfterChangeFontSizeId(mCurrentFontSizeId);

                        DataStorageManager.getInstance().addInt(getString(R.string.font_size_id_pref), mCurrentFontSizeId);
                    }
                } catch (Throwable e) {
                    Logger.Log_E(e);
                }

                mFloatingActionMenu.close(true);

                break;

            case R.id.fb_mode:
                // Flips the stored flag and applies the new mode right away instead of waiting for
                // the preference listener.
                boolean readingModeStatus = getReadingModeStatus();
                if (!readingModeStatus) {
                    DataStorageManager.getInstance().addBoolean(getString(R.string.reading_mood_pref), true);
                    switchReadingMood(true);
                } else {
                    DataStorageManager.getInstance().addBoolean(getString(R.string.reading_mood_pref), false);
                    switchReadingMood(false);
                }

                mFloatingActionMenu.close(true);

                break;

            case R.id.fb_share:
                shareNews(getActivity(), mNews);

                mFloatingActionMenu.close(true);
                break;

            default:
                break;
        }
    }

    private boolean getReadingModeStatus() {
        // Defaults to day mode when nothing is stored.
        return DataStorageManager.getInstance().getBooleanValue(getString(R.string.reading_mood_pref), false);
    }

    private int getFontSizeId() {
        // Defaults to size index 0 when nothing is stored.
        return DataStorageManager.getInstance().getIntValue(getContext().getString(R.string.font_size_id_pref), 0);
    }
}
