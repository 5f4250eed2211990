/*
 * Fills ClubAllNewsFragment's five view fields from an inflated layout and clears them again on
 * unbind.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ClubAllNewsFragment_ViewBinding implements Unbinder {
  private ClubAllNewsFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is absent or the view has a
   * different type.
   */
  public ClubAllNewsFragment_ViewBinding(ClubAllNewsFragment target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.section_news, "field 'mRvNews'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.section_news_lay, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorInConnection = Utils.findRequiredViewAsType(source, R.id.internet_error, "field 'mErrorInConnection'", NestedScrollView.class);
    target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.bottomProgressBar, "field 'mBottomProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ClubAllNewsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any later use of them must check for
    // null first.
    target.mRvNews = null;
    target.mPullToRefreshLayout = null;
    target.mProgressBar = null;
    target.mErrorInConnection = null;
    target.mBottomProgressBar = null;
  }
}
