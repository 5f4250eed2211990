/*
 * Fills the activity's mActionBarToolbar with the view whose id is actionBarToolBar. When no
 * source view is passed, that view is looked up in the window's decor view. The lookup throws if
 * the view is missing or is not a Toolbar. unbind sets the field back to null and clears target,
 * so a second unbind throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ChampAllFixturesActivity_ViewBinding implements Unbinder {
  private ChampAllFixturesActivity target;

  public ChampAllFixturesActivity_ViewBinding(ChampAllFixturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChampAllFixturesActivity_ViewBinding(ChampAllFixturesActivity target, View source) {
    this.target = target;

    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChampAllFixturesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarToolbar = null;
  }
}
