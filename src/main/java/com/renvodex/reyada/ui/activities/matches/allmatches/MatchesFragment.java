/*
 * Shows one day's matches for a section inside a pull-to-refresh list. The arguments carry a
 * section id, which is sent as "SecId", and a position that picks the day. They may also carry a
 * list code, which is used to fetch a list from GApplication for display on resume before any
 * request returns. onActivityCreated and onRefresh call executeService with "15".
 * sendDataTobeShown casts the result to AllMatches and picks the day's list by position, while
 * handleException shows the error as a toast and hides the spinners.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.AllMatches;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class MatchesFragment extends ServiceFragment implements
		AdapterView.OnItemClickListener,
		SwipeRefreshLayout.OnRefreshListener{


	// initializing views

	@BindView(R.id.tv_no_data)
	View mTvNoData;
	@BindView(R.id.noDataText)
	TextView mNoDataText;
	@BindView(R.id.pull_to_refresh_lay)
	SwipeRefreshLayout mPullToRefreshLayout;
	@BindView(R.id.items_list)
	LinearLayout mMatchesListView;
	@BindView(R.id.progressBar)
	ProgressBar mPb;
	@BindView(R.id.matches_sponsor)
	ImageView mSponsorImage;

	// initializing object
	private FragmentActivity mContext;
	private boolean isRunning;
	/**
	 * This starts as the list fetched from GApplication in onCreate, and later holds the day list
	 * picked from each result.
	 */
	private ArrayList<Matches> mMatchesList;

	// initializing Variable
	private int mSecId;
	/**
	 * Picks the day in fillingView: 0 is tomorrow, 1 is today, 2 is yesterday, and any other value
	 * is today.
	 */
	private int mPosition;

	public MatchesFragment() {
		// Required empty public constructor
	}

	/**
	 * This form stores a list code but no position, so mPosition reads as 0 and results show
	 * tomorrow's list.
	 */
	public static MatchesFragment newInstance(
			int secId, boolean IsFromUnderNav, int matchesCode) {
		MatchesFragment matchesFragment = new MatchesFragment();
		Bundle args = new Bundle();
		args.putInt("matchesList", matchesCode);
		args.putInt("secId", secId);
		args.putBoolean("fromHome", IsFromUnderNav);
		matchesFragment.setArguments(args);
		return matchesFragment;
	}

	/**
	 * This form stores a position but no list code, so onCreate falls back to -1000 when calling
	 * GApplication.getMatchesList.
	 */
	public static MatchesFragment newInstance(
			int position, int secId, boolean IsFromUnderNav) {
		MatchesFragment matchesFragment = new MatchesFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putInt("secId", secId);
		args.putBoolean("fromHome", IsFromUnderNav);
		args.putInt("secId", secId);
		args.putBoolean("fromHome", IsFromUnderNav);
		matchesFragment.setArguments(args);
		return matchesFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();

        mMatchesList = GApplication.getMatchesList(getArguments().getInt("matchesList",-1000));
        mSecId = getArguments().getInt("secId");
		// A missing "position" key reads as 0.
		mPosition = getArguments().getInt("position");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.matches_list, container, false);
		initView(view);
		UIManager.checkSectionSponsor(getActivity(),mSponsorImage);
		return view;
	}

	private void initView(View view) {
		ButterKnife.bind(this,view);

		mNoDataText.setText(getString(R.string.no_matches));
		mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue,
				R.color.pull_to_refresh_green, R.color.pull_to_refresh_red,
				R.color.pull_to_refresh_orange);
		mPullToRefreshLayout.setOnRefreshListener(this);
		mPb.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isRunning = true;
		// The lifecycle calls this after onCreateView, so the views are bound when the request
		// starts.
		executeService("15", false);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {

		Matches matches = (Matches) adapterView.getItemAtPosition(position);
		UIManager.startMatchesDetailsActivity(mContext, matches.getID());

	}


	@Override
	protected ArrayMap<String, String> getUiData(String methodName) {
		ArrayMap<String, String> map = new ArrayMap<>();
		// The methodName argument is ignored, and the section id is sent as a decimal string; for
		// example, 12 becomes "12".
		map.put("SecId", String.valueOf(mSecId));
		return map;
	}


	private void fillingView(AllMatches matchesList) {

		try {

			// For example, mPosition 2 takes getYesterday(), and mPosition 5 falls through to
			// getToday().
			if (mPosition == 0)
				mMatchesList = matchesList.getTomorrow();
			else if (mPosition == 1)
				mMatchesList = matchesList.getToday();
			else if (mPosition == 2)
				mMatchesList = matchesList.getYesterday();
			else
				mMatchesList = matchesList.getToday();
			setMatchesList(mMatchesList);
			mPb.setVisibility(View.GONE);
		} catch (IllegalStateException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void setMatchesList(ArrayList<Matches> matchesList) {

		// Old rows are removed first, so each call replaces the groups instead of adding to them.
		if (mMatchesListView.getChildCount() > 0 ) {
			mMatchesListView.removeAllViews();
		}
		// A null day list is shown as the no-data view.
		if (matchesList != null && matchesList.size() != 0) {
			mTvNoData.setVisibility(View.GONE);
			mMatchesListView.setVisibility(View.VISIBLE);
			UIUtilities.setMatchesGroups(mContext, mMatchesListView, matchesList,
					getActivity());
		} else {
			mTvNoData.setVisibility(View.VISIBLE);
			mMatchesListView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void sendDataTobeShown(Object object, String methodName) {

		if (mPullToRefreshLayout.isRefreshing())
			mPullToRefreshLayout.setRefreshing(false);
		// The result object must be an AllMatches, or the cast throws.
		fillingView((AllMatches) object);
		isRunning = false;
	}

	@Override
	protected void handleException(ServiceException ex) {
		// The toast is shown before the refresh and progress spinners are cleared.
		Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
		if (mPullToRefreshLayout.isRefreshing())
			mPullToRefreshLayout.setRefreshing(false);
		mPb.setVisibility(View.GONE);
		isRunning = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Outstanding service work is cancelled every time the fragment stops.
		cancelRunningTasks();
	}

	@Override
	protected boolean isRunning() {
		return isRunning;
	}

	@Override
	public void onRefresh() {
		isRunning = true;
		executeService("15", false);

	}

	public void setSwipeToRefreshEnabled(boolean enabled){
		// The field is null until ButterKnife.bind runs, so calls made before the view exists do
		// nothing.
		if(mPullToRefreshLayout !=null)
			mPullToRefreshLayout.setEnabled(enabled);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a non-empty cached list is redrawn; a null or empty one leaves the current view
		// state unchanged.
		if (mMatchesList != null && mMatchesList.size() != 0 ) {
			setMatchesList(mMatchesList);
		}
	}

}
