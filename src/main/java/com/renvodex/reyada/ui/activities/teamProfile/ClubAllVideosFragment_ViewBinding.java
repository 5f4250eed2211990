/*
 * Fills ClubAllVideosFragment's six view fields from an inflated layout and clears them on unbind.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ClubAllVideosFragment_ViewBinding implements Unbinder {
  private ClubAllVideosFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from the layout or the
   * view has a different type.
   */
  public ClubAllVideosFragment_ViewBinding(ClubAllVideosFragment target, View source) {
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
    ClubAllVideosFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterward every one of the six view fields is null, so fragment code reaching them later
    // must check first.
    target.mVideosLayout = null;
    target.mRvVideos = null;
    target.mProgressBar = null;
    target.mPullToRefreshLayout = null;
    target.mEmptyVideos = null;
    target.mBottomProgressBar = null;
  }
}
