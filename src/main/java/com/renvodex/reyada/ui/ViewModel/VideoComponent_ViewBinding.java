/*
 * Fills the five @BindView fields of a VideoComponent with required child views found by id, and
 * sets them to null again on unbind(). A missing id or a view of the wrong type makes the lookup
 * fail, so these ids must match the row's layout.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class VideoComponent_ViewBinding implements Unbinder {
  private VideoComponent target;

  /**
   * The component itself serves as the root view that is searched.
   */
  public VideoComponent_ViewBinding(VideoComponent target) {
    this(target, target);
  }

  public VideoComponent_ViewBinding(VideoComponent target, View view) {
    this.target = target;

    target.mTvVideoTitle = Utils.findRequiredViewAsType(view, R.id.video_title, "field 'mTvVideoTitle'", NotoKufiArabicRegularTextView.class);
    target.mIvVideoImage = Utils.findRequiredViewAsType(view, R.id.video_image, "field 'mIvVideoImage'", ImageView.class);
    target.mIvPlayImage = Utils.findRequiredViewAsType(view, R.id.play_view, "field 'mIvPlayImage'", ImageView.class);
    target.mTvVideoDate = Utils.findRequiredViewAsType(view, R.id.video_date, "field 'mTvVideoDate'", NotoKufiArabicRegularTextView.class);
    target.mIvNewsSourceLogo = Utils.findRequiredViewAsType(view, R.id.news_sourceLogo, "field 'mIvNewsSourceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoComponent target = this.target;
    // A second unbind() throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVideoTitle = null;
    target.mIvVideoImage = null;
    target.mIvPlayImage = null;
    target.mTvVideoDate = null;
    target.mIvNewsSourceLogo = null;
  }
}
