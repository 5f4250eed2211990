/*
 * Connects a header holder to its inflated featured-item layout. It finds the featured image by id
 * and stores it in the holder, and the lookup fails if that view is absent or is not an ImageView.
 * unbind nulls the field and the target, so calling it twice throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SideMenuListFragment$HeaderViewClass_ViewBinding implements Unbinder {
  private SideMenuListFragment.HeaderViewClass target;

  public SideMenuListFragment$HeaderViewClass_ViewBinding(SideMenuListFragment.HeaderViewClass target,
      View source) {
    this.target = target;

    target.mIvFeaturedMenu = Utils.findRequiredViewAsType(source, R.id.featuredMenuItem, "field 'mIvFeaturedMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    SideMenuListFragment.HeaderViewClass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFeaturedMenu = null;
  }
}
