/*
 * Fills the activity's four view fields by looking up their ids under a root view, and sets them
 * back to null on unbind. Each lookup requires the view to exist with the given type; a missing or
 * mismatched view fails at bind time with the field named in the message.
 */
package com.renvodex.reyada.ui.activities.news.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class NewsDetailsMainActivity_ViewBinding implements Unbinder {
  private NewsDetailsMainActivity target;

  public NewsDetailsMainActivity_ViewBinding(NewsDetailsMainActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsMainActivity_ViewBinding(NewsDetailsMainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mFrameLayout'", FrameLayout.class);
    target.actionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'actionBarToolbar'", Toolbar.class);
    target.mTvNewsSectionName = Utils.findRequiredViewAsType(source, R.id.tvNewsSectionName, "field 'mTvNewsSectionName'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailsMainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mFrameLayout = null;
    target.actionBarToolbar = null;
    target.mTvNewsSectionName = null;
  }
}
