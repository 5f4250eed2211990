/*
 * Links the header row holder's title field to the TextView with id title, and nulls it on unbind.
 * Once unbind has run, the stored holder is null and any further unbind call throws
 * IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class MatchesRecycleViewAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MatchesRecycleViewAdapter.TitleViewHolder target;

  public MatchesRecycleViewAdapter$TitleViewHolder_ViewBinding(
      MatchesRecycleViewAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // The required lookup makes a layout without the title view fail as soon as the header holder
    // is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchesRecycleViewAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
