/*
 * Fills the two fields of ChampAllResultsFragment's footer holder, the rounds row layout and its
 * spinner, from a given root view. ChampAllResultsFragment binds the holder against its separately
 * inflated footer view.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ChampAllResultsFragment$RoundsFooterViewClass_ViewBinding implements Unbinder {
  private ChampAllResultsFragment.RoundsFooterViewClass target;

  public ChampAllResultsFragment$RoundsFooterViewClass_ViewBinding(ChampAllResultsFragment.RoundsFooterViewClass target,
      View source) {
    this.target = target;

    target.mSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.rounds_lay, "field 'mSpinnerLayout'", RelativeLayout.class);
    target.mRoundSpinner = Utils.findRequiredViewAsType(source, R.id.rounds, "field 'mRoundSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ChampAllResultsFragment.RoundsFooterViewClass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw instead of clearing the
    // fields twice.
    this.target = null;

    target.mSpinnerLayout = null;
    target.mRoundSpinner = null;
  }
}
