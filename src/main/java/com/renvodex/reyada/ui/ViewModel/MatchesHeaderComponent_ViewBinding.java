/*
 * Binds the champ_name TextView onto MatchesHeaderComponent.mTextView and releases it again.
 * Binding fails if the view is missing or is not a TextView. unbind nulls the field and throws if
 * it is called a second time.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class MatchesHeaderComponent_ViewBinding implements Unbinder {
  private MatchesHeaderComponent target;

  public MatchesHeaderComponent_ViewBinding(MatchesHeaderComponent target) {
    this(target, target);
  }

  public MatchesHeaderComponent_ViewBinding(MatchesHeaderComponent target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.champ_name, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchesHeaderComponent target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
