/*
 * Binds StandingsFragment's four view fields by id from the given root view, using ButterKnife's
 * required lookups, which fail when a view is missing or has the wrong type. unbind sets the same
 * fields back to null.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.views.PinnedSectionListView;
import com.renvodex.reyada.R;

public class StandingsFragment_ViewBinding implements Unbinder {
  private StandingsFragment target;

  public StandingsFragment_ViewBinding(StandingsFragment target, View source) {
    this.target = target;

    target.mStandingsListView = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mStandingsListView'", PinnedSectionListView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mRotationImage = Utils.findRequiredViewAsType(source, R.id.rotation_image, "field 'mRotationImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    StandingsFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStandingsListView = null;
    target.mLoadingProgress = null;
    target.mRotationImage = null;
    target.mEmptyView = null;
  }
}
