/*
 * Fills the eight @BindView fields of a VideoDetailsComponent with required child views looked up
 * by id. These are two ImageViews for the image and source logo, four TextViews, the view-count
 * icon and a SectionHeader. unbind() sets them back to null. A missing id or a mismatched view
 * type fails the lookup, so the layout videos_details_header must provide every id listed.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class VideoDetailsComponent_ViewBinding implements Unbinder {
  private VideoDetailsComponent target;

  /**
   * The component itself is the root that is searched for these ids.
   */
  public VideoDetailsComponent_ViewBinding(VideoDetailsComponent target) {
    this(target, target);
  }

  /**
   * VideoDetailsComponent calls ButterKnife.bind(this) only after inflating its layout, so these
   * ids are already present when this runs.
   */
  public VideoDetailsComponent_ViewBinding(VideoDetailsComponent target, View view) {
    this.target = target;

    target.mVideoImage = Utils.findRequiredViewAsType(view, R.id.video_image, "field 'mVideoImage'", ImageView.class);
    target.mIvVideosSourceLogo = Utils.findRequiredViewAsType(view, R.id.videos_sourceLogo, "field 'mIvVideosSourceLogo'", ImageView.class);
    target.mVideoTitle = Utils.findRequiredViewAsType(view, R.id.video_title, "field 'mVideoTitle'", TextView.class);
    target.mTvVideoDate = Utils.findRequiredViewAsType(view, R.id.video_date, "field 'mTvVideoDate'", TextView.class);
    target.mVideoDetails = Utils.findRequiredViewAsType(view, R.id.video_details, "field 'mVideoDetails'", TextView.class);
    target.mVideoNoOfViews = Utils.findRequiredViewAsType(view, R.id.video_no_of_views, "field 'mVideoNoOfViews'", TextView.class);
    target.mIvNumOfViews = Utils.findRequiredViewAsType(view, R.id.ic_views, "field 'mIvNumOfViews'", ImageView.class);
    target.mSectionHeader = Utils.findRequiredViewAsType(view, R.id.feature_videos_section, "field 'mSectionHeader'", SectionHeader.class);
  }

  @Override
  public void unbind() {
    VideoDetailsComponent target = this.target;
    // Calling unbind() a second time throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoImage = null;
    target.mIvVideosSourceLogo = null;
    target.mVideoTitle = null;
    target.mTvVideoDate = null;
    target.mVideoDetails = null;
    target.mVideoNoOfViews = null;
    target.mIvNumOfViews = null;
    target.mSectionHeader = null;
  }
}
