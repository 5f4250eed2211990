/*
 * Binds the four views of a news list row into a NewsViewHolder and clears them again. The
 * constructor looks up each view by id inside the given row view and stores it in the holder's
 * fields. unbind nulls those fields and drops the holder, so it can run only once.
 */
package com.renvodex.reyada.ui.activities.news.sectionallnews.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class NewsListItemArrayAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsListItemArrayAdapter.NewsViewHolder target;

  @UiThread
  public NewsListItemArrayAdapter$NewsViewHolder_ViewBinding(NewsListItemArrayAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row layout or the view has
    // another type, so the inflated row must contain all four ids.
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mTvNewsTitle'", NotoKufiArabicRegularTextView.class);
    target.mIvNewsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mIvNewsImage'", ImageView.class);
    target.mTvNewsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'mTvNewsDate'", TextView.class);
    target.mIvNewsSourceLogo = Utils.findRequiredViewAsType(source, R.id.news_sourceLogo, "field 'mIvNewsSourceLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListItemArrayAdapter.NewsViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewsTitle = null;
    target.mIvNewsImage = null;
    target.mTvNewsDate = null;
    target.mIvNewsSourceLogo = null;
  }
}
