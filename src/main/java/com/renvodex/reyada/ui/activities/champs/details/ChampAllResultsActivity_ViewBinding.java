/*
 * Binds the toolbar of ChampAllResultsActivity, taken either from the activity's own window or
 * from a given root view, and clears it on unbind.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ChampAllResultsActivity_ViewBinding implements Unbinder {
  private ChampAllResultsActivity target;

  public ChampAllResultsActivity_ViewBinding(ChampAllResultsActivity target) {
    // Without an explicit root, the window's decor view is searched; it is the top-level view that
    // holds all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChampAllResultsActivity_ViewBinding(ChampAllResultsActivity target, View source) {
    this.target = target;

    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChampAllResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarToolbar = null;
  }
}
