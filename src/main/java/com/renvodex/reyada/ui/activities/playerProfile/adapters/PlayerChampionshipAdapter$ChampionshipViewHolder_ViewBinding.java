/*
 * Binds the six text views of a championship card into a
 * PlayerChampionshipAdapter.ChampionshipViewHolder, looking each ID up under the card's item view;
 * unbind clears them again.
 */
package com.renvodex.reyada.ui.activities.playerProfile.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class PlayerChampionshipAdapter$ChampionshipViewHolder_ViewBinding implements Unbinder {
  private PlayerChampionshipAdapter.ChampionshipViewHolder target;

  public PlayerChampionshipAdapter$ChampionshipViewHolder_ViewBinding(
      PlayerChampionshipAdapter.ChampionshipViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of another type throws an exception that
    // names the field.
    target.mPlayerChampionshipName = Utils.findRequiredViewAsType(source, R.id.player_championship_name, "field 'mPlayerChampionshipName'", NotoKufiArabicRegularTextView.class);
    target.mRedCardsNumber = Utils.findRequiredViewAsType(source, R.id.red_cards_number, "field 'mRedCardsNumber'", NotoKufiArabicRegularTextView.class);
    target.mYellowCardsNumber = Utils.findRequiredViewAsType(source, R.id.yellow_cards_number, "field 'mYellowCardsNumber'", NotoKufiArabicRegularTextView.class);
    target.mGoalsNumber = Utils.findRequiredViewAsType(source, R.id.goals_number, "field 'mGoalsNumber'", NotoKufiArabicRegularTextView.class);
    target.mTshirtNumber = Utils.findRequiredViewAsType(source, R.id.t_shirt_number, "field 'mTshirtNumber'", NotoKufiArabicRegularTextView.class);
    target.mPlayerPosition = Utils.findRequiredViewAsType(source, R.id.player_position, "field 'mPlayerPosition'", NotoKufiArabicRegularTextView.class);
  }

  @Override
  public void unbind() {
    PlayerChampionshipAdapter.ChampionshipViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerChampionshipName = null;
    target.mRedCardsNumber = null;
    target.mYellowCardsNumber = null;
    target.mGoalsNumber = null;
    target.mTshirtNumber = null;
    target.mPlayerPosition = null;
  }
}
