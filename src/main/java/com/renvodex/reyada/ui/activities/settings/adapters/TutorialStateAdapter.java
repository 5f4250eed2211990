/*
 * Supplies the tutorial pager with one TutorialFragment per image resource id from
 * UIUtilities.getTutorialScreens(). Each fragment gets its image id and page index as arguments.
 * As a state pager adapter, it may destroy the fragments of distant pages and recreate them later
 * through getItem.
 */
package com.renvodex.reyada.ui.activities.settings.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.settings.TutorialFragment;
import com.renvodex.reyada.ui.utilities.UIUtilities;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

public class TutorialStateAdapter extends FragmentStatePagerAdapter implements
		IconPagerAdapter {
	
	private ArrayList<Integer> mTutorialScreenImgsResIds;

	public TutorialStateAdapter(FragmentManager fm) {
		super(fm);
		// The list is read once here; from then on the page count and each page's image follow it.
		mTutorialScreenImgsResIds = UIUtilities.getTutorialScreens();
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment fragment = new TutorialFragment();
		Bundle args = new Bundle();		
		// The "pos" argument lets the fragment tell whether it is page 0, whose tap closes the
		// tutorial.
		args.putInt("imgResId", mTutorialScreenImgsResIds.get(pos));
		args.putInt("pos", pos);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return mTutorialScreenImgsResIds.size();
	}

	@Override
	public int getIconResId(int position) {
		// Every page returns the same drawable, so the indicator icons differ only by their
		// selected state.
		return R.drawable.indicator_selector;
	}
}
