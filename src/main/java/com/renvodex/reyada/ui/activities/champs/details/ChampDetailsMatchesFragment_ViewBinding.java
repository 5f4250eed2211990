package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

/**
 * Binds four fields; tv_no_data must be a NestedScrollView and noDataText a
 * NotoKufiArabicRegularTextView in the layout, or binding throws.
 */
public class ChampDetailsMatchesFragment_ViewBinding implements Unbinder {
  private ChampDetailsMatchesFragment target;

  public ChampDetailsMatchesFragment_ViewBinding(ChampDetailsMatchesFragment target, View source) {
    this.target = target;

    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    target.mRecycleMatchesRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclesMatchesCardList, "field 'mRecycleMatchesRecycleView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", NestedScrollView.class);
    target.mTvNoMatches = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'mTvNoMatches'", NotoKufiArabicRegularTextView.class);
  }

  @Override
  public void unbind() {
    ChampDetailsMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a second unbind() throws, and the fragment's four view fields are null, so it
    // must not touch them again.
    this.target = null;

    target.mLoadingBar = null;
    target.mRecycleMatchesRecycleView = null;
    target.mTvNoData = null;
    target.mTvNoMatches = null;
  }
}
