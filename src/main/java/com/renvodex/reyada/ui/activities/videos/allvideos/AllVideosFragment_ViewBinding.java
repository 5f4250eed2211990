/*
 * Binds the six views of the video list layout to AllVideosFragment's fields: the list container,
 * the RecyclerView, the centre and bottom progress bars, the pull-to-refresh layout and the
 * empty-state view. unbind clears them. Each view must exist in the source under its ID and have
 * the declared type, so every field is set once the constructor returns.
 */
package com.renvodex.reyada.ui.activities.videos.allvideos;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

/**
 * @see AllVideosFragment
 */
public class AllVideosFragment_ViewBinding implements Unbinder {
    private AllVideosFragment target;

    public AllVideosFragment_ViewBinding(AllVideosFragment target, View source) {
        this.target = target;

        target.mVideosLayout = Utils.findRequiredViewAsType(source, R.id.videos_layout, "field 'mVideosLayout'", RelativeLayout.class);
        target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.centerProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_lay, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyVideos = Utils.findRequiredViewAsType(source, R.id.emptyVideos, "field 'mEmptyVideos'", NestedScrollView.class);
        target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.bottomPb, "field 'mBottomProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields are cleared, so a repeated unbind throws rather
        // than clearing twice.
        AllVideosFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideosLayout = null;
        target.mRvVideos = null;
        target.mProgressBar = null;
        target.mPullToRefreshLayout = null;
        target.mEmptyVideos = null;
        target.mBottomProgressBar = null;
    }
}
