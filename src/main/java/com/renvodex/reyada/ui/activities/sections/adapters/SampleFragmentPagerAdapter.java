/*
 * Supplies the section screen's pages from a list of argument bundles, one per position.
 * getPageTitle returns a bundle's name, and getItem reads its tag. Numeric tags 0, 1 and 2 select
 * the home, news and videos fragments. Tags equal to the scorers, groups, matches or team ranking
 * strings select championship fragments. Each branch first asks the activity's fragment manager
 * for a fragment with that tag, and otherwise creates one with the bundle as its arguments.
 */
package com.renvodex.reyada.ui.activities.sections.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.champs.details.ChampDetailsMatchesFragment;
import com.renvodex.reyada.ui.activities.champs.details.GroupStandingsFragment;
import com.renvodex.reyada.ui.activities.champs.details.MultiChampMatchesFragment;
import com.renvodex.reyada.ui.activities.champs.details.ScorersFragment;
import com.renvodex.reyada.ui.activities.champs.details.StandingsFragment;
import com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsFragment;
import com.renvodex.reyada.ui.activities.sections.SectionHomeFragment;
import com.renvodex.reyada.ui.activities.videos.allvideos.AllVideosFragment;

import java.util.ArrayList;
import java.util.Objects;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Taken as given; the activity passes its tab count, which equals its bundle count, and it
     * must not exceed the list size since pages index the list.
     */
    private int mNumOfTabs;
    private ArrayList<Bundle> mBundleArrayList;
    /**
     * Used for the support fragment manager lookups and for resolving the tag resource strings.
     */
    private FragmentActivity mActivity;

    public SampleFragmentPagerAdapter(FragmentManager fm, int numOfTabs, FragmentActivity activity, ArrayList<Bundle> bundleArrayList) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        mActivity = activity;
        mBundleArrayList = bundleArrayList;

    }

    @Override
    public Fragment getItem(int position) {
        // Example: the last page of the section screen carries tag 0 and yields a
        // SectionHomeFragment.
        return getFragmentByTag(mBundleArrayList.get(position).getString("tag"), position);
    }

    @Override
    public int getCount() {

        return mNumOfTabs;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mBundleArrayList.get(position).getString("name");
    }


    /**
     * The tag must be non-null, since switching on a null String throws NullPointerException. Any
     * tag other than 0, 1 or 2 leaves fragmentNo at -1 and falls to the string comparisons in the
     * default branch.
     */
    private Fragment getFragmentByTag(String tag, int position) {

        int fragmentNo = -1;
        switch (tag) {
            case "0":
                fragmentNo = 2;
                break;
            case "1":
                fragmentNo = 1;
                break;
            case "2":
                fragmentNo = 0;
                break;
        }


        switch (fragmentNo) {
            case 0:
                // A fragment already in the manager under this tag is returned as is, without
                // replacing its arguments.
                Fragment allImagesFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                if (allImagesFragment == null) {
                    allImagesFragment = new AllVideosFragment();
                    allImagesFragment.setArguments(mBundleArrayList.get(position));
                }
                return allImagesFragment;

            case 1:
                Fragment allNewsFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);

                if (allNewsFragment == null) {
                    allNewsFragment = new SectionAllNewsFragment();
                    allNewsFragment.setArguments(mBundleArrayList.get(position));
                }
                return allNewsFragment;

            case 2:
                Fragment sectionHomeFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                if (sectionHomeFragment == null) {
                    sectionHomeFragment = new SectionHomeFragment();
                    sectionHomeFragment.setArguments(mBundleArrayList.get(position));
                }
                return sectionHomeFragment;

            default:
                // Tags are compared with resource strings, so they must be the same strings the
                // activity put in the bundles.
                if (Objects.equals(tag, mActivity.getString(R.string.champ_scorers))) {
                    Fragment  mScorersFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                    if (mScorersFragment == null) {
                        mScorersFragment = new ScorersFragment();
                        mScorersFragment.setArguments(mBundleArrayList.get(position));
                    }

                    return mScorersFragment;

                } else if (Objects.equals(tag, mActivity.getString(R.string.champ_groups))) {
                    Fragment mGroupStandingsFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);


                    if (mGroupStandingsFragment == null) {
                        mGroupStandingsFragment = new GroupStandingsFragment();
                        mGroupStandingsFragment.setArguments(mBundleArrayList.get(position));
                    }

                    return mGroupStandingsFragment;

                } else if (Objects.equals(tag, mActivity.getString(R.string.matches_tab))) {
                    Fragment mMatchesFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                    if (mMatchesFragment == null) {
                        // A missing multiChamp key reads as false, giving the single-championship
                        // fragment; the section screen sets true only for type 2 and 6 sections.
                        if (!mBundleArrayList.get(position).getBoolean("multiChamp")) {
                            mMatchesFragment = new ChampDetailsMatchesFragment();
                        } else {
                            mMatchesFragment = new MultiChampMatchesFragment();
                        }
                        mMatchesFragment.setArguments(mBundleArrayList.get(position));
                    }
                    return mMatchesFragment;

                } else if (tag.equals(mActivity.getString(R.string.team_ranking))) {

                    Fragment mStandingsFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);


                    if (mStandingsFragment == null) {
                        mStandingsFragment = new StandingsFragment();
                        mStandingsFragment.setArguments(mBundleArrayList.get(position));
                    }

                    return mStandingsFragment;
                }

                // An unmatched text tag leaves the switch and reaches the fallback below.
                break;

        }
        // Fallback for unknown tags: a news fragment with no arguments.
        return new SectionAllNewsFragment();
    }
}
