/*
 * Connects a formation screen's layout to the view fields of a MatchesFormationFragment and later
 * disconnects them. The constructor looks up each view by id under the given source view and
 * stores it on the target. unbind must then be called exactly once: it forgets the target and sets
 * every field the constructor filled back to null.
 */
package com.renvodex.reyada.ui.activities.matches.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class MatchesFormationFragment_ViewBinding implements Unbinder {
  private MatchesFormationFragment target;

  public MatchesFormationFragment_ViewBinding(MatchesFormationFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class, so a layout without any of these ids fails here.
    target.mNoDataImage = Utils.findRequiredViewAsType(source, R.id.noDataImage, "field 'mNoDataImage'", ImageView.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'mNoDataText'", TextView.class);
    target.mRvFormation = Utils.findRequiredViewAsType(source, R.id.rvFormations, "field 'mRvFormation'", RecyclerView.class);
    target.mFirstTeamFormation = Utils.findRequiredViewAsType(source, R.id.firstTeamFormation, "field 'mFirstTeamFormation'", ImageButton.class);
    target.mSecondTeamFormation = Utils.findRequiredViewAsType(source, R.id.secondTeamFormation, "field 'mSecondTeamFormation'", ImageButton.class);
    // Uses the untyped lookup, so the field receives a plain View with no cast.
    target.mLlTeamFormationSelection = Utils.findRequiredView(source, R.id.llTeamFormationSelection, "field 'mLlTeamFormationSelection'");
  }

  @Override
  public void unbind() {
    MatchesFormationFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call throws instead of
    // touching the fragment again.
    this.target = null;

    target.mNoDataImage = null;
    target.mNoDataText = null;
    target.mRvFormation = null;
    target.mFirstTeamFormation = null;
    target.mSecondTeamFormation = null;
    target.mLlTeamFormationSelection = null;
  }
}
