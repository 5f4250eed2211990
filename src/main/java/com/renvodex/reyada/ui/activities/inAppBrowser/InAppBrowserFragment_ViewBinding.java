/*
 * Assigns InAppBrowserFragment's progress bar and WebView from the fragment's inflated view, and
 * nulls both fields on unbind.
 */
package com.renvodex.reyada.ui.activities.inAppBrowser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class InAppBrowserFragment_ViewBinding implements Unbinder {
  private InAppBrowserFragment target;

  @UiThread
  public InAppBrowserFragment_ViewBinding(InAppBrowserFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the fragment's layout or the view has another type.
    target.mPbWebView = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mPbWebView'", ProgressBar.class);
    target.mInAppBrowseWebView = Utils.findRequiredViewAsType(source, R.id.main_browser, "field 'mInAppBrowseWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppBrowserFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbWebView = null;
    target.mInAppBrowseWebView = null;
  }
}
