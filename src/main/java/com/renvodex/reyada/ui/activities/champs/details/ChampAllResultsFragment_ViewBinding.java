/*
 * Attaches the spinner row, the loading bar and the paged results list of the all-results layout
 * to ChampAllResultsFragment; unbind detaches them again.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ChampAllResultsFragment_ViewBinding implements Unbinder {
  private ChampAllResultsFragment target;

  public ChampAllResultsFragment_ViewBinding(ChampAllResultsFragment target, View source) {
    this.target = target;

    // spinner_lay must be a LinearLayout here because the fragment adds the footer's rounds row
    // into it; any other view type under that id makes the lookup throw.
    target.mSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_lay, "field 'mSpinnerLayout'", LinearLayout.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    target.mMatchesListView = Utils.findRequiredViewAsType(source, R.id.lists_lay, "field 'mMatchesListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChampAllResultsFragment target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerLayout = null;
    target.mLoadingBar = null;
    target.mMatchesListView = null;
  }
}
