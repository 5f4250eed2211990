/*
 * Binds the views of a match-detail screen onto the fields of MatchesDetailComponent, and later
 * releases them. The constructor looks up each view by its id inside the source view, checks its
 * class, and stores it in the matching field of the target. unbind sets the same fields back to
 * null so the component no longer holds references to those views. The fields can be used only
 * after binding, and unbind works only once, because a second call finds no target and throws.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class MatchesDetailComponent_ViewBinding implements Unbinder {
  /**
   * Holds the bound component until unbind runs; null afterwards means the bindings are already
   * cleared.
   */
  private MatchesDetailComponent target;

  /**
   * Uses the component as its own search root, for the case where the component is the view that
   * contains all of these ids.
   */
  public MatchesDetailComponent_ViewBinding(MatchesDetailComponent target) {
    this(target, target);
  }

  public MatchesDetailComponent_ViewBinding(MatchesDetailComponent target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name only labels that error, so a layout without
    // tv_match_status fails here instead of at first use.
    target.mTvMatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'mTvMatchStatus'", NotoKufiArabicRegularTextView.class);
    target.mTvFirstClubName = Utils.findRequiredViewAsType(source, R.id.tv_team1, "field 'mTvFirstClubName'", TextView.class);
    target.mTvFirstClubScore = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'mTvFirstClubScore'", TextView.class);
    target.mIvFirstClubLogo = Utils.findRequiredViewAsType(source, R.id.logo_team1, "field 'mIvFirstClubLogo'", ImageView.class);
    target.mTvSecondClubName = Utils.findRequiredViewAsType(source, R.id.tv_team2, "field 'mTvSecondClubName'", TextView.class);
    target.mTvSecondClubScore = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'mTvSecondClubScore'", TextView.class);
    target.mIvSecondClubLogo = Utils.findRequiredViewAsType(source, R.id.logo_team2, "field 'mIvSecondClubLogo'", ImageView.class);
    target.mTvChannels = Utils.findRequiredViewAsType(source, R.id.tv_channels, "field 'mTvChannels'", TextView.class);
    target.mTvStadium = Utils.findRequiredViewAsType(source, R.id.tv_stadiumName, "field 'mTvStadium'", TextView.class);
    target.mTvvReferee = Utils.findRequiredViewAsType(source, R.id.tv_refereeName, "field 'mTvvReferee'", TextView.class);
    target.mTvMatchTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTvMatchTimer'", TextView.class);
    // Only flTimerLayout and tab_buttons are found without a type check, because their fields are
    // plain Views.
    target.mFirstTimerLayout = Utils.findRequiredView(source, R.id.flTimerLayout, "field 'mFirstTimerLayout'");
    target.mBtnFormation = Utils.findRequiredViewAsType(source, R.id.btn_formation, "field 'mBtnFormation'", Button.class);
    target.mBtnActions = Utils.findRequiredViewAsType(source, R.id.btn_actions, "field 'mBtnActions'", Button.class);
    target.mBtnMinByMin = Utils.findRequiredViewAsType(source, R.id.btn_minbymin, "field 'mBtnMinByMin'", Button.class);
    target.mIvAddToCalendar = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'mIvAddToCalendar'", ImageView.class);
    target.mIvRemoveFromCalendar = Utils.findRequiredViewAsType(source, R.id.remove_from_calendar, "field 'mIvRemoveFromCalendar'", ImageView.class);
    target.mSecondPenScore = Utils.findRequiredViewAsType(source, R.id.sPenScore, "field 'mSecondPenScore'", TextView.class);
    target.mPenSperator = Utils.findRequiredViewAsType(source, R.id.pen_sperator, "field 'mPenSperator'", TextView.class);
    target.mFirstPenScore = Utils.findRequiredViewAsType(source, R.id.fPenScore, "field 'mFirstPenScore'", TextView.class);
    target.mTvMatchDate = Utils.findRequiredViewAsType(source, R.id.tvMatchDate, "field 'mTvMatchDate'", TextView.class);
    target.mIvBtnBack = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mIvBtnBack'", ImageButton.class);
    target.mTabsLayout = Utils.findRequiredView(source, R.id.tab_buttons, "field 'mTabsLayout'");
  }

  @Override
  public void unbind() {
    MatchesDetailComponent target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that may already
    // have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is marked as released even while the
    // fields below are being nulled.
    this.target = null;

    target.mTvMatchStatus = null;
    target.mTvFirstClubName = null;
    target.mTvFirstClubScore = null;
    target.mIvFirstClubLogo = null;
    target.mTvSecondClubName = null;
    target.mTvSecondClubScore = null;
    target.mIvSecondClubLogo = null;
    target.mTvChannels = null;
    target.mTvStadium = null;
    target.mTvvReferee = null;
    target.mTvMatchTimer = null;
    target.mFirstTimerLayout = null;
    target.mBtnFormation = null;
    target.mBtnActions = null;
    target.mBtnMinByMin = null;
    target.mIvAddToCalendar = null;
    target.mIvRemoveFromCalendar = null;
    target.mSecondPenScore = null;
    target.mPenSperator = null;
    target.mFirstPenScore = null;
    target.mTvMatchDate = null;
    target.mIvBtnBack = null;
    target.mTabsLayout = null;
  }
}
