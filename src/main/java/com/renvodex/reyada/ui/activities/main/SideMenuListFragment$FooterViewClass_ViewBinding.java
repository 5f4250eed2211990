/*
 * Connects a footer holder to its inflated footer layout. The constructor finds the version text
 * and the country flag by id and stores them in the holder's fields, and the lookup fails if
 * either view is missing or is of another type. unbind clears those fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SideMenuListFragment$FooterViewClass_ViewBinding implements Unbinder {
  private SideMenuListFragment.FooterViewClass target;

  public SideMenuListFragment$FooterViewClass_ViewBinding(SideMenuListFragment.FooterViewClass target,
      View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.country_version, "field 'mTvVersion'", TextView.class);
    target.mIvCountryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'mIvCountryFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    SideMenuListFragment.FooterViewClass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mIvCountryFlag = null;
  }
}
