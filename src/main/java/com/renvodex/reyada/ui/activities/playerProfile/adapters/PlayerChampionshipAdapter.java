/*
 * Shows a player's statistics for each championship as cards in a RecyclerView. The adapter keeps
 * the list it is given, and that list's size is the item count. Each item inflates
 * championship_card_view into a ChampionshipViewHolder, whose text views ButterKnife binds.
 * onBindViewHolder writes the championship name, shirt number, goals, yellow and red cards and
 * position into those views.
 */
package com.renvodex.reyada.ui.activities.playerProfile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.PlayerChampionship;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

import java.util.ArrayList;

public class PlayerChampionshipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PlayerChampionship> mPlayerChampionshipsList;

    public PlayerChampionshipAdapter(ArrayList<PlayerChampionship> mPlayerChampionshipsList) {
        this.mPlayerChampionshipsList = mPlayerChampionshipsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        // attachToRoot is false because RecyclerView attaches the card itself, and parent is still
        // passed so the card's layout params apply.
        View itemCardView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.championship_card_view, parent, false);
        return new ChampionshipViewHolder(itemCardView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        PlayerChampionship playerChampionship = mPlayerChampionshipsList.get(pos);
        // The cast holds because onCreateViewHolder only ever creates ChampionshipViewHolder.
        ChampionshipViewHolder championshipViewHolder = (ChampionshipViewHolder) viewHolder;

        // A null entry leaves the card's views unchanged.
        if (playerChampionship != null) {
            championshipViewHolder.mPlayerChampionshipName.setText(playerChampionship.getChampionshipName());
            // Counts are turned into strings first, since setText(int) would treat the number as a
            // string resource ID.
            championshipViewHolder.mTshirtNumber.setText(Integer.toString(playerChampionship.getPlayerTShirtNumber()));
            championshipViewHolder.mGoalsNumber.setText(Integer.toString(playerChampionship.getPlayerGoalsNumber()));
            championshipViewHolder.mYellowCardsNumber.setText(Integer.toString(playerChampionship.getPlayerYellowCardsNumber()));
            championshipViewHolder.mRedCardsNumber.setText(Integer.toString(playerChampionship.getPlayerRedCardsNumber()));
            championshipViewHolder.mPlayerPosition.setText(playerChampionship.getPlayerPosition());
        }
    }

    @Override
    public int getItemCount() {
        return mPlayerChampionshipsList.size();
    }


    static class ChampionshipViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.player_championship_name)
        NotoKufiArabicRegularTextView mPlayerChampionshipName;

        @BindView(R.id.red_cards_number)
        NotoKufiArabicRegularTextView mRedCardsNumber;

        @BindView(R.id.yellow_cards_number)
        NotoKufiArabicRegularTextView mYellowCardsNumber;

        @BindView(R.id.goals_number)
        NotoKufiArabicRegularTextView mGoalsNumber;

        @BindView(R.id.t_shirt_number)
        NotoKufiArabicRegularTextView mTshirtNumber;

        @BindView(R.id.player_position)
        NotoKufiArabicRegularTextView mPlayerPosition;

        /**
         * Binding here, once per inflated card, lets onBindViewHolder reuse the fields as items
         * are recycled.
         */
        ChampionshipViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }
    }
}
