/*
 * Stores the fragment's RecyclerView, found by id list_news_sources_listview in the inflated view,
 * in mRvNewsSource, and nulls it on unbind, which may run only once.
 */
package com.renvodex.reyada.ui.activities.news.newssources;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class NewsSourceListFragment_ViewBinding implements Unbinder {
  private NewsSourceListFragment target;

  @UiThread
  public NewsSourceListFragment_ViewBinding(NewsSourceListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, naming the field in the message.
    target.mRvNewsSource = Utils.findRequiredViewAsType(source, R.id.list_news_sources_listview, "field 'mRvNewsSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSourceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNewsSource = null;
  }
}
