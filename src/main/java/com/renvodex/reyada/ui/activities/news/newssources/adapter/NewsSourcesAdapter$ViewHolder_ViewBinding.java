/*
 * Fills a news-source row holder's two text fields (date and title) and two image fields (logo and
 * news image) from the row view by id, and clears all four on unbind. The holder's constructor
 * reaches this through ButterKnife.bind before it sets fonts, so the fields are filled by then.
 */
package com.renvodex.reyada.ui.activities.news.newssources.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class NewsSourcesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsSourcesAdapter.ViewHolder target;

  @UiThread
  public NewsSourcesAdapter$ViewHolder_ViewBinding(NewsSourcesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sourceDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'sourceDate'", TextView.class);
    target.sourceTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'sourceTitle'", TextView.class);
    target.sourceLogo = Utils.findRequiredViewAsType(source, R.id.news_sourceLogo, "field 'sourceLogo'", ImageView.class);
    target.sourceNewsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'sourceNewsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSourcesAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceDate = null;
    target.sourceTitle = null;
    target.sourceLogo = null;
    target.sourceNewsImage = null;
  }
}
