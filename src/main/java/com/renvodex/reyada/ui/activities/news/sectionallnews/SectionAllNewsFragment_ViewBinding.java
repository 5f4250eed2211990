/*
 * Binds SectionAllNewsFragment's five annotated view fields to views found by id in a source view,
 * and clears them again in unbind. A missing or wrongly typed view makes the constructor throw,
 * and unbind may run only once.
 */
package com.renvodex.reyada.ui.activities.news.sectionallnews;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SectionAllNewsFragment_ViewBinding implements Unbinder {
  private SectionAllNewsFragment target;

  /**
   * Binding happens at once in the constructor. findRequiredViewAsType throws, naming the field,
   * if an id is absent or its view has another type.
   */
  public SectionAllNewsFragment_ViewBinding(SectionAllNewsFragment target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.section_news, "field 'mRvNews'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.section_news_lay, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorInConnection = Utils.findRequiredViewAsType(source, R.id.internet_error, "field 'mErrorInConnection'", NestedScrollView.class);
    target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.bottomProgressBar, "field 'mBottomProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SectionAllNewsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is detected by the check above.
    this.target = null;

    target.mRvNews = null;
    target.mPullToRefreshLayout = null;
    target.mProgressBar = null;
    target.mErrorInConnection = null;
    target.mBottomProgressBar = null;
  }
}
