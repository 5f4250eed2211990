/*
 * Binds SettingsMainActivity's toolbar field to the actionBarToolBar view, and unbind sets it back
 * to null once.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SettingsMainActivity_ViewBinding implements Unbinder {
  private SettingsMainActivity target;

  @UiThread
  public SettingsMainActivity_ViewBinding(SettingsMainActivity target) {
    // With no root view given, the activity window's decor view is searched, so the toolbar can be
    // anywhere in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsMainActivity_ViewBinding(SettingsMainActivity target, View source) {
    this.target = target;

    target.mActionToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsMainActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionToolbar = null;
  }
}
