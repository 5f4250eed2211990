/*
 * Attaches the views of the round matches screen to ChampAllMatchesFragment: the constructor finds
 * five views by id under the given root and stores them in the fragment's fields, and unbind
 * clears those fields again.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class ChampAllMatchesFragment_ViewBinding implements Unbinder {
  private ChampAllMatchesFragment target;

  public ChampAllMatchesFragment_ViewBinding(ChampAllMatchesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent under source or the view
    // has another class, so a layout missing one of these ids fails at bind time.
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    target.mRvSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_lay, "field 'mRvSpinnerLayout'", RelativeLayout.class);
    target.mRoundsSpinner = Utils.findRequiredViewAsType(source, R.id.rounds, "field 'mRoundsSpinner'", Spinner.class);
    target.mTvSelectedRoundTitle = Utils.findRequiredViewAsType(source, R.id.selected_round, "field 'mTvSelectedRoundTitle'", NotoKufiArabicRegularTextView.class);
    target.mRoundMatchesListView = Utils.findRequiredViewAsType(source, R.id.matches_list, "field 'mRoundMatchesListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChampAllMatchesFragment target = this.target;
    // Because this.target is cleared first, a second unbind throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingBar = null;
    target.mRvSpinnerLayout = null;
    target.mRoundsSpinner = null;
    target.mTvSelectedRoundTitle = null;
    target.mRoundMatchesListView = null;
  }
}
