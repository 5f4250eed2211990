/*
 * Links the "more" row holder's text field to the TextView with id text in the row view, and
 * releases it again on unbind. The holder reference is cleared first, so a repeated unbind throws
 * IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class MatchesRecycleViewAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private MatchesRecycleViewAdapter.MoreViewHolder target;

  public MatchesRecycleViewAdapter$MoreViewHolder_ViewBinding(
      MatchesRecycleViewAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, when the holder is built, not later when
    // text is set.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTvText'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchesRecycleViewAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
