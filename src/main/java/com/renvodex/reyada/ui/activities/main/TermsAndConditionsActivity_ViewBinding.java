/*
 * Binds the activity's checkbox and web view fields by view id from the given root view, or from
 * the window's decor view. unbind clears both fields and may be called only once.
 */
package com.renvodex.reyada.ui.activities.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
  private TermsAndConditionsActivity target;

  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has the wrong view type; the string
    // names the field in that error.
    target.mAcceptTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_accept_terms, "field 'mAcceptTermsCheckBox'", CheckBox.class);
    target.mTermsWebView = Utils.findRequiredViewAsType(source, R.id.wv_terms, "field 'mTermsWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcceptTermsCheckBox = null;
    target.mTermsWebView = null;
  }
}
