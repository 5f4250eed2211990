/*
 * Binds TutorialFragment's image view from the root it is given, which the fragment supplies from
 * its own inflated layout, and clears it on unbind. unbind may run only once, and a second call
 * throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    // Throws if tutorial_image is absent from the layout or is not an ImageView.
    target.mTutorialImageView = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'mTutorialImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTutorialImageView = null;
  }
}
