/*
 * Connects NewsFeatureComponent's five view fields to their views by id and clears them again on
 * unbind. Whichever layout the component inflated must contain all five ids.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class NewsFeatureComponent_ViewBinding implements Unbinder {
  private NewsFeatureComponent target;

  public NewsFeatureComponent_ViewBinding(NewsFeatureComponent target) {
    // The component is its own source, so lookups search the layout it just inflated.
    this(target, target);
  }

  public NewsFeatureComponent_ViewBinding(NewsFeatureComponent target, View source) {
    this.target = target;

    // Throws when an id is absent or has an unexpected type, naming the field given in the quoted
    // text.
    target.mIvTopNewsImage = Utils.findRequiredViewAsType(source, R.id.top_news_image, "field 'mIvTopNewsImage'", ImageView.class);
    target.mTvTopNewsTitle = Utils.findRequiredViewAsType(source, R.id.top_news_title, "field 'mTvTopNewsTitle'", TextView.class);
    target.mTvTopNewsCategory = Utils.findRequiredViewAsType(source, R.id.top_news_category, "field 'mTvTopNewsCategory'", TextView.class);
    target.mTvTopNewsTimeAgo = Utils.findRequiredViewAsType(source, R.id.top_news_timeAgo, "field 'mTvTopNewsTimeAgo'", TextView.class);
    target.mIvTopNewsSourceLogo = Utils.findRequiredViewAsType(source, R.id.top_news_sourceLogo, "field 'mIvTopNewsSourceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsFeatureComponent target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views; the component must not be bound or drawn through these fields
    // afterwards.
    target.mIvTopNewsImage = null;
    target.mTvTopNewsTitle = null;
    target.mTvTopNewsCategory = null;
    target.mTvTopNewsTimeAgo = null;
    target.mIvTopNewsSourceLogo = null;
  }
}
