/*
 * Wires the fragment's title, back text, sponsor image and title layout to views found by id in
 * the inflated root. The lookup fails if any view is missing or of another type, and
 * ButterKnife.bind in the fragment creates this binding. unbind clears the four fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SideMenuListFragment_ViewBinding implements Unbinder {
  private SideMenuListFragment target;

  public SideMenuListFragment_ViewBinding(SideMenuListFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackText'", TextView.class);
    target.mSponsorImage = Utils.findRequiredViewAsType(source, R.id.menu_sponsor, "field 'mSponsorImage'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SideMenuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackText = null;
    target.mSponsorImage = null;
    target.mTitleLayout = null;
  }
}
