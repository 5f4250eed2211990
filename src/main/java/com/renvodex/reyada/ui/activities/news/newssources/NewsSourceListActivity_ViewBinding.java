/*
 * Finds the activity's toolbar by id actionBarToolBar, stores it in the activity's field, and
 * nulls that field on unbind; the one-argument constructor searches the whole window's decor view.
 */
package com.renvodex.reyada.ui.activities.news.newssources;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class NewsSourceListActivity_ViewBinding implements Unbinder {
  private NewsSourceListActivity target;

  @UiThread
  public NewsSourceListActivity_ViewBinding(NewsSourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSourceListActivity_ViewBinding(NewsSourceListActivity target, View source) {
    this.target = target;

    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSourceListActivity target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarToolbar = null;
  }
}
