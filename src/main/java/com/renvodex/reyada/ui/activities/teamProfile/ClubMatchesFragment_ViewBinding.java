/*
 * Generated binder for ClubMatchesFragment. The constructor looks up each of the four view fields
 * by id in the inflated view and assigns it to the fragment, and unbind nulls those fields and
 * drops the fragment reference.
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
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class ClubMatchesFragment_ViewBinding implements Unbinder {
  private ClubMatchesFragment target;

  @UiThread
  public ClubMatchesFragment_ViewBinding(ClubMatchesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type. The string names the field in that error.
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    target.mRecycleMatchesRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclesMatchesCardList, "field 'mRecycleMatchesRecycleView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", NestedScrollView.class);
    target.mTvNoMatches = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'mTvNoMatches'", NotoKufiArabicRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubMatchesFragment target = this.target;
    // unbind may run only once, because the reference is cleared just below and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingBar = null;
    target.mRecycleMatchesRecycleView = null;
    target.mTvNoData = null;
    target.mTvNoMatches = null;
  }
}
