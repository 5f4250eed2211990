/*
 * Binds the rich notification screen's WebView and progress bar to the activity's fields and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches whatever view it is given.
 */
package com.renvodex.reyada.ui.activities.notification;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class RichNotificationActivity_ViewBinding implements Unbinder {
  private RichNotificationActivity target;

  @UiThread
  public RichNotificationActivity_ViewBinding(RichNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichNotificationActivity_ViewBinding(RichNotificationActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the searched view or the view has another
    // type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.rich_webview, "field 'mWebView'", WebView.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichNotificationActivity target = this.target;
    // The first unbind nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingBar = null;
  }
}
