/*
 * Assigns the six bound views of SearchListActivity by looking each id up under a root view, and
 * sets those fields back to null on unbind. The one-argument constructor uses the activity's
 * window decor view as the root, and the two-argument one accepts any root.
 */
package com.renvodex.reyada.ui.search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Needs setContentView to have run first, or the ids are not under the decor view and the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field; mEmptyContent stays a plain View.
    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
    target.mEmptyContent = Utils.findRequiredView(source, R.id.empty_content, "field 'mEmptyContent'");
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_lay, "field 'mListLayout'", RelativeLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mRvSearch'", RecyclerView.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.bottomProgressBar, "field 'mBottomProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarToolbar = null;
    target.mEmptyContent = null;
    target.mListLayout = null;
    target.mRvSearch = null;
    target.mLoadingBar = null;
    target.mBottomProgressBar = null;
  }
}
