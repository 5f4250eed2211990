/*
 * Connects the activity's news_image view to its mFullScreenImage field and releases it on unbind.
 */
package com.renvodex.reyada.ui.activities.news.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.ScaleImageView;

public class FullScreenNewsImage_ViewBinding implements Unbinder {
  private FullScreenNewsImage target;

  public FullScreenNewsImage_ViewBinding(FullScreenNewsImage target) {
    // The activity form searches the whole window's decor view, so it works only after the content
    // view is set, which is why onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenNewsImage_ViewBinding(FullScreenNewsImage target, View source) {
    this.target = target;

    target.mFullScreenImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mFullScreenImage'", ScaleImageView.class);
  }

  @Override
  public void unbind() {
    FullScreenNewsImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullScreenImage = null;
  }
}
