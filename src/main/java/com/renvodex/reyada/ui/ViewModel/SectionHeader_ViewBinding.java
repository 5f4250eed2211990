/*
 * Sets the header's title text view and its container view from views found by id in a source
 * view, and nulls them on unbind. The container is fetched as a plain View, so it gets no class
 * check.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class SectionHeader_ViewBinding implements Unbinder {
  private SectionHeader target;

  public SectionHeader_ViewBinding(SectionHeader target) {
    this(target, target);
  }

  public SectionHeader_ViewBinding(SectionHeader target, View source) {
    this.target = target;

    target.mTvHeaderSectionName = Utils.findRequiredViewAsType(source, R.id.list_header_text, "field 'mTvHeaderSectionName'", TextView.class);
    target.mHeaderLay = Utils.findRequiredView(source, R.id.header_lay, "field 'mHeaderLay'");
  }

  @Override
  public void unbind() {
    SectionHeader target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeaderSectionName = null;
    target.mHeaderLay = null;
  }
}
