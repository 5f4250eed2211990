/*
 * Shows one sports section as a set of swipeable tabs, with a toolbar title and an optional
 * championship logo. onCreate takes the section either from the Section object held by
 * GApplication or from plain intent extras. settingSectionsTabs then classifies the section with
 * getSectionType and builds one argument Bundle per tab. SampleFragmentPagerAdapter turns each
 * bundle's tag into a fragment. The videos, news and main tabs always close the list, so the pager
 * opens on the last page and switchToNewsTab finds news at count minus two. The isActive flag
 * tracks the started state for the CustomFragmentActivity callbacks.
 */
package com.renvodex.reyada.ui.activities.sections;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.sections.adapters.SampleFragmentPagerAdapter;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class SectionsMainActivity extends CustomFragmentActivity implements CustomFragmentActivity.onActionBarTitleVisibilityChanged {


    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;
    @BindView(R.id.fragmentTitle)
    NotoKufiArabicRegularTextView mToolbarTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.championLogo)
    ImageView mChampionLogo;

    /**
     * Section id handed to the videos, news and main tabs and to multi-championship match tabs;
     * stays 0 when neither the stored section nor the extras supply one.
     */
    private int mSecId;
    /**
     * Set only when the intent flags hasSectionObject; in the extras path it stays null, which
     * makes getSectionType return 1 so only the three common tabs appear.
     */
    private Section mSection;
    /**
     * True between onStart and onStop, and read through isActive().
     */
    private boolean isActive;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Championship id given to the matches, scorers, groups and ranking tabs of type 3 and 5
     * sections.
     */
    private int mChampId = 0;

    /**
     * Only logs the failure.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("SectionsMainActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section_main_activity);
        // Must run before setSupportActionBar and any other use of the annotated fields, which are
        // null until the binding fills them.
        ButterKnife.bind(SectionsMainActivity.this);

        setSupportActionBar(mActionBarToolbar);
        initActionBar();

        // Two ways in: a flag saying the full Section was left in GApplication, or separate secId,
        // secName and champ_id extras.
        if (getIntent().getBooleanExtra("hasSectionObject", false)) {
            mSection = GApplication.getSection();
            // If the flag is set but no section is stored, the ids stay 0 and no title or logo is
            // set, yet the common tabs are still built.
            if (mSection != null) {

                mSecId = mSection.getSection_id();
                mChampId = mSection.getChampId();
                mToolbarTitle.setText(mSection.getSection_name());
                insertChampionLogo(mSection);
            }
        } else {
            mSecId = getIntent().getIntExtra("secId", 0);
            String mSecName = getIntent().getStringExtra("secName");
            mChampId = getIntent().getIntExtra("champ_id", 0);
            mToolbarTitle.setText(mSecName);
        }

        // Runs after both branches so the tab bundles see the final ids and section.
        settingSectionsTabs();

        getWindow().setBackgroundDrawable(null);

    }

    private void insertChampionLogo(Section section) {
        // Loads the logo only for a non-null, non-empty URL, rewritten to https first, with a
        // placeholder until Glide finishes; otherwise the view's visibility is left as the layout
        // sets it.
        if(section.getChamp_logo() != null && !section.getChamp_logo().isEmpty()){
            Glide.with(SectionsMainActivity.this).load(UIUtilities.convertHttpToHttps(section.getChamp_logo())).apply(new RequestOptions().placeholder(R.drawable.team_placeholder)).into(mChampionLogo);
            Logger.Log_I("section : logo url: " + section.getChamp_logo());
            mChampionLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Each bundle is paired with exactly one addTab, so getTabCount equals the bundle count handed
     * to the adapter, which indexes the list by page position. Example: a type 5 section without
     * groups yields matches, scorers, ranking, videos, news, main, six tabs.
     */
    private void settingSectionsTabs() {
        ArrayList<Bundle> tabDetailsBundle = new ArrayList<>();
        Bundle bundleallnews;

        int sectionType = getSectionType();
        // Multi-championship sections key their matches tab by section id and set multiChamp so
        // the adapter picks the multi-championship fragment.
        if (sectionType == 2 || sectionType == 6) {
            bundleallnews = new Bundle();
            mTabLayout.addTab(mTabLayout.newTab());
            bundleallnews.putInt("secId", mSecId);
            bundleallnews.putBoolean("multiChamp", true);
            bundleallnews.putString("name", getResources().getString(R.string.matches_tab));
            bundleallnews.putString("tag", getString(R.string.matches_tab));
            tabDetailsBundle.add(bundleallnews);
        } else if (sectionType == 3 || sectionType == 5) {
            bundleallnews = new Bundle();
            mTabLayout.addTab(mTabLayout.newTab());
            bundleallnews.putInt("champ_id", mChampId);
            bundleallnews.putBoolean("multiChamp", false);
            bundleallnews.putString("name", getResources().getString(R.string.matches_tab));
            bundleallnews.putString("tag", getString(R.string.matches_tab));
            tabDetailsBundle.add(bundleallnews);

            bundleallnews = new Bundle();
            mTabLayout.addTab(mTabLayout.newTab());
            bundleallnews.putInt("champ_id", mChampId);
            bundleallnews.putString("name", getResources().getString(R.string.champ_scorers));
            bundleallnews.putString("tag", getString(R.string.champ_scorers));
            tabDetailsBundle.add(bundleallnews);

            if (mSection != null) {
                // Groups and team ranking are exclusive: a championship with groups gets the group
                // standings tab instead of a ranking table.
                if (mSection.getHasGroups()) {
                    bundleallnews = new Bundle();
                    mTabLayout.addTab(mTabLayout.newTab());
                    bundleallnews.putInt("champ_id", mChampId);
                    bundleallnews.putString("name", getResources().getString(R.string.champ_groups));
                    bundleallnews.putString("tag", getString(R.string.champ_groups));
                    tabDetailsBundle.add(bundleallnews);
                } else {
                    bundleallnews = new Bundle();
                    mTabLayout.addTab(mTabLayout.newTab());
                    bundleallnews.putInt("champ_id", mChampId);
                    bundleallnews.putString("name", getResources().getString(R.string.team_ranking));
                    bundleallnews.putString("tag", getString(R.string.team_ranking));
                    tabDetailsBundle.add(bundleallnews);
                }
            }
        }

        // The last three tabs use numeric tags 2, 1 and 0, which the adapter maps to videos, news
        // and the section home fragment.
        bundleallnews = new Bundle();
        bundleallnews.putInt("secId", mSecId);
        bundleallnews.putString("name", getResources().getString(R.string.videos_tab));
        bundleallnews.putString("tag", "2");
        tabDetailsBundle.add(bundleallnews);
        mTabLayout.addTab(mTabLayout.newTab());

        bundleallnews = new Bundle();
        bundleallnews.putInt("secId", mSecId);
        bundleallnews.putString("name", getResources().getString(R.string.news_tab));
        bundleallnews.putString("tag", "1");
        tabDetailsBundle.add(bundleallnews);
        mTabLayout.addTab(mTabLayout.newTab());


        bundleallnews = new Bundle();
        bundleallnews.putInt("secId", mSecId);
        // Only the main tab is given the computed section type.
        bundleallnews.putInt("section_type", sectionType);
        bundleallnews.putString("name", getResources().getString(R.string.main_tab));
        bundleallnews.putString("tag", "0");
        tabDetailsBundle.add(bundleallnews);
        mTabLayout.addTab(mTabLayout.newTab());


        mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final SampleFragmentPagerAdapter adapter = new SampleFragmentPagerAdapter(
                getSupportFragmentManager(), mTabLayout.getTabCount(), SectionsMainActivity.this, tabDetailsBundle);


        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so tab texts come from each
        // bundle's name via getPageTitle rather than from the empty tabs added above.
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
        // An index equal to the tab count is past the end; ViewPager clamps it to the last page,
        // so the screen opens on the main tab.
        mViewPager.setCurrentItem(mTabLayout.getTabCount());
        // A limit equal to the tab count keeps every created page alive, so switching tabs does
        // not recreate fragments.
        mViewPager.setOffscreenPageLimit(mTabLayout.getTabCount());

        // Runs last, after setupWithViewPager has replaced the tabs.
        UIUtilities.changeTabsFont(SectionsMainActivity.this, this, mTabLayout);

    }


    /**
     * Classifies the section from three flags: non-empty subsections, getHasChamp() == 1 and
     * getHasMultiChamp() == 1. The multi flag wins over the plain one, so subsections plus both
     * flags give type 2, and every combination reaches a branch. Example: no subsections, champ 1,
     * multi 0 gives 5. A null section returns 1.
     */
    private int getSectionType() {
        boolean hasSubSections = mSection != null && mSection.getSubSections() != null && mSection.getSubSections().size() > 0;
        boolean hasChampions = mSection != null && mSection.getHasChamp() == 1;
        boolean hasMultiChampions = mSection != null && mSection.getHasMultiChamp() == 1;
        int section_type = 1;
        if (mSection != null) {
            if (hasSubSections && !hasChampions && !hasMultiChampions) {
                section_type = 1;  //subsections only

            } else if (hasSubSections && hasMultiChampions) {
                section_type = 2; //multichamp has subsections

            } else if (hasSubSections && hasChampions && !hasMultiChampions) {
                section_type = 3;   //champions has subsections

            } else if (!hasSubSections && !hasChampions && !hasMultiChampions) {
                section_type = 4;  //no champions and no subsections

            } else if (!hasSubSections && hasChampions && !hasMultiChampions) {
                section_type = 5;  //has champions and no subsections

            } else if (!hasSubSections && hasMultiChampions){
                section_type = 6; //multichampions

            }
        }
        return section_type;
    }




    /**
     * Relies on news being the second-to-last tab in every layout: with six tabs it selects index
     * 4, with three it selects index 1.
     */
    public void switchToNewsTab() {
        mViewPager.setOffscreenPageLimit(mTabLayout.getTabCount());
        mViewPager.setCurrentItem(mTabLayout.getTabCount() - 2);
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button acts like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void setActionBarTitleVisibility(int visibility) {
        // The null check covers calls made before the views are bound or after the binding is
        // cleared.
        if(mToolbarTitle != null) mToolbarTitle.setVisibility(visibility);
    }

    @Override
    public Context getCurrentContext() {
        return  SectionsMainActivity.this;
    }
}
