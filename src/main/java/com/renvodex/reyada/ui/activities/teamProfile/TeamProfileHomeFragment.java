/*
 * Shows a club's main page: once its activity is created it reads the club ID from its arguments
 * and requests service "33" with it, and pull to refresh repeats the same request. A ClubProfile
 * result fills a parallax feature and a header with top news in one container, and rebuilds the
 * videos, next and previous matches, and standings sections inside the header's section component.
 * A null result is turned into a no-data error whose handler shows the empty view instead. The
 * host activity switches pull to refresh through setSwipeToRefreshEnabled, and a screen view is
 * tracked once the fragment is both started and visible.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.ClubProfile;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.FeaturedArea;
import com.renvodex.reyada.ui.ViewModel.NewsFeatureComponent;
import com.renvodex.reyada.ui.ViewModel.NewsListSectionComponent;
import com.renvodex.reyada.ui.ViewModel.NextAndPreviousMatchesComponent;
import com.renvodex.reyada.ui.ViewModel.StandingsComponent;
import com.renvodex.reyada.ui.ViewModel.VideoSectionComponent;
import com.renvodex.reyada.ui.customviews.ParallaxScrollView;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class TeamProfileHomeFragment extends ServiceFragment implements
        SwipeRefreshLayout.OnRefreshListener, VideoSectionComponent.onSectionVideoCompoentClicked {

    /**
     * Header layout inflated apart from the fragment's view; it is attached to
     * mHomeItemListCollections only once top news arrive.
     */
    private View mHomeHeader;
    @BindView(R.id.home_items_list)
    ParallaxScrollView mHomeListView;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.empty_text)
    NestedScrollView mEmpty_text;
    @BindView(R.id.home_layout)
    SwipeRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.home_items_list_collections)
    LinearLayout mHomeItemListCollections;

    /**
     * Holder whose two fields are bound to mHomeHeader's views rather than to the fragment's own
     * layout.
     */
    private HomeHeaderClass mHomeHeaderClass;

    /**
     * Created on the first load that has top news and reused on later loads, so a refresh rebinds
     * it instead of adding another copy.
     */
    private NewsFeatureComponent mFirstFeatureAreaParallax;
    /**
     * Set true before each request and in onResume, false after any response; this is what
     * isRunning() returns.
     */
    private boolean isRunning;
    private int mClubID;
    private Context mContext;
    /**
     * Analytics fire only when both flags are true, from whichever of onStart and
     * setUserVisibleHint comes second.
     */
    private boolean isStarted = false;
    private boolean isVisible = false;
    /**
     * Set by setTopNewsFeaturedArea, false when the last profile had no top news; it starts true,
     * so the first fillingHomeView applies parallax before any news are known.
     */
    private boolean isAllowParallax = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for inflating the header, reading resources and
        // starting detail screens.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.team_profile_home_fragment, container, false);
        // No parent is given, so the header stays detached until setTopNewsFeaturedArea adds it.
        mHomeHeader = LayoutInflater.from(mContext).inflate(
                R.layout.section_home_header, null, false);
        mHomeHeaderClass = new HomeHeaderClass();
        // Two separate bindings, the fragment's fields from its own view and the holder's fields
        // from the header view; both must be done before onActivityCreated starts the request.
        ButterKnife.bind(this, v);
        ButterKnife.bind(mHomeHeaderClass, mHomeHeader);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue, R.color.pull_to_refresh_green,
                R.color.pull_to_refresh_red, R.color.pull_to_refresh_orange);
        mPullToRefreshLayout.setOnRefreshListener(this);

        // Arguments must be present and carry an int "clubID"; getInt yields 0 if the key is
        // missing.
        Bundle mBundle = getArguments();
        initHomeViewData(mBundle);
    }

    private void initHomeViewData(Bundle mBundle) {
        mClubID = mBundle.getInt("clubID");
        isRunning = true;
        executeService("33", false);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String functionCode) {
        // Capacity 1 for the single clubID parameter; functionCode is not used.
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("clubID", String.valueOf(mClubID));
        return params;
    }

    @Override
    protected void sendDataTobeShown(Object data, String tag) {
        // The progress bar and refresh spinner are stopped for every response, whatever the tag or
        // data.
        mLoadingProgress.setVisibility(View.GONE);
        if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing())
            mPullToRefreshLayout.setRefreshing(false);

        // Only tag "33" is handled; any other tag just clears isRunning below.
        if (tag.equals("33")) {
            if (data != null) {
                fillingHomeView((ClubProfile) data);
            } else {
                // A null profile is shown as a no-data error through handleException; an
                // IllegalStateException raised on that path is only printed.
                try {
                    handleException(new ServiceException(ServiceException.ERROR_CODE_NO_DATA_AVAILABLE, mContext.getResources().getString(R.string.no_matches_data)));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        isRunning = false;
    }


    private void fillingHomeView(ClubProfile mClubProfile) {
        try {
            mLoadingProgress.setVisibility(View.GONE);
            mHomeListView.setVisibility(View.VISIBLE);
            // Both makeViewsParallax calls read isAllowParallax before this load's top news set
            // it, so they follow the previous load: a first load with no news still applies
            // parallax, and the next refresh does not.
            if (isAllowParallax)
                mHomeListView.makeViewsParallax();

            // While data is shown only the list takes part in nested scrolling; handleException
            // swaps this over to the empty view.
            UIUtilities.disableScrollViewNestedScrollable(mEmpty_text);
            UIUtilities.makeScrollViewNestedScrollable(mHomeListView);
            if (isAllowParallax)
                mHomeListView.makeViewsParallax();

            buildSectionWithChildsAndNoChampion(mClubProfile);
        } catch (IllegalStateException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void buildSectionWithChildsAndNoChampion(ClubProfile mClubProfile) {
        // Old sections are removed first so a refresh does not stack duplicates; they are then
        // added in the order videos, matches, standings. Top news go into
        // mHomeItemListCollections, not into this component.
        mHomeHeaderClass.newsListSectionComponent.removeAllViews();
        // part1- topNewsFeaturedArea, part2- sectionVideos, part3- next and
        // previous matches, part4- standings
        setTopNewsFeaturedArea(mClubProfile.getNews());
        setVideosComponent(mClubProfile.getVideos());
        setNextAndPreviousMatches(mClubProfile);
        setStandingsComponent(mClubProfile);
    }

    private void setVideosComponent(ArrayList<Videos> mVideos) {
        // getVideos must not be null; an empty list adds no video section.
        if (mVideos.size() > 0) {
            VideoSectionComponent mVideoSectionComponent = new VideoSectionComponent(getContext());
            mVideoSectionComponent.setOnSectionVideoCompoentClicked(this);
            mVideoSectionComponent.bindData(mVideos);
            mHomeHeaderClass.newsListSectionComponent.addView(mVideoSectionComponent);
        }
    }

    private void setStandingsComponent(ClubProfile mClubProfile) {
        // getStandings must not be null; the standings section is added only when it has entries.
        if (mClubProfile.getStandings().size() > 0) {
            StandingsComponent mStandingsComponent = new StandingsComponent(getContext());
            mStandingsComponent.init();
            mStandingsComponent.bindData(mClubProfile);
            mHomeHeaderClass.newsListSectionComponent.addView(mStandingsComponent);
        }
    }

    private void setNextAndPreviousMatches(ClubProfile mClubProfile) {
        // Unlike the videos and standings sections, this one is added on every load.
        NextAndPreviousMatchesComponent mNextAndPreviousMatchesComponent = new NextAndPreviousMatchesComponent(getContext());
        mNextAndPreviousMatchesComponent.init();
        mNextAndPreviousMatchesComponent.bindData(mClubProfile, getActivity());
        mHomeHeaderClass.newsListSectionComponent.addView(mNextAndPreviousMatchesComponent);
    }

    private void setTopNewsFeaturedArea(ArrayList<News> topNews) {
        // Null or empty top news leave the feature and header as any earlier load left them, and
        // turn parallax off for the next load.
        if (topNews != null && topNews.size() > 0) {
            // Featured Area
            setFirstParallxFeatureArea(topNews.get(0), topNews);
            mHomeHeaderClass.topNewsFeaturedArea.bindData(topNews);
            // addView on a view that already has a parent throws IllegalStateException, so the
            // header is added only on the first load with news; on that load the feature was added
            // just before, so it sits above the header.
            if (mHomeHeader.getParent() == null)
                mHomeItemListCollections.addView(mHomeHeader);

            mHomeHeaderClass.topNewsFeaturedArea.setVisibility(View.VISIBLE);
            isAllowParallax = true;
        } else
            isAllowParallax = false;
    }

    /**
     * The default listener does nothing. Only when the feature is first created is a listener set
     * on it that opens news details at index 0 of the list passed at that time; later calls hand
     * the no-op listener to bindData while the view's click listener keeps the first list.
     */
    private void setFirstParallxFeatureArea(final News news, final ArrayList<News> topNews) {
        View.OnClickListener topNewsFeatureParallaxListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        if (mFirstFeatureAreaParallax == null) {
            // create the first feature

            mFirstFeatureAreaParallax = new NewsFeatureComponent(getActivity(), true);
            topNewsFeatureParallaxListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UIManager.startNewsDetailsActivity(mContext, 0,
                            topNews, true);

                }
            };
            mFirstFeatureAreaParallax.setOnClickListener(topNewsFeatureParallaxListener);
            mHomeItemListCollections.addView(mFirstFeatureAreaParallax);
        }
        mFirstFeatureAreaParallax.bindData(news, topNewsFeatureParallaxListener, null);
    }

    @Override
    protected void handleException(ServiceException exception) {
        if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing())
            mPullToRefreshLayout.setRefreshing(false);
        UIUtilities.disableScrollViewNestedScrollable(mHomeListView);
        UIUtilities.makeScrollViewNestedScrollable(mEmpty_text);
        mLoadingProgress.setVisibility(View.GONE);
        mEmpty_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cancelRunningTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;

    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    class HomeHeaderClass {

        @BindView(R.id.top_news_featured_area)
        FeaturedArea topNewsFeaturedArea;

        @BindView(R.id.newsListSectionComponent)
        NewsListSectionComponent newsListSectionComponent;
    }

    @Override
    public void onRefresh() {
        // Repeats the initial request with the same clubID; sendDataTobeShown stops the spinner
        // when the response comes in.
        isRunning = true;
        executeService("33", false);
    }

    @Override
    public void onSectionVideoClicked(int position, ArrayList<Videos> mVideos) {
        UIManager.startVideoDetailsActivity(mContext, mVideos, position, true, 0, false, "", true);

    }

    @Override
    public void onMoreSectionVideosClicked() {
        // Assumes the host is TeamProfileActivity; index 3 is the videos entry in the order the
        // activity builds its page Bundles, and the move to it is animated.
        TeamProfileActivity t = (TeamProfileActivity) getActivity();
        t.mViewPager.setCurrentItem(3, true);
    }

    public void setSwipeToRefreshEnabled(boolean enable) {
        // The activity may call this before the view is bound, so a null layout is skipped.
        if (mPullToRefreshLayout != null)
            mPullToRefreshLayout.setEnabled(enable);
    }


    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Tracks the screen here only if the fragment was already marked visible;
        // setUserVisibleHint covers the opposite order.
        if (isVisible) {
            if (getActivity() != null)
                GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Main", mClubID);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        this.isVisible = isFragmentVisible;
        // Tracks the screen when it becomes visible after onStart, and again each time it is made
        // visible later.
        if (this.isStarted && this.isVisible) {
            if (getActivity() != null)
                GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - Main", mClubID);
        }
    }
}
