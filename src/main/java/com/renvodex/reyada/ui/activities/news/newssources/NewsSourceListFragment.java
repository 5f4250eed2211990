/*
 * Shows the application-wide list of sources in a vertical RecyclerView. newInstance stores the
 * news id in the arguments, and onCreate reads it back along with the shared source list from
 * GApplication. onCreateView inflates the layout and binds the RecyclerView, then
 * onActivityCreated attaches a NewsSourcesAdapter over that list. It also passes the activity, a
 * screen name and the id to GoogleAnalyticsUtilities.setTracker. The ServiceFragment hooks are
 * inert: no UI data, not running, exceptions and delivered data ignored.
 */
package com.renvodex.reyada.ui.activities.news.newssources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.activities.news.newssources.adapter.NewsSourcesAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;

import java.util.ArrayList;

public class NewsSourceListFragment extends ServiceFragment {

	@BindView(R.id.list_news_sources_listview)
	RecyclerView mRvNewsSource;
	private ArrayList<Source> mListOfSources;
	private int mNewsId;

	/**
	 * The "newsId" key must match the one read in onCreate; because arguments are restored with
	 * the fragment, the id survives recreation.
	 */
	public static Fragment newInstance(int NewsId) {
		Fragment fragment = new NewsSourceListFragment();
		Bundle args = new Bundle();
		args.putInt("newsId", NewsId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListOfSources = GApplication.getListOfSources();
		// Relies on arguments being set, which newInstance always does; a missing key gives 0.
		mNewsId = getArguments().getInt("newsId", 0);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.news_list_source_fragment, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentActivity activity = getActivity();
		// mRvNewsSource was bound in onCreateView, which runs before this callback, so it is set
		// here.
		NewsSourcesAdapter mListSourceAdapter = new NewsSourcesAdapter(getActivity(), mListOfSources);
		mRvNewsSource.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRvNewsSource.setAdapter(mListSourceAdapter);
		mListSourceAdapter.notifyDataSetChanged();
		GoogleAnalyticsUtilities.setTracker(activity, "NEWS Source List", mNewsId);

	}

	@Override
	protected ArrayMap<String, String> getUiData(String callerTag) {
		return null;
	}

	@Override
	protected boolean isRunning() {
		return false;
	}

	@Override
	protected void handleException(ServiceException e) {
	}

	@Override
	protected void sendDataTobeShown(Object data, String callerTag) {
	}

}
