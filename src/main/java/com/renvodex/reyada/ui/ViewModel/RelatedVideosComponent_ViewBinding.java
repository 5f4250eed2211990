/*
 * Assigns the four annotated view fields of a RelatedVideosComponent from views found by id in a
 * source view, and unbind clears them again. Each lookup is required, so a missing id or a view of
 * the wrong class fails at bind time.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class RelatedVideosComponent_ViewBinding implements Unbinder {
  private RelatedVideosComponent target;

  /**
   * Searches the component itself, which is the case ButterKnife.bind(this) uses.
   */
  public RelatedVideosComponent_ViewBinding(RelatedVideosComponent target) {
    this(target, target);
  }

  public RelatedVideosComponent_ViewBinding(RelatedVideosComponent target, View source) {
    this.target = target;

    target.mIvVideos = Utils.findRequiredViewAsType(source, R.id.videos_image, "field 'mIvVideos'", ImageView.class);
    target.mTvVideosTitle = Utils.findRequiredViewAsType(source, R.id.videos_title, "field 'mTvVideosTitle'", NotoKufiArabicRegularTextView.class);
    target.mTvVideosDate = Utils.findRequiredViewAsType(source, R.id.videos_date, "field 'mTvVideosDate'", NotoKufiArabicRegularTextView.class);
    target.mVideosSourceLogo = Utils.findRequiredViewAsType(source, R.id.videos_sourceLogo, "field 'mVideosSourceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    RelatedVideosComponent target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideos = null;
    target.mTvVideosTitle = null;
    target.mTvVideosDate = null;
    target.mVideosSourceLogo = null;
  }
}
