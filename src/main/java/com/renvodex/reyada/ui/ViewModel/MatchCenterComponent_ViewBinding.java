/*
 * Connects MatchCenterComponent's annotated fields to views from its layout and releases them
 * again: the constructor looks each view up by id and type, and unbind clears them.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class MatchCenterComponent_ViewBinding implements Unbinder {
  private MatchCenterComponent target;

  public MatchCenterComponent_ViewBinding(MatchCenterComponent target) {
    // With a single argument the component itself is the view searched, which works once init has
    // inflated the layout into it.
    this(target, target);
  }

  public MatchCenterComponent_ViewBinding(MatchCenterComponent target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is of another type, so a layout missing any of these seven ids cannot be bound.
    target.mBtnTomorrow = Utils.findRequiredViewAsType(source, R.id.btn_tomorrow, "field 'mBtnTomorrow'", Button.class);
    target.mBtnToday = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'mBtnToday'", Button.class);
    target.mBtnYesterday = Utils.findRequiredViewAsType(source, R.id.btn_yesterday, "field 'mBtnYesterday'", Button.class);
    target.mLlMatchesContainer = Utils.findRequiredViewAsType(source, R.id.matches_center_container, "field 'mLlMatchesContainer'", LinearLayout.class);
    target.mMatchesTitle = Utils.findRequiredViewAsType(source, R.id.title_matches, "field 'mMatchesTitle'", TextView.class);
    target.mMatchesMore = Utils.findRequiredViewAsType(source, R.id.more_lay, "field 'mMatchesMore'", RelativeLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchCenterComponent target = this.target;
    // A second unbind throws, since the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTomorrow = null;
    target.mBtnToday = null;
    target.mBtnYesterday = null;
    target.mLlMatchesContainer = null;
    target.mMatchesTitle = null;
    target.mMatchesMore = null;
    target.mTvNoData = null;
  }
}
