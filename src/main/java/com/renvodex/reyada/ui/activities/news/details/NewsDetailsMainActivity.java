/*
 * Shows one or more news articles. If the application-wide news list holds more than one item and
 * the launch is not from a push notification, a swipeable pager shows every item; otherwise one
 * fragment is placed in a frame. onCreate first calls getDataFromIntent, which may insert ad
 * placeholder entries into the shared list and shift the selected position to match. It then picks
 * the mode from the resulting list size. While swiping, the toolbar title follows the section of
 * the page in view, and isActive reports whether the activity is between onStart and onStop.
 */
package com.renvodex.reyada.ui.activities.news.details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.news.details.adapters.NewsDetailsStatePagerAdapter;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;
import com.xgc1986.parallaxPagerTransformer.ParallaxPagerTransformer;

import java.util.ArrayList;

public class NewsDetailsMainActivity extends CustomFragmentActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.frame)
    FrameLayout mFrameLayout;
    @BindView(R.id.actionBarToolBar)
    Toolbar actionBarToolbar;
    @BindView(R.id.tvNewsSectionName)
    TextView mTvNewsSectionName;
    private ArrayList<News> mNewsList;
    private static ArrayList<News> mAddedNewsList;
    private int mNewsID;
    private int mSelectedPos;
    private boolean isHasNewsObject;
    private boolean isFromNotification = false;

    private boolean isActive;

    /**
     * Empties the static list shared by every instance and drops the reference; it does nothing
     * when the list is already null.
     */
    public static void clearAddedNewsList() {
        if (mAddedNewsList != null) {
            mAddedNewsList.clear();
            mAddedNewsList = null;
        }
    }

    public static ArrayList<News> getAddedNewsList() {
        return mAddedNewsList;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("NewsDetailsMainActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.news_details_main);

        // Below Android O the screen is locked to portrait; from O on, no orientation is requested
        // here.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Binding must come before setSupportActionBar and the font call, because both use the
        // bound toolbar and text view.
        ButterKnife.bind(this);
        setSupportActionBar(actionBarToolbar);
        initActionBar();

        UIUtilities.setMediumTextFont(mTvNewsSectionName, this);
        getDataFromIntent(getIntent());

        // This check runs after padding, so the size counts ad entries. With one item per ad, a
        // single story becomes [story, ad] and opens in the pager. Notification launches always
        // take the single-fragment path.
        if (mNewsList != null && mNewsList.size() > 1 && !isFromNotification) {
            mViewPager.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.GONE);

            NewsDetailsStatePagerAdapter adapter;
            if (mNewsList != null) {
                adapter = new NewsDetailsStatePagerAdapter(getSupportFragmentManager(), mNewsList, isHasNewsObject, isFromNotification);
            } else {
                adapter = new NewsDetailsStatePagerAdapter(getSupportFragmentManager(), mNewsID, isHasNewsObject, isFromNotification);
            }

            mViewPager.setPageTransformer(false, new ParallaxPagerTransformer(R.id.main_image));
            mViewPager.addOnPageChangeListener(this);
            mViewPager.setAdapter(adapter);
            // mSelectedPos was already shifted for inserted ads, so it indexes the padded list.
            mViewPager.setCurrentItem(mSelectedPos);
            // The offscreen limit equals the item count, ads included, so every page's fragment
            // stays alive once created.
            mViewPager.setOffscreenPageLimit(adapter.getCount());

            // The window background is cleared only in pager mode.
            getWindow().setBackgroundDrawable(null);
        } else {
            mViewPager.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.VISIBLE);

            // The single-item path reads the id from the intent, or from the one item handed over.
            mNewsID = getIntent().getIntExtra("newsId", (mNewsList != null && mNewsList.size() == 1) ? mNewsList.get(0).getNews_id() : 0);

            // Adding to the back stack makes this the single entry that onBackPressed checks
            // before finishing.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frame, NewsDetailsFragment.newInstance(false, 0, mNewsID,isFromNotification,false));
            ft.addToBackStack(null);
            ft.commit();
        }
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

    private void getDataFromIntent(Intent intent) {
        final boolean isAdsEnabled = GApplication.isAdsPagerEnabledPerVersion();
        final int newsPerAd = GApplication.getAdsRepeatCount();

        // The notification flag is set only when the extra is present and true; otherwise it keeps
        // its false default.
        if (intent.hasExtra("push_notification_key") && intent.getBooleanExtra("push_notification_key", false)) {
            isFromNotification = true;
        }

        mSelectedPos = intent.getIntExtra("selectedNewsPos", 0);
        isHasNewsObject = intent.getBooleanExtra("hasNewsObject", false);
        mNewsList = GApplication.getNewsList();

        if (null != mNewsList) {
            // Padding happens only when ads are enabled and the repeat count is positive.
            // Otherwise the list and the position pass through unchanged.
            if (isAdsEnabled && newsPerAd > 0) {
                // A recreated activity finds the shared list already padded, so it is not padded again.
                final boolean isAlreadyPadded = hasAdPages(mNewsList);
                int adCount = 0;
                // A size of zero makes the loop below add nothing, so an already padded list is
                // kept as is.
                int listSize = isAlreadyPadded ? 0 : mNewsList.size();
                // Sizes the padded list. With 7 items and 3 per ad, 7 + 7/3 = 9 entries: a0 a1 a2
                // ad a3 a4 a5 ad a6. A count that divides exactly ends with an ad, so 6 items give
                // 8 entries.
                int newSize = listSize + (listSize / newsPerAd);
                ArrayList<News> NewsListWithAds = new ArrayList<News>(newSize);

                // Insert an ad placeholder (id -110) after every newsPerAd items
                for (int i = 0; i < listSize; i++) {
                    NewsListWithAds.add(mNewsList.get(i));
                    ++adCount;
                    if (newsPerAd > 0 && adCount == newsPerAd) {
                        News adNews = new News();
                        adNews.setNews_id(ServicesConstant.AD_PLACEHOLDER_ID);
                        adNews.setNews_title("ads");
                        adNews.setMain_section_name(" ");
                        NewsListWithAds.add(adNews);
                        adCount = 0;
                    }
                }

                int selectedPos = mSelectedPos;
                // Shifts the position past the ads before it. With 3 per ad, index 4 (a4) becomes
                // 4 + 4/3 = 5, its index in the padded list; index 2 stays at 2.
                selectedPos = newsPerAd > 0 ? selectedPos + (selectedPos / newsPerAd) : selectedPos;
                mSelectedPos = selectedPos;
                if (!isAlreadyPadded) {
                    mNewsList = NewsListWithAds;
                }
            }

            // The possibly padded list is written back to the shared holder, which is how
            // hasAdPages recognises it on the next read.
            GApplication.setNewsList(mNewsList);
        }
    }


    /**
     * Returns true at the first entry carrying the ad placeholder id; null entries are skipped and
     * an empty list gives false.
     */
    private static boolean hasAdPages(ArrayList<News> newsList) {
        for (News news : newsList) {
            if (news != null && news.getNews_id() == ServicesConstant.AD_PLACEHOLDER_ID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Home/up goes through onBackPressed, so it follows the same finish rule as Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return (super.onOptionsItemSelected(item));
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Out-of-range positions and null entries leave the title alone. An ad entry's section
        // name " " is not empty to TextUtils.isEmpty, so an ad page blanks the title.
        if ((mNewsList != null) && (mNewsList.size() > 0)) {
            final int count = mNewsList.size();
            if (position >= 0 && position < count) {
                News newsObject = mNewsList.get(position);
                if (newsObject != null) {
                    String sectionName = newsObject.getMain_section_name();
                    if (!TextUtils.isEmpty(sectionName) && !sectionName.equals(mTvNewsSectionName.getText())) {
                        mTvNewsSectionName.setText(sectionName);
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Ignores empty text, and ignores calls made while the text view is not bound.
     */
    public void setToolBarText(String text) {
        if (!TextUtils.isEmpty(text) && mTvNewsSectionName != null) {
            mTvNewsSectionName.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        // With only the single-article fragment on the stack, popping it would leave an empty
        // frame, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }
}
