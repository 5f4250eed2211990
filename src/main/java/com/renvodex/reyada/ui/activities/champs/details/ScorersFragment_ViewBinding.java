/*
 * Binds ScorersFragment's list, its two progress bars and its empty view by id from the inflated
 * view; unbind sets them back to null. The fragment's initView binds first and only then adds the
 * scroll listener that uses mBottomPb.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ScorersFragment_ViewBinding implements Unbinder {
  private ScorersFragment target;

  public ScorersFragment_ViewBinding(ScorersFragment target, View source) {
    this.target = target;

    target.mRvScorers = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mRvScorers'", RecyclerView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    // The empty view comes from emptyScorers, not the empty_view id used by the standings screen.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyScorers, "field 'mEmptyView'", NestedScrollView.class);
    target.mBottomPb = Utils.findRequiredViewAsType(source, R.id.bottomPb, "field 'mBottomPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ScorersFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvScorers = null;
    target.mLoadingProgress = null;
    target.mEmptyView = null;
    target.mBottomPb = null;
  }
}
