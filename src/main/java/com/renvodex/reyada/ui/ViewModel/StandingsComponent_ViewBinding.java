/*
 * Looks up the seven annotated views of a StandingsComponent by id in a source view and assigns
 * them to its fields. unbind nulls them and throws if called again. Every lookup is required, so
 * any source passed in, including each row view bound by bindData, must contain all seven ids,
 * row_container among them.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class StandingsComponent_ViewBinding implements Unbinder {
  private StandingsComponent target;

  /**
   * Searches the component itself, which is the case init uses after inflating the outer layout.
   */
  public StandingsComponent_ViewBinding(StandingsComponent target) {
    this(target, target);
  }

  /**
   * Each call overwrites all seven fields, so the most recently bound source decides which views
   * the component's setters reach.
   */
  public StandingsComponent_ViewBinding(StandingsComponent target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.row_container, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTeamScore = Utils.findRequiredViewAsType(source, R.id.team_score, "field 'mTvTeamScore'", TextView.class);
    target.mTvTeamMatchesPlayed = Utils.findRequiredViewAsType(source, R.id.team_matches_played, "field 'mTvTeamMatchesPlayed'", TextView.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTvTeamName'", TextView.class);
    target.mTvTeamRank = Utils.findRequiredViewAsType(source, R.id.team_rank, "field 'mTvTeamRank'", TextView.class);
    target.mTvSectionName = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'mTvSectionName'", TextView.class);
    target.mIvTeamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'mIvTeamLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StandingsComponent target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTvTeamScore = null;
    target.mTvTeamMatchesPlayed = null;
    target.mTvTeamName = null;
    target.mTvTeamRank = null;
    target.mTvSectionName = null;
    target.mIvTeamLogo = null;
  }
}
