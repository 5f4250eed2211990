/*
 * Binds and releases the one TextView of the substitutes header holder: the constructor looks up
 * replacement_title in the holder's inflated view and stores it in the holder, and unbind clears
 * that field again.
 */
package com.renvodex.reyada.ui.activities.matches.details.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class TeamFormationAdapter$ReplacementHeaderVH_ViewBinding implements Unbinder {
  private TeamFormationAdapter.ReplacementHeaderVH target;

  public TeamFormationAdapter$ReplacementHeaderVH_ViewBinding(
      TeamFormationAdapter.ReplacementHeaderVH target, View source) {
    this.target = target;

    target.mReplacementHeader = Utils.findRequiredViewAsType(source, R.id.replacement_title, "field 'mReplacementHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFormationAdapter.ReplacementHeaderVH target = this.target;
    // A second unbind fails fast instead of clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplacementHeader = null;
  }
}
