/*
 * Fills the single @BindView field of a VideoSectionComponent, the more row's TextView, and sets
 * it back to null on unbind(). A second unbind() throws, because target is cleared on the first
 * call.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class VideoSectionComponent_ViewBinding implements Unbinder {
  private VideoSectionComponent target;

  public VideoSectionComponent_ViewBinding(VideoSectionComponent target) {
    this(target, target);
  }

  public VideoSectionComponent_ViewBinding(VideoSectionComponent target, View view) {
    this.target = target;

    target.mTvMoreRow = Utils.findRequiredViewAsType(view, R.id.more, "field 'mTvMoreRow'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoSectionComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoreRow = null;
  }
}
