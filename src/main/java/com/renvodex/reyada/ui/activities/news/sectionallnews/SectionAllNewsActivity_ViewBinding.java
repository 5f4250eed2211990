/*
 * Looks up the activity's page title view (id PageTitle, typed as NotoKufiArabicRegularTextView)
 * and its toolbar (id actionBarToolBar) in the given view, and stores them in its fields; unbind
 * nulls both. The one-argument constructor uses the window's decor view as the search root.
 */
package com.renvodex.reyada.ui.activities.news.sectionallnews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class SectionAllNewsActivity_ViewBinding implements Unbinder {
  private SectionAllNewsActivity target;

  @UiThread
  public SectionAllNewsActivity_ViewBinding(SectionAllNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionAllNewsActivity_ViewBinding(SectionAllNewsActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.PageTitle, "field 'mTitle'", NotoKufiArabicRegularTextView.class);
    target.mActionBarToolBar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionAllNewsActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mActionBarToolBar = null;
  }
}
