/*
 * Shows a section's matches in three tabs (tomorrow, today and yesterday) over a ViewPager and
 * opens on today. onCreate reads the section id from "secId". onCreateView inflates and binds the
 * layout, builds the tabs with custom text views, gives the pager an AllMatchesPagerAdapter for
 * that section, and links tabs and pages both ways. Analytics reports the screen once the fragment
 * is both started and visible.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.matches.allmatches.adapter.AllMatchesPagerAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

public class MultiChampMatchesFragment extends Fragment {

	private FragmentActivity mContext;
	private View mView;
	private int mSectionID;
	/**
	 * view binding
	 */
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.viewpager)
	ViewPager mViewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// A missing "secId" key reads as 0; the value goes to the pager adapter and to analytics.
		mSectionID = getArguments().getInt("secId");
		Logger.Log_I("section : ID: " + mSectionID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			/** inflating the layout */
			mView = inflater.inflate(R.layout.fragment_multi_champ_details_matches, container, false);
			ButterKnife.bind(this, mView);
			// Adding Tabs here
			mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
			AllMatchesPagerAdapter adapter = new AllMatchesPagerAdapter(mContext, getChildFragmentManager(), null, mSectionID);
			// The listeners below pair tabs and pages by index, so tab 0 is tomorrow, tab 1 is
			// today and tab 2 is yesterday.
			mTabLayout.addTab(mTabLayout.newTab()
					.setCustomView(getTabView(R.string.tomorrow_matches))
					.setContentDescription(R.string.tomorrow_matches)
					.setText(R.string.tomorrow_matches));
			mTabLayout.addTab(mTabLayout.newTab()
					.setCustomView(getTabView(R.string.today_matches))
					.setContentDescription(R.string.today_matches)
					.setText(R.string.today_matches));
			mTabLayout.addTab(mTabLayout.newTab()
					.setCustomView(getTabView(R.string.yesterday_matches))
					.setContentDescription(R.string.yesterday_matches)
					.setText(R.string.yesterday_matches));
			// A limit of 3 exceeds the two neighbours any of the three pages can have, so once
			// created all pages stay alive.
			mViewPager.setOffscreenPageLimit(3);
			mViewPager.setAdapter(adapter);
			// These two listeners keep both views in step: choosing a tab moves the pager, and
			// swiping selects the tab.
			mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
			mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
			// Index 1 is the today tab. Set after the listeners, so the tab follows the page.
			mViewPager.setCurrentItem(1);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (InflateException e) {
			e.printStackTrace();
		}

		return mView;
	}

	private View getTabView(int text) {
		// Inflated without a parent, so the layout's root must be a TextView or the cast throws.
		TextView tabTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.custom_tab_indicator, null);
		if (tabTextView == null)
			tabTextView = new TextView(mContext);

		tabTextView.setText(getResources().getText(text));
		tabTextView.setTextColor(getResources().getColor(R.color.pull_to_refresh_blue));
		return tabTextView;
	}


	/**
	 * Analytics fires once both flags are true; isStarted is never reset, so after the first start
	 * a visibility change alone reports.
	 */
	private boolean isStarted = false;
	private boolean isVisible = false;

	@Override
	public void onStart() {
		super.onStart();
		isStarted = true;
		if (isVisible && getActivity() != null) {
			GoogleAnalyticsUtilities.setTracker(getActivity(),
					"Championships Main Matches Screen",
					mSectionID);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isStarted && isVisibleToUser && getActivity() != null) {
			GoogleAnalyticsUtilities.setTracker(getActivity(),
					"Championships Main Matches Screen",
					mSectionID);
		}
	}
}
