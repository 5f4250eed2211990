/*
 * Binds the three views marked with @BindView in VideoFullScreenFragment, looking each one up by
 * id in the inflated layout. findRequiredViewAsType fails if an id is missing or has the wrong
 * type, and names the field in its message. unbind clears those fields and the target, so calling
 * it a second time throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.videos.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class VideoFullScreenFragment_ViewBinding implements Unbinder {
  private VideoFullScreenFragment target;

  public VideoFullScreenFragment_ViewBinding(VideoFullScreenFragment target, View source) {
    this.target = target;

    target.mProgressBarWebView = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBarWebView'", ProgressBar.class);
    target.mVkVideoView = Utils.findRequiredViewAsType(source, R.id.main_videView, "field 'mVkVideoView'", VideoView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.main_video, "field 'mVideoView'", WebView.class);
  }

  @Override
  public void unbind() {
    VideoFullScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBarWebView = null;
    target.mVkVideoView = null;
    target.mVideoView = null;

    this.target = null;
  }
}
