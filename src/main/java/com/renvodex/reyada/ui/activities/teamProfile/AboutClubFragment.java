/*
 * Shows a club's about text, rendered from HTML, or an empty view when there is no text. The views
 * sit in static fields so that the static updateFragment can reach whichever instance last created
 * its view. Text pushed before any view exists is kept in mPendingAboutText and applied from
 * onCreateView. onDestroyView clears the static views only when they still belong to this
 * instance. onStart and setUserVisibleHint together send the analytics screen hit once the page is
 * both started and visible.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class AboutClubFragment extends Fragment {
    /**
     * Static, so all instances share one set of views; the last onCreateView to run replaces them.
     */
    static ScrollView mAboutContainerView;
    static NestedScrollView mEmptyView;
    static TextView mAboutText;
    /**
     * The last text pushed, for a page created after the club profile arrived. The profile screen
     * resets it when it opens.
     */
    static String mPendingAboutText;
    private int mClubId;
    private boolean isStarted = false, isVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_club, container, false);
        mAboutContainerView = (ScrollView) view.findViewById(R.id.about_club_container);
        mEmptyView = (NestedScrollView) view.findViewById(R.id.empty_view);
        mAboutText = (TextView) view.findViewById(R.id.about_text);
        // Replays text pushed before this view existed; mAboutText is set by now, so
        // updateFragment draws it right away.
        if (mPendingAboutText != null)
            updateFragment(mPendingAboutText);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Compares by identity with this view's own text view, so that a newer instance that
        // already replaced the statics keeps its views.
        if (getView() != null && mAboutText == getView().findViewById(R.id.about_text)) {
            mAboutContainerView = null;
            mEmptyView = null;
            mAboutText = null;
        }
        super.onDestroyView();
    }

    /**
     * This is static, so callers can push text without holding the fragment. Text pushed before
     * onCreateView is kept and shown from there. Null or empty text shows the empty view instead.
     */
    public static void updateFragment(String s) {
        // Stored before the null check, so text pushed while no view exists is still shown later.
        mPendingAboutText = s;
        if (mAboutText == null)
            return;
        // Only one of the two scroll views is visible and nested-scrollable at a time, so nested
        // scrolling follows whichever one is shown.
        if (s != null && !s.isEmpty()) {
            mAboutText.setText(Html.fromHtml(s));
            mEmptyView.setVisibility(View.GONE);
            mAboutContainerView.setVisibility(View.VISIBLE);
            UIUtilities.disableScrollViewNestedScrollable(mEmptyView);
            UIUtilities.makeScrollViewNestedScrollable(mAboutContainerView);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mAboutContainerView.setVisibility(View.GONE);
            UIUtilities.disableScrollViewNestedScrollable(mAboutContainerView);
            UIUtilities.makeScrollViewNestedScrollable(mEmptyView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Each of onStart and setUserVisibleHint checks the other's flag, so the hit fires from
        // whichever of the two comes second.
        if (isVisible && getActivity() != null)
            GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - About", mClubId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isStarted && isVisible)
            if (getActivity() != null)
                GoogleAnalyticsUtilities.setTracker(getActivity(), " Club Profile - About", mClubId);
    }
}
