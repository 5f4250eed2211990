/*
 * Connects the minute-by-minute commentary layout to the view fields of a MatchesMinByMinFragment
 * and later disconnects them. The constructor finds each view by id under the source view and
 * assigns it to the target. unbind, allowed only once, forgets the target and nulls every field
 * the constructor set.
 */
package com.renvodex.reyada.ui.activities.matches.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.VideoEnabledWebView;

public class MatchesMinByMinFragment_ViewBinding implements Unbinder {
  private MatchesMinByMinFragment target;

  public MatchesMinByMinFragment_ViewBinding(MatchesMinByMinFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing under source or the view has a different
    // class.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvMinByMin = Utils.findRequiredViewAsType(source, R.id.min_by_min, "field 'mTvMinByMin'", TextView.class);
    target.mRlMinByMinLayout = Utils.findRequiredViewAsType(source, R.id.rlMinByMinLayout, "field 'mRlMinByMinLayout'", RelativeLayout.class);
    // Uses the untyped lookup, so this field is a plain View, which the fragment only shows and
    // hides.
    target.mViewNoData = Utils.findRequiredView(source, R.id.tv_no_data, "field 'mViewNoData'");
    target.mNoDataImage = Utils.findRequiredViewAsType(source, R.id.noDataImage, "field 'mNoDataImage'", ImageView.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'mNoDataText'", TextView.class);
    // The view must be a VideoEnabledWebView, the type the fragment configures and loads.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebView'", VideoEnabledWebView.class);
  }

  @Override
  public void unbind() {
    MatchesMinByMinFragment target = this.target;
    // A repeat call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind throws instead of touching
    // the fragment again.
    this.target = null;

    target.mProgressBar = null;
    target.mTvMinByMin = null;
    target.mRlMinByMinLayout = null;
    target.mViewNoData = null;
    target.mNoDataImage = null;
    target.mNoDataText = null;
    target.mWebView = null;
  }
}
