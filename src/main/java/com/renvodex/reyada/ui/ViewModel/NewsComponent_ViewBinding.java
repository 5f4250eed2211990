/*
 * Connects the four views of a news card to the fields of NewsComponent, and disconnects them
 * again. The one-argument constructor searches inside the component itself, while the two-argument
 * form searches any given root view. Binding fails when an id is missing or its view is of a
 * different class. unbind clears the target before nulling the fields, so a second call throws
 * instead of repeating the work.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class NewsComponent_ViewBinding implements Unbinder {
  private NewsComponent target;

  /**
   * Used when the component's own inflated children hold all four ids.
   */
  public NewsComponent_ViewBinding(NewsComponent target) {
    this(target, target);
  }

  public NewsComponent_ViewBinding(NewsComponent target, View source) {
    this.target = target;

    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mTvNewsTitle'", NotoKufiArabicRegularTextView.class);
    target.mIvNewsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mIvNewsImage'", ImageView.class);
    target.mTvNewsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'mTvNewsDate'", TextView.class);
    target.mIvNewsSourceLogo = Utils.findRequiredViewAsType(source, R.id.news_sourceLogo, "field 'mIvNewsSourceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsComponent target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewsTitle = null;
    target.mIvNewsImage = null;
    target.mTvNewsDate = null;
    target.mIvNewsSourceLogo = null;
  }
}
