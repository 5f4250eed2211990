/*
 * Fills a featured-news row holder's title, image, date and source-logo fields from its item view,
 * and sets them back to null on unbind. Each view must be present with the stated type, or binding
 * fails with the field named in the message. Unbinding twice throws IllegalStateException, because
 * target is cleared on the first call.
 */
package com.renvodex.reyada.ui.activities.news.details.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class FeaturedNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeaturedNewsAdapter.ViewHolder target;

  public FeaturedNewsAdapter$ViewHolder_ViewBinding(FeaturedNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mTvNewsTitle'", NotoKufiArabicRegularTextView.class);
    target.mIvNewsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mIvNewsImage'", ImageView.class);
    target.mTvNewsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'mTvNewsDate'", TextView.class);
    target.mIvNewsSourceLogo = Utils.findRequiredViewAsType(source, R.id.news_sourceLogo, "field 'mIvNewsSourceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewsTitle = null;
    target.mIvNewsImage = null;
    target.mTvNewsDate = null;
    target.mIvNewsSourceLogo = null;
  }
}
