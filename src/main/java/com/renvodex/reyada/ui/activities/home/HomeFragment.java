/*
 * Builds a scrolling home page from a list of parts returned by a service, or from parts already
 * held in Globals. onActivityCreated chooses between the stored parts and a fresh request.
 * onRefresh runs mServiceId with mSecId as "SecId". sendDataTobeShown checks the part count and
 * hands the parts to fillingHomeView, which clears the container and adds its components in a
 * fixed order. The header view is created once in onCreateView and re-added on every fill.
 * mServiceId and mSecId are read when the request is built, so a subclass must set them before
 * onActivityCreated runs.
 */
package com.renvodex.reyada.ui.activities.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.HomeDataHelper;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.AllMatches;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.NewsSectionModel;
import com.renvodex.reyada.engine.caching.database.entities.Part;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.FeaturedArea;
import com.renvodex.reyada.ui.ViewModel.FixturesComponent;
import com.renvodex.reyada.ui.ViewModel.MatchCenterComponent;
import com.renvodex.reyada.ui.ViewModel.NewsFeatureComponent;
import com.renvodex.reyada.ui.ViewModel.NewsListSectionComponent;
import com.renvodex.reyada.ui.ViewModel.ResultsComponents;
import com.renvodex.reyada.ui.ViewModel.SectionNewsComponent;
import com.renvodex.reyada.ui.ViewModel.VideoSectionComponent;
import com.renvodex.reyada.ui.customviews.ParallaxScrollView;

import java.util.ArrayList;

/**
 * Home feed of the app, built from the parts of service 2 in HomeDataHelper's order: the first top
 * news as a large feature, the other top news, the news sections with the videos, the match
 * center, the results and the fixtures. The splash has already fetched the parts into Globals when
 * the "hasHomeData" argument is true; pull to refresh asks the service again.
 */
public class HomeFragment extends ServiceFragment implements SwipeRefreshLayout.OnRefreshListener,
        SectionNewsComponent.onSectionNewsComponentClicked, VideoSectionComponent.onSectionVideoCompoentClicked {

    /**
     * The service giving the parts, and the section they belong to (0 for the app's home).
     */
    protected String mServiceId = "2";
    /**
     * Defaults to 0 until a subclass assigns it.
     */
    protected int mSecId;

    private SwipeRefreshLayout mPullToRefreshLayout;
    private ParallaxScrollView mHomeListView;
    private LinearLayout mHomeItemListCollections;
    private ProgressBar mLoadingProgress;
    private View mEmptyText;
    private View mHomeHeader;
    private FeaturedArea mTopNewsFeaturedArea;
    /**
     * Lives inside mHomeHeader and receives the parts list whole, picking out its own sections.
     */
    private NewsListSectionComponent mNewsListSectionComponent;
    private boolean isRunning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.team_profile_home_fragment, container, false);
        mPullToRefreshLayout = v.findViewById(R.id.home_layout);
        mHomeListView = v.findViewById(R.id.home_items_list);
        mHomeItemListCollections = v.findViewById(R.id.home_items_list_collections);
        mLoadingProgress = v.findViewById(R.id.loading_progress);
        mEmptyText = v.findViewById(R.id.empty_text);

        // The header holds the other top news and the news sections; it is attached once data arrives.
        mHomeHeader = inflater.inflate(R.layout.section_home_header, null, false);
        mTopNewsFeaturedArea = mHomeHeader.findViewById(R.id.top_news_featured_area);
        mNewsListSectionComponent = mHomeHeader.findViewById(R.id.newsListSectionComponent);
        // News and video taps inside the sections come back to this fragment's onSection… and
        // onMore… methods, which subclasses can override.
        mNewsListSectionComponent.setNewsListener(this);
        mNewsListSectionComponent.setVideoListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue, R.color.pull_to_refresh_green,
                R.color.pull_to_refresh_red, R.color.pull_to_refresh_orange);
        mPullToRefreshLayout.setOnRefreshListener(this);

        ArrayList<Part> homeData = Globals.getInstance().getHomePartData();
        // The stored parts are used only when the caller passed hasHomeData as true and Globals
        // actually holds a list; otherwise a request is made.
        if (getArguments() != null && getArguments().getBoolean("hasHomeData") && homeData != null)
            sendDataTobeShown(homeData, mServiceId);
        else
            onRefresh();
    }

    @Override
    public void onRefresh() {
        // The base class reads this flag through isRunning() while the request is pending.
        isRunning = true;
        executeService(mServiceId, false);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String key) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        // The section is always sent, so the home request carries SecId "0".
        params.put("SecId", String.valueOf(mSecId));
        return params;
    }

    @Override
    protected void sendDataTobeShown(Object data, String key) {
        isRunning = false;
        // The pull indicator is cleared before validation so both the success path and the error
        // path end the refresh.
        mPullToRefreshLayout.setRefreshing(false);
        ArrayList<Part> parts = (ArrayList<Part>) data;
        // Every part is read by its position, so all six must be there.
        if (parts != null && parts.size() > HomeDataHelper.FIXTURES_INDEX)
            fillingHomeView(parts);
        else
            handleException(new ServiceException(ServiceException.ERROR_CODE_NO_DATA_AVAILABLE, getString(R.string.no_data)));
    }

    private void fillingHomeView(ArrayList<Part> parts) {
        mLoadingProgress.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.GONE);
        mHomeListView.setVisibility(View.VISIBLE);
        // Clearing first stops a refresh from stacking a second copy of every component. It also
        // detaches the reused header, because adding a view that still has a parent throws
        // IllegalStateException.
        mHomeItemListCollections.removeAllViews();

        final ArrayList<News> topNews = HomeDataHelper.getTopNews(parts);
        if (topNews.size() > 0) {
            // Opens the details screen at index 0 with the whole top-news list, so the reader can
            // move on through all the top news from the first one.
            View.OnClickListener firstNewsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIManager.startNewsDetailsActivity(getActivity(), 0, topNews, true);
                }
            };
            NewsFeatureComponent firstFeature = new NewsFeatureComponent(getActivity(), true);
            firstFeature.bindData(topNews.get(0), firstNewsListener, null);
            // The same listener is set on the component itself, so a tap anywhere on the feature
            // opens the story.
            firstFeature.setOnClickListener(firstNewsListener);
            mHomeItemListCollections.addView(firstFeature);
        }
        // The featured area takes the top news after the first item and is bound even when that
        // list is empty.
        mTopNewsFeaturedArea.bindData(HomeDataHelper.getTopNewsExpectFirstItem(parts));
        mTopNewsFeaturedArea.setVisibility(View.VISIBLE);
        mNewsListSectionComponent.bindData(parts);
        // The header always comes after the large feature, or first when there is no top news.
        mHomeItemListCollections.addView(mHomeHeader);

        // Only the first match group is shown. Its section id is set before prepareMatchesCenter
        // builds the view.
        ArrayList<AllMatches> matches = HomeDataHelper.getHomeMatches(parts);
        if (matches.size() > 0) {
            MatchCenterComponent matchCenter = new MatchCenterComponent(getActivity());
            matchCenter.setSecId(mSecId);
            matchCenter.setAllMatchesObj(matches.get(0));
            matchCenter.prepareMatchesCenter();
            mHomeItemListCollections.addView(matchCenter);
        }
        // Results and fixtures are added on every fill, even when their lists are empty.
        ResultsComponents results = new ResultsComponents(getActivity());
        results.bindData(HomeDataHelper.getHomeSectionResults(parts), getActivity());
        mHomeItemListCollections.addView(results);
        FixturesComponent fixtures = new FixturesComponent(getActivity());
        fixtures.bindData(HomeDataHelper.getHomeSectionFixtures(parts), getActivity());
        mHomeItemListCollections.addView(fixtures);

        // Parallax is applied only when the large first feature was added.
        if (topNews.size() > 0)
            mHomeListView.makeViewsParallax();
    }

    @Override
    protected void handleException(ServiceException e) {
        isRunning = false;
        mPullToRefreshLayout.setRefreshing(false);
        mLoadingProgress.setVisibility(View.GONE);
        // Content already shown stays; the empty view replaces it only when there is none.
        if (mHomeItemListCollections.getChildCount() == 0)
            mEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending service tasks are cancelled once the fragment leaves its activity.
        cancelRunningTasks();
    }

    @Override
    public void onSectionNewsClicked(int pos, NewsSectionModel newsSectionModel) {
        // pos is the tapped item's index within that section's news list, which is passed whole to
        // the details screen.
        UIManager.startNewsDetailsActivity(getActivity(), pos, newsSectionModel.getSection_news(), true);
    }

    @Override
    public void onMoreSectionNewsClicked(Section section) {
        // Opens the tapped section's own main screen.
        UIManager.startSectionMainScreen(getActivity(), section);
    }

    @Override
    public void onSectionVideoClicked(int pos, ArrayList<Videos> videos) {
        UIManager.startVideoDetailsActivity(getActivity(), videos, pos, true, mSecId, false, "", true);
    }

    @Override
    public void onMoreSectionVideosClicked() {
        UIManager.startAllVideosScreen(getActivity());
    }
}
