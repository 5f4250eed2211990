/*
 * Connects NextAndPreviousMatchesComponent's six fields to views in its inflated layout, including
 * the custom match and header views, and clears them on unbind. Each lookup also checks the view's
 * type, so the layout must declare those custom classes at these ids.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class NextAndPreviousMatchesComponent_ViewBinding implements Unbinder {
  private NextAndPreviousMatchesComponent target;

  public NextAndPreviousMatchesComponent_ViewBinding(NextAndPreviousMatchesComponent target) {
    // The component serves as its own source, so only its own hierarchy is searched.
    this(target, target);
  }

  public NextAndPreviousMatchesComponent_ViewBinding(NextAndPreviousMatchesComponent target,
      View source) {
    this.target = target;

    target.mNextMatchLinearLayout = Utils.findRequiredViewAsType(source, R.id.next_match_layout, "field 'mNextMatchLinearLayout'", LinearLayout.class);
    target.mPreviousMatchLinearLayout = Utils.findRequiredViewAsType(source, R.id.previous_match_layout, "field 'mPreviousMatchLinearLayout'", LinearLayout.class);
    // The view at this id must be a MatchesComponent; a plain layout there would fail the type
    // check and throw.
    target.mNextMatchesComponent = Utils.findRequiredViewAsType(source, R.id.next_match, "field 'mNextMatchesComponent'", MatchesComponent.class);
    target.mPreviousMatchesComponent = Utils.findRequiredViewAsType(source, R.id.previous_match, "field 'mPreviousMatchesComponent'", MatchesComponent.class);
    // Headers must likewise be MatchesHeaderComponent instances for the type check to pass.
    target.mNextMatchSection = Utils.findRequiredViewAsType(source, R.id.next_match_section, "field 'mNextMatchSection'", MatchesHeaderComponent.class);
    target.mPreviousMatchSection = Utils.findRequiredViewAsType(source, R.id.previous_match_section, "field 'mPreviousMatchSection'", MatchesHeaderComponent.class);
  }

  @Override
  public void unbind() {
    NextAndPreviousMatchesComponent target = this.target;
    // Guards against a second unbind; target is nulled right after the check so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields become null, so bindData must not be called after unbinding.
    target.mNextMatchLinearLayout = null;
    target.mPreviousMatchLinearLayout = null;
    target.mNextMatchesComponent = null;
    target.mPreviousMatchesComponent = null;
    target.mNextMatchSection = null;
    target.mPreviousMatchSection = null;
  }
}
