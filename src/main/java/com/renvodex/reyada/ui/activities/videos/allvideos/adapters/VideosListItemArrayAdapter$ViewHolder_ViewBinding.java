/*
 * Binds the five row views of VideosListItemArrayAdapter.ViewHolder by id from the inflated row,
 * and unbind releases them again. The constructor needs a view that holds every id, and unbind can
 * run only once per binding.
 */
package com.renvodex.reyada.ui.activities.videos.allvideos.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class VideosListItemArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideosListItemArrayAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view of another type, makes the Utils call throw
   * with the field name in its message.
   */
  public VideosListItemArrayAdapter$ViewHolder_ViewBinding(VideosListItemArrayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTvVideoTitle'", NotoKufiArabicRegularTextView.class);
    target.mIvVideoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'mIvVideoImage'", ImageView.class);
    target.mIvPlayImage = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mIvPlayImage'", ImageView.class);
    target.mTvVideoDate = Utils.findRequiredViewAsType(source, R.id.video_date, "field 'mTvVideoDate'", NotoKufiArabicRegularTextView.class);
    target.mIvNewsSourceLogo = Utils.findRequiredViewAsType(source, R.id.news_sourceLogo, "field 'mIvNewsSourceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideosListItemArrayAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first set target to null; clearing it also stops this
    // binding from holding on to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVideoTitle = null;
    target.mIvVideoImage = null;
    target.mIvPlayImage = null;
    target.mTvVideoDate = null;
    target.mIvNewsSourceLogo = null;
  }
}
