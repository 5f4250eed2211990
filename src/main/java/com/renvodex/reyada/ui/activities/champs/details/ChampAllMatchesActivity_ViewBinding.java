/*
 * Looks up the actionBarToolBar view and stores it as a Toolbar in the activity's
 * mActionBarToolbar, using the decor view when no source is given. The lookup throws if the view
 * is absent or has another type. unbind nulls the field and clears target, so calling it twice
 * throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class ChampAllMatchesActivity_ViewBinding implements Unbinder {
  private ChampAllMatchesActivity target;

  public ChampAllMatchesActivity_ViewBinding(ChampAllMatchesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChampAllMatchesActivity_ViewBinding(ChampAllMatchesActivity target, View source) {
    this.target = target;

    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChampAllMatchesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarToolbar = null;
  }
}
