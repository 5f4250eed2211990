/*
 * Connects TutorialActivity's toolbar, pager and page indicator fields to views by id, and nulls
 * them again on unbind. The single-argument constructor searches the window's decor view. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.viewpagerindicator.IconPageIndicator;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout that
    // lacks one of these ids fails here rather than later through a null field.
    target.mActionToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionToolbar'", Toolbar.class);
    target.mTutorialPager = Utils.findRequiredViewAsType(source, R.id.tutorial_pager, "field 'mTutorialPager'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mPageIndicator'", IconPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of silently doing
    // nothing.
    this.target = null;

    target.mActionToolbar = null;
    target.mTutorialPager = null;
    target.mPageIndicator = null;
  }
}
