/*
 * Fills SettingsFragment's eleven bound view fields by looking up each id under source.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind drops
 * the fragment reference and sets every one of those fields back to null. It can run only once per
 * binding.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value means the bindings are already
   * cleared.
   */
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // The quoted field name in each lookup is used only to name the field in the failure message.
    target.mLinearLayoutNotifications = Utils.findRequiredViewAsType(source, R.id.linearLayout_notifications, "field 'mLinearLayoutNotifications'", LinearLayout.class);
    target.mTvNotificationActivation = Utils.findRequiredViewAsType(source, R.id.notification_activation, "field 'mTvNotificationActivation'", TextView.class);
    target.mTvNotificatioTypes = Utils.findRequiredViewAsType(source, R.id.notification_types, "field 'mTvNotificatioTypes'", TextView.class);
    target.mTvTermsConditions = Utils.findRequiredViewAsType(source, R.id.terms_conditions, "field 'mTvTermsConditions'", TextView.class);
    target.mRlTimeZoneSettings = Utils.findRequiredViewAsType(source, R.id.rl_time_zone_settings, "field 'mRlTimeZoneSettings'", RelativeLayout.class);
    target.mTvTutPref = Utils.findRequiredViewAsType(source, R.id.tut_pref, "field 'mTvTutPref'", TextView.class);
    target.mTvTimeZoneSettings = Utils.findRequiredViewAsType(source, R.id.time_zone_settings, "field 'mTvTimeZoneSettings'", TextView.class);
    target.mIvCountryFlag = Utils.findRequiredViewAsType(source, R.id.countryFlag, "field 'mIvCountryFlag'", ImageView.class);
    target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mTvCountryName'", TextView.class);
    target.mTv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'mTv0'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    target.mLinearLayoutNotifications = null;
    target.mTvNotificationActivation = null;
    target.mTvNotificatioTypes = null;
    target.mTvTermsConditions = null;
    target.mRlTimeZoneSettings = null;
    target.mTvTutPref = null;
    target.mTvTimeZoneSettings = null;
    target.mIvCountryFlag = null;
    target.mTvCountryName = null;
    target.mTv0 = null;
    target.mTv1 = null;
  }
}
