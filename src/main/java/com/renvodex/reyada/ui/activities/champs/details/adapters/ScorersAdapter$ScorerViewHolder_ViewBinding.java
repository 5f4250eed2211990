/*
 * Connects the six scorer row fields to the rank, image, name, club, score and label views inside
 * the row view, and nulls all of them on unbind. Every lookup is required, so a row layout missing
 * any of these ids, or holding a view of another type under one, fails while the holder is being
 * built. The holder reference is cleared before the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class ScorersAdapter$ScorerViewHolder_ViewBinding implements Unbinder {
  private ScorersAdapter.ScorerViewHolder target;

  public ScorersAdapter$ScorerViewHolder_ViewBinding(ScorersAdapter.ScorerViewHolder target,
      View source) {
    this.target = target;

    // The text views must be NotoKufiArabicRegularTextView instances, not plain TextViews, or the
    // typed lookup fails.
    target.mTvPlayerRank = Utils.findRequiredViewAsType(source, R.id.player_rank, "field 'mTvPlayerRank'", NotoKufiArabicRegularTextView.class);
    target.mIvPlayerImage = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'mIvPlayerImage'", ImageView.class);
    target.mTvPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mTvPlayerName'", NotoKufiArabicRegularTextView.class);
    target.mTvPlayerClubName = Utils.findRequiredViewAsType(source, R.id.player_club, "field 'mTvPlayerClubName'", NotoKufiArabicRegularTextView.class);
    target.mTvPlayerNumOfGoals = Utils.findRequiredViewAsType(source, R.id.player_score, "field 'mTvPlayerNumOfGoals'", NotoKufiArabicRegularTextView.class);
    target.mTvScoreLabel = Utils.findRequiredViewAsType(source, R.id.score_label, "field 'mTvScoreLabel'", NotoKufiArabicRegularTextView.class);
  }

  @Override
  public void unbind() {
    ScorersAdapter.ScorerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here so the holder keeps no view references
    // after unbinding.
    target.mTvPlayerRank = null;
    target.mIvPlayerImage = null;
    target.mTvPlayerName = null;
    target.mTvPlayerClubName = null;
    target.mTvPlayerNumOfGoals = null;
    target.mTvScoreLabel = null;
  }
}
