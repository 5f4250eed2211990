/*
 * Shows one championship's standings in a pinned-section list, either redrawn from a saved JSON
 * copy or fetched through the inherited service request. onCreate reads the champ id from the
 * arguments, onCreateView inflates the layout and binds the views, and onActivityCreated chooses
 * between restoring and calling executeService with event "13". The ServiceFragment hooks connect
 * the request to the screen: getUiData supplies the request parameters, sendDataTobeShown fills
 * the list, and handleException switches to the empty view. The isRunning flag marks a request
 * whose result has not yet been shown. Screen tracking is sent once the fragment is both started
 * and visible to the user.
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
import com.renvodex.reyada.engine.caching.database.entities.Standings;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.champs.details.adapters.StandingsPinnedAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

/**
 * Fragment for showing champs standings
 */
public class StandingsFragment extends ServiceFragment {

    /**
     * The standings last received or restored. onSaveInstanceState writes them to JSON so that a
     * recreated fragment can redraw them without a new request.
     */
    private ArrayList<Standings> mStandingsData;
    private Gson mGson = new Gson();
    private View mStandingsView;
    /**
     * Read from the "champ_id" argument. It is sent as the request's "id" and also drives the
     * sponsor image and screen tracking.
     */
    private int mChampId;
    private Context mContext;
    /**
     * Set to true just before executeService and cleared only when a non-empty list has been
     * shown. isRunning() reports it.
     */
    private boolean isRunning;
    /**
     * ButterKnife assigns the bound fields from outside the class through the binding class, so
     * they must not be private.
     */
    @BindView(R.id.items_list)
    PinnedSectionListView mStandingsListView;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.rotation_image)
    ImageView mRotationImage;
    @BindView(R.id.empty_view)
    NestedScrollView mEmptyView;
    /**
     * Screen tracking needs both flags to be true. onStart and setUserVisibleHint each set their
     * own flag, and whichever call completes the pair sends the tracker.
     */
    private boolean isStarted = false;
    private boolean isVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // The arguments must be present. A missing "champ_id" key reads as 0.
        mChampId = getArguments().getInt("champ_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            mStandingsView = inflater.inflate(R.layout.group_standings, container, false);
            //create and initialize views
            initView();
            mChampId = getArguments().getInt("champ_id");

        } catch (OutOfMemoryError | InflateException e) {
            e.printStackTrace();
        }

        return mStandingsView;
    }

    private void initView() {
        // Must run after inflation, because the ids are looked up inside mStandingsView. Until
        // then the four bound fields are null.
        ButterKnife.bind(this, mStandingsView);
    }

    /**
     * The rotation runs from 0 to 1000 ms, turning the image 90 degrees about its centre. The fade
     * runs from 2000 to 3000 ms, going from opaque to transparent. setFillAfter keeps the image
     * rotated and invisible after the set ends.
     */
    private void animateImageView() {
        ((BitmapDrawable) mRotationImage.getDrawable()).setAntiAlias(true);

        RotateAnimation rotate = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(1000);

        AlphaAnimation fade = new AlphaAnimation(1, 0);
        fade.setInterpolator(new AccelerateInterpolator());
        fade.setStartOffset(2000);
        fade.setDuration(1000);

        // With false the children do not share an interpolator, so the fade keeps its
        // AccelerateInterpolator.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(rotate);
        animation.addAnimation(fade);
        animation.setFillAfter(true);

        mRotationImage.startAnimation(animation);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Add Sponsor image
        UIManager.checkChampSponsor((CustomFragmentActivity) getActivity(), mChampId, (ImageView) mStandingsView.findViewById(R.id.sponsor_img));
        // A saved state is redrawn from JSON with no network request. If null was saved, Gson
        // stored "null", which reads back as null, and the standings are requested again.
        if (savedInstanceState != null) {
            mStandingsData = mGson.fromJson(savedInstanceState.getString("standings"),
                    new TypeToken<ArrayList<Standings>>() {
                    }.getType());
        }
        if (savedInstanceState != null && mStandingsData != null) {
            // The restored list goes through the same display path as a service result, tagged
            // with the same event "13".
            sendDataTobeShown(mStandingsData, "13");
        } else {
            isRunning = true;
            //request web service for champ standings
            executeService("13", false);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // An empty list is saved as "[]". On restore it is not null, so sendDataTobeShown sends it
        // to handleException and no new request is made.
        outState.putString("standings", mGson.toJson(mStandingsData));
    }

    /**
     * The event is ignored. For champ id 42 the result is the single entry "id" -> "42".
     */
    @Override
    protected ArrayMap<String, String> getUiData(String event) {

        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("id", mChampId + "");
        return data;
    }

    /**
     * The data must be an ArrayList of Standings or null. A null or empty list is shown as the
     * empty view through handleException(null). Otherwise the list gets a new adapter, the
     * progress bar is hidden and nested scrolling moves from the empty view to the list. In
     * portrait orientation the rotation image is also shown and animated.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void sendDataTobeShown(Object data, String eventType) {
        //check response and populate ui

        mStandingsData = (ArrayList<Standings>) data;
        try {
            if (mStandingsData != null && mStandingsData.size() > 0) {
                StandingsPinnedAdapter standingsAdapter = new StandingsPinnedAdapter(getActivity(), mStandingsData);
                mStandingsListView.setAdapter(standingsAdapter);
                mStandingsListView.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(View.GONE);
                // These calls are the reverse of the pair in handleException, so only the view
                // that is shown takes part in nested scrolling.
                UIUtilities.disableScrollViewNestedScrollable(mEmptyView);
                UIUtilities.makeScrollViewNestedScrollable(mStandingsListView);
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mRotationImage.setVisibility(View.VISIBLE);
                    if (mRotationImage != null) {
                        animateImageView();
                    }
                }
                isRunning = false;
            } else {
                handleException(null);
            }
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        }


    }

    /**
     * The exception argument is not read. The same view state results for a service failure and
     * for empty data, which is passed in as null.
     */
    @Override
    protected void handleException(ServiceException serviceException) {

        mStandingsListView.setVisibility(View.GONE);
        UIUtilities.disableScrollViewNestedScrollable(mStandingsListView);
        UIUtilities.makeScrollViewNestedScrollable(mEmptyView);
        mLoadingProgress.setVisibility(View.GONE);
        mRotationImage.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancellation runs on stop and again on detach, so either exit path triggers it.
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

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Tracking is sent here when the user-visible hint arrived earlier.
        if (isVisible && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(),
                    "Standings Screen",
                    mChampId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.isVisible = isVisible;
        // Tracking is sent here when the fragment has already started.
        if (isStarted && isVisible && getActivity() != null) {
            GoogleAnalyticsUtilities.setTracker(getActivity(),
                    "Standings Screen",
                    mChampId);
        }
    }
}
