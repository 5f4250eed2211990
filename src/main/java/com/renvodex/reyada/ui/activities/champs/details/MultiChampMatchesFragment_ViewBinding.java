/*
 * Binds MultiChampMatchesFragment's pager and tab layout by id from the inflated view; unbind sets
 * both back to null.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;

public class MultiChampMatchesFragment_ViewBinding implements Unbinder {
  private MultiChampMatchesFragment target;

  public MultiChampMatchesFragment_ViewBinding(MultiChampMatchesFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has the wrong view type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MultiChampMatchesFragment target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
