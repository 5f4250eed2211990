/*
 * Binds the fragment's no-data view, message text, pull-to-refresh layout, list container,
 * progress bar and sponsor image to views under the given root, and sets all of them to null on
 * unbind. The progress bar is stored in mPb.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class MatchesFragment_ViewBinding implements Unbinder {
  private MatchesFragment target;

  public MatchesFragment_ViewBinding(MatchesFragment target, View source) {
    this.target = target;

    // mTvNoData is bound with the untyped lookup, so any view type is accepted for it.
    target.mTvNoData = Utils.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    // A lookup throws if the id is missing or the type differs, and the quoted field name is used
    // in that error message.
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'mNoDataText'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_lay, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
    target.mMatchesListView = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mMatchesListView'", LinearLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mPb'", ProgressBar.class);
    target.mSponsorImage = Utils.findRequiredViewAsType(source, R.id.matches_sponsor, "field 'mSponsorImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mTvNoData = null;
    target.mNoDataText = null;
    target.mPullToRefreshLayout = null;
    target.mMatchesListView = null;
    target.mPb = null;
    target.mSponsorImage = null;
  }
}
