/*
 * Supplies the fragments and tab titles for a team profile pager from a list of per-tab argument
 * bundles. Each bundle's "name" string is used as the tab title, and its "tag" string, from "0" to
 * "5", selects which team fragment to build. Before building a fragment, the adapter asks the
 * activity's fragment manager for an existing fragment with that tag and reuses it if one is
 * found. It also keeps a position-to-fragment map of the fragments the pager has currently
 * instantiated, so callers can reach live pages through getRegisteredFragment.
 */
package com.renvodex.reyada.ui.activities.teamProfile.adapters;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsFragment;
import com.renvodex.reyada.ui.activities.teamProfile.AboutClubFragment;
import com.renvodex.reyada.ui.activities.teamProfile.ClubAllNewsFragment;
import com.renvodex.reyada.ui.activities.teamProfile.ClubAllVideosFragment;
import com.renvodex.reyada.ui.activities.teamProfile.ClubMatchesFragment;
import com.renvodex.reyada.ui.activities.teamProfile.ClubPlayerFragment;
import com.renvodex.reyada.ui.activities.teamProfile.TeamProfileHomeFragment;

import java.util.ArrayList;

/**
 * Fragment pager adapter
 */
public class TeamProfileFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * These six constants are the accepted "tag" values. Because they are final and set from
     * string literals, they can serve as case labels in getFragmentByTag.
     */
    private final String aboutTag = "5";
    private final String playersTag = "4";
    private final String matchesTag = "3";
    private final String videosTag = "2";
    private final String newsTag = "1";
    private final String mainTag = "0";
    /**
     * There is one bundle per tab, read by position. getCount reports mNumOfTabs, so that count
     * must not exceed this list's size, or get(position) throws.
     */
    private ArrayList<Bundle> mBundleArrayList;
    /**
     * Holds only the fragments between instantiateItem and destroyItem, keyed by page position.
     */
    private SparseArray<Fragment> mRegisteredFragments;
    private int mNumOfTabs;
    private FragmentActivity mActivity;
    /* ********************************* Constructor ******************************************* */
    public TeamProfileFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, int numberOfTabs,
                                           FragmentActivity activity, ArrayList<Bundle> bundles) {
        super(fragmentManager);
        mRegisteredFragments = new SparseArray<>();
        this.mNumOfTabs = numberOfTabs;
        this.mActivity = activity;
        this.mBundleArrayList = bundles;
    }

    /**
     *
     * @param position fragment position index
     * @return fragment at that position
     */
    @Override
    public Fragment getItem(final int position) {
        // The pager calls this when it needs a fragment for a position. The bundle at that
        // position gives both the tag and, for new fragments, the arguments.
        return getFragmentByTag(mBundleArrayList.get(position).getString("tag"), position);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int index) {
        return mBundleArrayList.get(index).getString("name");
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container,
                                  int position) {
        // The superclass either reuses the fragment it already holds for this position or gets one
        // through getItem. Either way, the result is recorded so getRegisteredFragment can return
        // it.
        final Fragment fragment
                = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container,
                            final int position, @NonNull final Object object) {
        // The entry is removed before the superclass detaches the fragment, so the map never
        // returns a page the pager has let go.
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Retrieve the registered fragment at a position
     *
     * @param position fragment position
     */
    public Fragment getRegisteredFragment(final int position) {
        // Returns null for a position that is not currently instantiated, or was never
        // instantiated.
        return mRegisteredFragments.get(position);
    }

    /**
     * @param tag      current Tag
     * @param position current fragment position
     * @return fragment instance
     */
    private Fragment getFragmentByTag(String tag, int position) {
        // The first switch turns the tag into an index in reverse order: "0" becomes 5, the home
        // fragment, and "5" becomes 0, about club. For example, tag "1" becomes index 4 and builds
        // ClubAllNewsFragment. Any other string becomes -1. A null tag, from a bundle without
        // "tag", makes the string switch throw a NullPointerException.
        int tagIndex;
        switch (tag) {
            case mainTag:   //MainTag
                tagIndex = 5;
                break;
            case newsTag: //newsTag
                tagIndex = 4;
                break;
            case videosTag: //videosTag
                tagIndex = 3;
                break;
            case matchesTag: //matchesTag
                tagIndex = 2;
                break;
            case playersTag: //playersTag
                tagIndex = 1;
                break;
            case aboutTag: //aboutTag
                tagIndex = 0;
                break;
            default:
                tagIndex = -1;
        }
        switch (tagIndex) {
            case 0: //About Club
                // A fragment is reused only if one was already added under this exact tag string.
                // A new one gets the position's bundle as its arguments, and a reused one keeps
                // the arguments it already has.
                Fragment aboutClubFragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                if (aboutClubFragment == null) {
                    aboutClubFragment = new AboutClubFragment();
                    aboutClubFragment.setArguments(mBundleArrayList.get(position));
                }
                return aboutClubFragment;
            case 1: //Club Players
                Fragment clubPlayerFragment = mActivity.getSupportFragmentManager()
                        .findFragmentByTag(tag);
                if (clubPlayerFragment == null) {
                    clubPlayerFragment = new ClubPlayerFragment();
                    clubPlayerFragment.setArguments(mBundleArrayList.get(position));
                }
                return clubPlayerFragment;
            case 2: //Club Matches
                Fragment clubMatchesFragment = mActivity.getSupportFragmentManager()
                        .findFragmentByTag(tag);
                if (clubMatchesFragment == null) {
                    clubMatchesFragment = new ClubMatchesFragment();
                    clubMatchesFragment.setArguments(mBundleArrayList.get(position));
                }
                return clubMatchesFragment;
            case 3: //Club Videos
                Fragment clubVideosFragment = mActivity.getSupportFragmentManager()
                        .findFragmentByTag(tag);
                if (clubVideosFragment == null) {
                    clubVideosFragment = new ClubAllVideosFragment();
                    clubVideosFragment.setArguments(mBundleArrayList.get(position));
                }
                return clubVideosFragment;
            case 4: //Club News
                Fragment clubNewsFragment = mActivity.getSupportFragmentManager()
                        .findFragmentByTag(tag);
                if (clubNewsFragment == null) {
                    clubNewsFragment = new ClubAllNewsFragment();
                    clubNewsFragment.setArguments(mBundleArrayList.get(position));
                }
                return clubNewsFragment;
            case 5: //Club Home fragment
                Fragment clubHomeFragment = mActivity.getSupportFragmentManager()
                        .findFragmentByTag(tag);
                if (clubHomeFragment == null) {
                    clubHomeFragment = new TeamProfileHomeFragment();
                    clubHomeFragment.setArguments(mBundleArrayList.get(position));
                }
                return clubHomeFragment;
            default:
                // An unknown tag gets a fresh SectionAllNewsFragment with no arguments and no
                // lookup in the fragment manager.
                return new SectionAllNewsFragment();
        }
    }
}
