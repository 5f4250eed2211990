/*
 * Connects InAppBrowserActivity's @BindView fields to views and disconnects them. The constructor
 * looks up each id under a root view and assigns it with the expected type, and unbind nulls the
 * same four fields; unbind works only once.
 */
package com.renvodex.reyada.ui.activities.inAppBrowser;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
  private InAppBrowserActivity target;

  @UiThread
  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target) {
    // With no root given, the search runs over the activity's window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
    target.mIbInAppBrowserForward = Utils.findRequiredViewAsType(source, R.id.inAppBrowserForward, "field 'mIbInAppBrowserForward'", ImageButton.class);
    target.mIbInAppBrowserBack = Utils.findRequiredViewAsType(source, R.id.inAppBrowserBack, "field 'mIbInAppBrowserBack'", ImageButton.class);
    target.mIbInAppBrowserRefresh = Utils.findRequiredViewAsType(source, R.id.inAppBrowserRefresh, "field 'mIbInAppBrowserRefresh'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppBrowserActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarToolbar = null;
    target.mIbInAppBrowserForward = null;
    target.mIbInAppBrowserBack = null;
    target.mIbInAppBrowserRefresh = null;
  }
}
