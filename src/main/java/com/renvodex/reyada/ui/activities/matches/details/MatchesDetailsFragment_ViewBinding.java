/*
 * Butter Knife binding for MatchesDetailsFragment: the constructor assigns the five annotated view
 * fields from the inflated layout, and unbind() sets them back to null.
 */
package com.renvodex.reyada.ui.activities.matches.details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.MatchesDetailComponent;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class MatchesDetailsFragment_ViewBinding implements Unbinder {
  private MatchesDetailsFragment target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here, with the quoted
   * field name in the error; mEmptyContent is taken as a plain View with no type cast.
   */
  public MatchesDetailsFragment_ViewBinding(MatchesDetailsFragment target, View source) {
    this.target = target;

    target.mMatchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_lay, "field 'mMatchInfoLayout'", MatchesDetailComponent.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mEmptyContent = Utils.findRequiredView(source, R.id.empty_text, "field 'mEmptyContent'");
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'mNoDataText'", NotoKufiArabicRegularTextView.class);
    target.mStickyList = Utils.findRequiredViewAsType(source, R.id.sticky_list, "field 'mStickyList'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MatchesDetailsFragment target = this.target;
    // A second unbind throws instead of doing nothing; the target reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchInfoLayout = null;
    target.mLoadingProgress = null;
    target.mEmptyContent = null;
    target.mNoDataText = null;
    target.mStickyList = null;
  }
}
