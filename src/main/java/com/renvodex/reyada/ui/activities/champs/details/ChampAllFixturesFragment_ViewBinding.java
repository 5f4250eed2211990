/*
 * Assigns the four views the fragment uses from its inflated layout, looked up by id: loading bar,
 * match list, spinner container and round spinner. Each view's type is checked on lookup. unbind
 * nulls all four fields and throws IllegalStateException if called twice.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ChampAllFixturesFragment_ViewBinding implements Unbinder {
  private ChampAllFixturesFragment target;

  /**
   * source must be the fragment's inflated view, because all four ids are looked up under it and a
   * missing one throws.
   */
  public ChampAllFixturesFragment_ViewBinding(ChampAllFixturesFragment target, View source) {
    this.target = target;

    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    target.mMatchesListView = Utils.findRequiredViewAsType(source, R.id.lists_lay, "field 'mMatchesListView'", RecyclerView.class);
    target.mSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_lay, "field 'mSpinnerLayout'", LinearLayout.class);
    target.mRoundSpinner = Utils.findRequiredViewAsType(source, R.id.rounds, "field 'mRoundSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ChampAllFixturesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingBar = null;
    target.mMatchesListView = null;
    target.mSpinnerLayout = null;
    target.mRoundSpinner = null;
  }
}
