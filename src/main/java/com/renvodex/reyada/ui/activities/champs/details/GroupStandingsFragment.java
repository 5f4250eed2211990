/*
 * Shows a championship's group standings in a pinned-section list, loaded with request "14"
 * through the ServiceFragment overrides. onCreate reads the champ id, onCreateView inflates and
 * binds the views, and onActivityCreated either restores the list from saved JSON or issues the
 * request. getUiData supplies the champ id, and sendDataTobeShown fills the list when it gets a
 * non-empty result. An empty or null result goes to handleException, which shows the empty view.
 * Analytics reports the screen only once the fragment is both started and visible.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.views.PinnedSectionListView;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.GroupStandings;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.champs.details.adapters.GroupStandingsAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GroupStandingsFragment extends ServiceFragment {

	/**
	 * this for view binding
	 */
	@BindView(R.id.items_list)
	PinnedSectionListView mGroupStandingsListView;
	@BindView(R.id.loading_progress)
	ProgressBar mLoadingProgress;
	@BindView(R.id.rotation_image)
	ImageView mRotationImage;
	@BindView(R.id.empty_view)
	NestedScrollView mEmptyView;

	private Context mContext;
	/**
	 * Last list handed to sendDataTobeShown, null until then; onSaveInstanceState writes it out.
	 */
	private ArrayList<GroupStandings> mGroupStandingsData;
	private View mGroupStandingsView;
	private int mChampId;
	/**
	 * Set just before each request and cleared only after a non-empty list is shown, so an empty
	 * or null result leaves it true; isRunning() reports it.
	 */
	private boolean isRunning;
	private Gson mGson = new Gson();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// The arguments bundle must be set; a missing "champ_id" key reads as 0.
		mChampId = getArguments().getInt("champ_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On OutOfMemoryError or InflateException the error is only printed and no views are
		// bound. The stored view, null on first creation, is returned.
		try {
			/** inflating the layout */
			mGroupStandingsView = inflater.inflate(R.layout.group_standings,
					container, false);
			/** init views */
			initView();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (InflateException e) {
			e.printStackTrace();
		}

		return mGroupStandingsView;
	}

	private void initView() {
		// Fills the four @BindView fields from the inflated layout; every later use of those
		// fields relies on this having run.
		ButterKnife.bind(this, mGroupStandingsView);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The host must be a CustomFragmentActivity or the cast throws; the sponsor image is found
		// by id because it is not a bound field.
		UIManager.checkChampSponsor((CustomFragmentActivity) mContext,
				mChampId,
				(ImageView) mGroupStandingsView
						.findViewById(R.id.sponsor_img));
		// On recreation the saved standings are shown straight from JSON; if none were saved yet,
		// they are requested again. This branch uses the same process id as the live request.
		if (savedInstanceState != null) {
			Type groupStandingListType = new TypeToken<ArrayList<GroupStandings>>() {
			}.getType();
			ArrayList<GroupStandings> groupStandingsData = mGson.fromJson(
					savedInstanceState.getString("group_standings"),
					groupStandingListType);
			if (groupStandingsData != null) {
				// Restored data takes the same display path as a live result, so no request is
				// made.
				sendDataTobeShown(groupStandingsData, "14");
			} else {
				isRunning = true;
				executeService("14", false);
			}
		} else {
			isRunning = true;
			executeService("14", false);
		}
	}

	/**
	 * this method rotates the image view and implements the alpha
	 * animation which changes the alpha from opaque to transparent
	 */
	private void animateImageView() {
		((BitmapDrawable) mRotationImage.getDrawable()).setAntiAlias(true);
		// Quarter turn about the image's own centre (pivot at 0.5 of its width and height),
		// lasting 1000 ms.
		RotateAnimation anim = new RotateAnimation(0f, 90f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(1000);

		AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
		alpha.setInterpolator(new AccelerateInterpolator());
		// The fade starts at 2000 ms, so the image turns during the first second, holds still for
		// one second, then fades from opaque to clear, ending at 3000 ms.
		alpha.setStartOffset(2000);
		alpha.setDuration(1000);

		// false lets each animation keep its own interpolator, so only the fade accelerates.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(anim);
		animationSet.addAnimation(alpha);
		// Keeps the turned, transparent end state instead of snapping back when the set ends.
		animationSet.setFillAfter(true);
		mRotationImage.startAnimation(animationSet);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Before any data arrives the list is null. Gson writes it as JSON null, which restores to
		// null and leads to a new request.
		outState.putString("group_standings", mGson.toJson(mGroupStandingsData));
	}

	@Override
	protected ArrayMap<String, String> getUiData(String processId) {
		// The same single "id" parameter is sent whatever the processId.
		ArrayMap<String, String> requestPrams = new ArrayMap<>();
		requestPrams.put("id", String.valueOf(mChampId));
		return requestPrams;
	}

	@Override
	protected void sendDataTobeShown(Object data, String processId) {
		// Unchecked cast: data must be an ArrayList of GroupStandings or null.
		mGroupStandingsData = (ArrayList<GroupStandings>) data;
		try {
			if(mGroupStandingsData != null && mGroupStandingsData.size() > 0) {
				mGroupStandingsListView.setAdapter(new GroupStandingsAdapter(
						mContext, mGroupStandingsData));

				mGroupStandingsListView.setVisibility(View.VISIBLE);
				mLoadingProgress.setVisibility(View.GONE);
				// The rotation image is shown and animated only in portrait; in landscape its
				// visibility is left unchanged.
				if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					mRotationImage.setVisibility(View.VISIBLE);
					if (mRotationImage != null)
						animateImageView();
				}
				isRunning = false;
				// Nested scrolling moves from the empty view to the list; handleException does the
				// reverse.
				UIUtilities.disableScrollViewNestedScrollable(mEmptyView);
				UIUtilities.makeScrollViewNestedScrollable(mGroupStandingsListView);
			}else
				handleException(null);
		}catch (NullPointerException | IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void handleException(ServiceException exception) {
		// The exception argument is never read, so the null passed from sendDataTobeShown is
		// accepted.
		mGroupStandingsListView.setVisibility(View.GONE);
		mLoadingProgress.setVisibility(View.GONE);
		mRotationImage.setVisibility(View.GONE);
		UIUtilities.disableScrollViewNestedScrollable(mGroupStandingsListView);
		UIUtilities.makeScrollViewNestedScrollable(mEmptyView);
		mEmptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStop() {
		super.onStop();
		cancelRunningTasks();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		cancelRunningTasks();
	}

	@Override
	protected boolean isRunning() {
		return isRunning;
	}

	/**
	 * Analytics fires when both flags hold. onStart checks isVisible and setUserVisibleHint checks
	 * isStarted, so whichever comes second reports. isStarted is never cleared, so after the first
	 * start a visibility change alone reports again.
	 */
	private boolean isStarted = false;
	private boolean isVisible = false;

	@Override
	public void onStart() {
		super.onStart();
		isStarted = true;
		if (isVisible && getContext() != null) {
			GoogleAnalyticsUtilities.setTracker(getActivity(),
					"Championships Group Standings Screen", mChampId);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isStarted && isVisibleToUser && getActivity() != null) {
			GoogleAnalyticsUtilities.setTracker(getActivity(),
					"Championships Group Standings Screen", mChampId);
		}
	}
}
