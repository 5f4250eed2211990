/*
 * Connects GroupStandingsFragment's four bound fields to views in the inflated layout and clears
 * them on unbind; ButterKnife.bind in the fragment's initView creates it.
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

public class GroupStandingsFragment_ViewBinding implements Unbinder {
  private GroupStandingsFragment target;

  public GroupStandingsFragment_ViewBinding(GroupStandingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.mGroupStandingsListView = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mGroupStandingsListView'", PinnedSectionListView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mRotationImage = Utils.findRequiredViewAsType(source, R.id.rotation_image, "field 'mRotationImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GroupStandingsFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupStandingsListView = null;
    target.mLoadingProgress = null;
    target.mRotationImage = null;
    target.mEmptyView = null;
  }
}
