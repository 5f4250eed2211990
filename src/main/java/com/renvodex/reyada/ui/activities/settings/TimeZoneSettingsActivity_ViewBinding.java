/*
 * Connects TimeZoneSettingsActivity's three view fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root it is given. unbind may run only once: a second call finds
 * target already null and throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class TimeZoneSettingsActivity_ViewBinding implements Unbinder {
  private TimeZoneSettingsActivity target;

  @UiThread
  public TimeZoneSettingsActivity_ViewBinding(TimeZoneSettingsActivity target) {
    // The decor view is the window's root, so every view added by setContentView lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeZoneSettingsActivity_ViewBinding(TimeZoneSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested class.
    target.mListOfCountries = Utils.findRequiredViewAsType(source, R.id.list_of_countries, "field 'mListOfCountries'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mActionBarToolBar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeZoneSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are, so a second unbind call is caught by the check
    // above.
    this.target = null;

    target.mListOfCountries = null;
    target.mProgressBar = null;
    target.mActionBarToolBar = null;
  }
}
