/*
 * Shows the matches for one date inside a pull-to-refresh list. onActivityCreated and onRefresh
 * both set the running flag and call executeService with "31". A result arrives in
 * sendDataTobeShown, which stops the refresh spinner and fills the list from the MatchesInDate
 * items. handleException stops the spinners and shows the error text as a toast. The date is read
 * from the fragment arguments under "date", and pending work is cancelled in onStop.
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

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.MatchesInDate;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class MatchesFilterFragment extends ServiceFragment implements AdapterView.OnItemClickListener,
		SwipeRefreshLayout.OnRefreshListener {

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
	ProgressBar mProgressBar;
	@BindView(R.id.matches_sponsor)
	ImageView mSponsorImage;

	// Variables
	private FragmentActivity mContext;
	/**
	 * Set to true when a request starts and set back to false when a result or exception arrives;
	 * the isRunning() override returns it.
	 */
	private boolean isRunning;
	/**
	 * The last list received, which onResume redraws from.
	 */
	private ArrayList<Matches> mMatchesList;


	public MatchesFilterFragment() {
		// Required empty public constructor
	}

	public static MatchesFilterFragment newInstance() {
		MatchesFilterFragment matchesFragment = new MatchesFilterFragment();
		return matchesFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is kept as the context for toasts, group building and detail navigation.
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.matches_list, container, false);
		initView(view);
		// Runs after initView so that mSponsorImage is already bound.
		UIManager.checkSectionSponsor(getActivity(),mSponsorImage);
		return view;

	}

	private void initView(View view) {
		// Fills the @BindView fields; every view call below depends on this running first.
		ButterKnife.bind(this,view);

		mNoDataText.setText(getString(R.string.no_matches));
		mPullToRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_blue,
				R.color.pull_to_refresh_green, R.color.pull_to_refresh_red,
				R.color.pull_to_refresh_orange);
		mPullToRefreshLayout.setOnRefreshListener(this);
		// The progress bar stays visible until the first result or error hides it.
		mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isRunning = true;
		// The fragment lifecycle calls this after onCreateView, so the views are bound before the
		// request is made.
		executeService("31", false);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		Matches matches = (Matches) adapterView.getItemAtPosition(position);
		UIManager.startMatchesDetailsActivity(mContext, matches.getID());
	}

	@Override
	protected ArrayMap<String, String> getUiData(String methodName) {
		// The methodName argument is ignored, and every call builds the same one-entry map. Each
		// call also sets the analytics tracker screen to "Matches Filter".
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("date", getDateFromArguments());
		GoogleAnalyticsUtilities.setTracker(getActivity(), "Matches Filter", 0);
		return map;
	}

	private void setMatchesList(ArrayList<Matches> matchesList) {

		// Old rows are removed first, so a refresh replaces the groups instead of adding to them.
		if (mMatchesListView.getChildCount() > 0) {
			mMatchesListView.removeAllViews();
		}
		if (matchesList.size() != 0) {
			mTvNoData.setVisibility(View.GONE);
			mMatchesListView.setVisibility(View.VISIBLE);
			UIUtilities.setMatchesGroups(mContext, mMatchesListView, matchesList,
					getActivity());
		} else {
			// An empty list shows the no-data view and hides the list.
			mTvNoData.setVisibility(View.VISIBLE);
			mMatchesListView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void sendDataTobeShown(Object object, String methodName) {

		if (mPullToRefreshLayout.isRefreshing())
			mPullToRefreshLayout.setRefreshing(false);
		// The result object must be a MatchesInDate, or the cast throws.
		fillingView((MatchesInDate) object);
		isRunning = false;
	}

	private void fillingView(MatchesInDate matchesList) {

		try {
			// A missing items wrapper or list raises NullPointerException, which is caught,
			// hiding the progress bar and showing the no-data view.
			mMatchesList = matchesList.getItems().getMatches();
			setMatchesList(mMatchesList);
			mProgressBar.setVisibility(View.GONE);
		} catch (IllegalStateException | NullPointerException e) {
			e.printStackTrace();
			mProgressBar.setVisibility(View.GONE);
			mTvNoData.setVisibility(View.VISIBLE);
			mMatchesListView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void handleException(ServiceException ex) {

		if (mPullToRefreshLayout.isRefreshing())
			mPullToRefreshLayout.setRefreshing(false);
		mProgressBar.setVisibility(View.GONE);
		isRunning = false;
		Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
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
		executeService("31", false);

	}

	private String getDateFromArguments() {
		// newInstance sets no arguments, so the caller has to supply a bundle with the "date" key.
		return getArguments().getString("date");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume rebuilds the groups from the last list received.
		mMatchesListView.removeAllViews();
		UIUtilities.setMatchesGroups(mContext, mMatchesListView, mMatchesList,
				getActivity());
	}



}
