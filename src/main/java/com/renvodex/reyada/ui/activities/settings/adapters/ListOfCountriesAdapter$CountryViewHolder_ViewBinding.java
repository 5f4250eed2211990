/*
 * Fills the four view fields of a country row's holder from the row view, and nulls them on
 * unbind. There is only the two-argument form: the holder passes its own item view as the root.
 * target is cleared first, so a repeated unbind throws IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.settings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class ListOfCountriesAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private ListOfCountriesAdapter.CountryViewHolder target;

  @UiThread
  public ListOfCountriesAdapter$CountryViewHolder_ViewBinding(
      ListOfCountriesAdapter.CountryViewHolder target, View source) {
    this.target = target;

    // Both text fields must be NotoKufiArabicRegularTextView; a plain TextView under these ids
    // would fail the type check and throw.
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryName'", NotoKufiArabicRegularTextView.class);
    target.mTimeOffset = Utils.findRequiredViewAsType(source, R.id.time_offset, "field 'mTimeOffset'", NotoKufiArabicRegularTextView.class);
    target.mFlagImage = Utils.findRequiredViewAsType(source, R.id.flag_image, "field 'mFlagImage'", ImageView.class);
    // The row layout must contain all four ids, because each lookup is required.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfCountriesAdapter.CountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryName = null;
    target.mTimeOffset = null;
    target.mFlagImage = null;
    target.mContainer = null;
  }
}
