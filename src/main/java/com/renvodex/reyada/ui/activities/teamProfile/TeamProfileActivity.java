/*
 * Hosts a club's profile screen: a collapsing app bar with a header and title above a pager whose
 * pages are described by six Bundles, each holding the club ID, a title string and a tag. onCreate
 * binds views first, then reads the club ID from the launching Intent, so every page Bundle and
 * the later request carry that ID. The title and header are first filled from Intent extras, then
 * replaced when the service result reaches sendDataTobeShown, which also hands the club brief to
 * the about page. App bar offset changes are forwarded to the current page so that pull to refresh
 * works only while the bar is fully expanded.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.ClubProfile;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.ViewModel.TeamProfileHeaderComponent;
import com.renvodex.reyada.ui.activities.teamProfile.adapters.TeamProfileFragmentPagerAdapter;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class TeamProfileActivity extends ServiceActivity implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;
    @BindView(R.id.fragmentTitle)
    NotoKufiArabicRegularTextView mToolbarTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.team_profile_header)
    TeamProfileHeaderComponent mTeamProfileHeaderComponent;

    /**
     * Last pull to refresh state sent to a page; it starts false, so the first callback at offset
     * 0 flips it to true and notifies the current page.
     */
    private boolean isEnableSwipeToRefresh;
    /**
     * Club ID from the launching Intent, 0 when the extra is missing; copied into every page
     * Bundle and sent as the request parameter.
     */
    private int mClubID;
    /**
     * Kept so onOffsetChanged can look up the fragment registered at the current page position.
     */
    private TeamProfileFragmentPagerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_profile);

        // Below API 26 the screen is locked to portrait; from API 26 on no orientation is
        // requested here.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Views must be bound before anything below touches them, and the club ID must be read
        // before the page Bundles are built, because each Bundle copies mClubID at the moment it
        // is filled.
        initView();
        getDataFromIntent();

        mAppbar.addOnOffsetChangedListener(this);
        ArrayList<Bundle> mList = new ArrayList<>();

        // Runs after binding since it writes to the title view and the header component.
        addActivityTransition();

        // Each block adds one tab and one Bundle, so the tab count and the list length stay equal
        // at six; the Bundles go in as about, players, matches, videos, news, main with tags "5"
        // down to "0". Whether addTab comes before or after the Bundle within a block does not
        // matter.
        Bundle bData = new Bundle();
        mTabLayout.addTab(mTabLayout.newTab());
        bData.putInt("clubID", mClubID);
        bData.putString("name", getResources().getString(R.string.about_team));
        bData.putString("tag", "5");
        mList.add(bData);

        bData = new Bundle();
        mTabLayout.addTab(mTabLayout.newTab());
        bData.putInt("clubID", mClubID);
        bData.putString("name", getResources().getString(R.string.players));
        bData.putString("tag", "4");
        mList.add(bData);

        bData = new Bundle();
        mTabLayout.addTab(mTabLayout.newTab());
        bData.putInt("clubID", mClubID);
        bData.putString("name", getResources().getString(R.string.matches_tab));
        bData.putString("tag", "3");
        mList.add(bData);

        bData = new Bundle();
        bData.putInt("clubID", mClubID);
        bData.putString("name", getResources().getString(R.string.videos_tab));
        bData.putString("tag", "2");
        mList.add(bData);
        mTabLayout.addTab(mTabLayout.newTab());

        bData = new Bundle();
        bData.putInt("clubID", mClubID);
        bData.putString("name", getResources().getString(R.string.news_tab));
        bData.putString("tag", "1");
        mList.add(bData);
        mTabLayout.addTab(mTabLayout.newTab());

        bData = new Bundle();
        bData.putInt("clubID", mClubID);
        bData.putString("name", getResources().getString(R.string.main_tab));
        bData.putString("tag", "0");
        mList.add(bData);
        mTabLayout.addTab(mTabLayout.newTab());

        mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // The adapter gets the count from the six manual addTab calls; setupWithViewPager below
        // then replaces those tabs with ones built from the adapter.
        mAdapter = new TeamProfileFragmentPagerAdapter(getSupportFragmentManager(), mTabLayout.getTabCount(), this, mList);
        mViewPager.setAdapter(mAdapter);


        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // After setupWithViewPager the tab count equals the adapter's page count, one past the
        // last index; ViewPager clamps it to the last page, so with six pages the screen opens on
        // index 5, the main page built from the last Bundle.
        mViewPager.setCurrentItem(mTabLayout.getTabCount());
        // A limit equal to the page count keeps every page alive once created instead of
        // destroying pages far from the current one.
        mViewPager.setOffscreenPageLimit(mTabLayout.getTabCount());

        // Fonts are applied after setupWithViewPager, since that call rebuilds the tab views.
        UIUtilities.changeTabsFont(this, this, mTabLayout);

        // Requests the club profile for the header; getUiData supplies the club ID as the only
        // parameter. The about page waits for this club's text.
        AboutClubFragment.mPendingAboutText = null;
        executeService("33", false);


    }

    /**
     * setSupportActionBar needs mActionBarToolbar, which stays null until ButterKnife.bind fills
     * it.
     */
    private void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(mActionBarToolbar);
        initActionBar();
    }

    private void getDataFromIntent() {
        Intent mIntent = getIntent();
        mClubID = mIntent.getIntExtra("clubID", 0);
    }


    /**
     * The title text and its transition name both come from the extra keyed by R.string.clubName,
     * and the image URL from the extra keyed by R.string.clubImage; the header is initialised
     * before it receives that URL. The title set here is overwritten when sendDataTobeShown writes
     * the server's club name.
     */
    private void addActivityTransition() {
        Intent mIntent = getIntent();
        String mClubImageUrl = mIntent.getStringExtra(getString(R.string.clubImage));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(mToolbarTitle, getString(R.string.clubName));
        }
        mToolbarTitle.setText(mIntent.getStringExtra(getString(R.string.clubName)));
        mTeamProfileHeaderComponent.init();
        mTeamProfileHeaderComponent.addActivityTransition(mClubImageUrl);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("TeamProfileActivity : onBitmapFailed");
    }


    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    protected ArrayMap<String, String> getUiData(String functionCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("clubID", Integer.toString(mClubID));
        return params;
    }

    @Override
    protected void sendDataTobeShown(Object data, String tag) {
        ClubProfile mObject = (ClubProfile) data;
        mToolbarTitle.setText(mObject.getClubName());
        mTeamProfileHeaderComponent.bindData(mObject);
        AboutClubFragment.updateFragment(mObject.getClubBrief());
    }

    @Override
    protected boolean isRunning() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void handleException(ServiceException exception) {

    }


    /**
     * verticalOffset is 0 only when the app bar is fully expanded; any collapse gives a negative
     * value. Example: offsets 0, -12, -40 send true, then false once, and -40 sends nothing
     * because the state did not change.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean enable = false;
        if (verticalOffset == 0) {
            // Fully expanded, pull to refresh can be enabled
            enable = true;
        }
        if (isEnableSwipeToRefresh != enable) {
            //Keep track of enable/disable switch status
            isEnableSwipeToRefresh = enable;
            //only notify the current fragment when the state actually changes
            Fragment f = mAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
            if (f instanceof ClubAllVideosFragment)
                ((ClubAllVideosFragment) mAdapter.getRegisteredFragment(mViewPager.getCurrentItem())).setSwipeToRefreshEnabled(isEnableSwipeToRefresh);
            else if (f instanceof ClubAllNewsFragment)
                ((ClubAllNewsFragment) mAdapter.getRegisteredFragment(mViewPager.getCurrentItem())).setSwipeToRefreshEnabled(isEnableSwipeToRefresh);
            else if (f instanceof TeamProfileHomeFragment)
                ((TeamProfileHomeFragment) mAdapter.getRegisteredFragment(mViewPager.getCurrentItem())).setSwipeToRefreshEnabled(isEnableSwipeToRefresh);
        }
    }

}
