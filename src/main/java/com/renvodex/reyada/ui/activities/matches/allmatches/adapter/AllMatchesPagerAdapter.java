package com.renvodex.reyada.ui.activities.matches.allmatches.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.matches.allmatches.MatchesFragment;

/**
 * Pages of one section's matches in the tab order tomorrow, today, yesterday. The page index is
 * the "position" MatchesFragment reads, so page 0 shows tomorrow, 1 today and 2 yesterday.
 */
public class AllMatchesPagerAdapter extends FragmentPagerAdapter {

    private static final int[] PAGE_TITLES = {R.string.tomorrow_matches, R.string.today_matches,
            R.string.yesterday_matches};
    /**
     * Holds only pages that are currently instantiated, keyed by position. Filled in
     * instantiateItem and emptied in destroyItem.
     */
    private final SparseArray<MatchesFragment> mRegisteredFragments = new SparseArray<>();
    private final FragmentActivity mActivity;
    private final int mSecId;

    /**
     * @param matches every caller passes null; the pages load their matches themselves
     * @param secId   section sent as "SecId" by each page
     */
    public AllMatchesPagerAdapter(FragmentActivity activity, @NonNull FragmentManager fragmentManager,
                                  Object matches, int secId) {
        super(fragmentManager);
        mActivity = activity;
        mSecId = secId;
    }

    @Override
    public Fragment getItem(int position) {
        return MatchesFragment.newInstance(position, mSecId, false);
    }

    @Override
    public int getCount() {
        return PAGE_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mActivity.getString(PAGE_TITLES[position]);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back an existing page without calling getItem, so registering here
        // covers both new and restored pages.
        MatchesFragment fragment = (MatchesFragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for any position that is not currently instantiated.
     */
    public MatchesFragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }
}
