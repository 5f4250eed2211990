/*
 * Generated binder for ClubPlayerFragment. The constructor looks up the list, both progress bars
 * and the empty view by id in the inflated layout and stores them on the fragment, and unbind
 * clears those four fields along with its own reference.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ClubPlayerFragment_ViewBinding implements Unbinder {
  private ClubPlayerFragment target;

  @UiThread
  public ClubPlayerFragment_ViewBinding(ClubPlayerFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail. The quoted field name is used in
    // that error.
    target.mRvScorers = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mRvScorers'", RecyclerView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyScorers, "field 'mEmptyView'", NestedScrollView.class);
    target.mBottomPb = Utils.findRequiredViewAsType(source, R.id.bottomPb, "field 'mBottomPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPlayerFragment target = this.target;
    // The target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvScorers = null;
    target.mLoadingProgress = null;
    target.mEmptyView = null;
    target.mBottomPb = null;
  }
}
