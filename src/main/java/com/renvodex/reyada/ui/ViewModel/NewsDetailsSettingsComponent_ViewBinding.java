/*
 * Connects NewsDetailsSettingsComponent to its layout by looking up each view by id in a source
 * view and storing it in the component's package-visible fields. unbind reverses this by clearing
 * the fields. The component's ButterKnife.bind call runs this after inflation, so every id must
 * already exist.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class NewsDetailsSettingsComponent_ViewBinding implements Unbinder {
  private NewsDetailsSettingsComponent target;

  public NewsDetailsSettingsComponent_ViewBinding(NewsDetailsSettingsComponent target) {
    // Uses the component itself as the source, so the ids are searched in its own inflated
    // hierarchy.
    this(target, target);
  }

  public NewsDetailsSettingsComponent_ViewBinding(NewsDetailsSettingsComponent target,
      View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mIbNightMode = Utils.findRequiredViewAsType(source, R.id.ibNightMode, "field 'mIbNightMode'", ImageButton.class);
    target.mIbMorningMode = Utils.findRequiredViewAsType(source, R.id.ibMorningMode, "field 'mIbMorningMode'", ImageButton.class);
    target.mSbFontIndicator = Utils.findRequiredViewAsType(source, R.id.sbFontIndicator, "field 'mSbFontIndicator'", SeekBar.class);
    target.mIbShowComments = Utils.findRequiredViewAsType(source, R.id.ibShowComments, "field 'mIbShowComments'", ImageButton.class);
    target.mIbFontSetting = Utils.findRequiredViewAsType(source, R.id.ibFontSetting, "field 'mIbFontSetting'", ImageButton.class);
    target.mIbSharing = Utils.findRequiredViewAsType(source, R.id.ibSharing, "field 'mIbSharing'", ImageButton.class);
    target.mLlFontSettingLayout = Utils.findRequiredViewAsType(source, R.id.llFontSettingLayout, "field 'mLlFontSettingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailsSettingsComponent target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the component's view fields are null, so none of its methods that touch them may
    // run.
    target.mIbNightMode = null;
    target.mIbMorningMode = null;
    target.mSbFontIndicator = null;
    target.mIbShowComments = null;
    target.mIbFontSetting = null;
    target.mIbSharing = null;
    target.mLlFontSettingLayout = null;
  }
}
