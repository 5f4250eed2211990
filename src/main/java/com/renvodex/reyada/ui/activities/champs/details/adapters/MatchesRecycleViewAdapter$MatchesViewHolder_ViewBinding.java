/*
 * Attaches the match row holder's component field to the view with id matchComponents inside the
 * row view, and unbind nulls the field again. Because unbind clears the stored holder before
 * clearing the field, a second unbind call finds no holder and throws IllegalStateException
 * instead of running twice.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.MatchesComponent;

public class MatchesRecycleViewAdapter$MatchesViewHolder_ViewBinding implements Unbinder {
  private MatchesRecycleViewAdapter.MatchesViewHolder target;

  public MatchesRecycleViewAdapter$MatchesViewHolder_ViewBinding(
      MatchesRecycleViewAdapter.MatchesViewHolder target, View source) {
    this.target = target;

    // The lookup fails at bind time when the row layout has no view with this id or when that view
    // is not a MatchesComponent, so the field and the layout must stay in step.
    target.mMatchesComponent = Utils.findRequiredViewAsType(source, R.id.matchComponents, "field 'mMatchesComponent'", MatchesComponent.class);
  }

  @Override
  public void unbind() {
    MatchesRecycleViewAdapter.MatchesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchesComponent = null;
  }
}
