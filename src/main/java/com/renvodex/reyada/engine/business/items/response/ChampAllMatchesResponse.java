/*
 * A response describing a championship's matches by round: the selected round number, the match
 * items, the list of rounds and a flag saying whether the round has groups.
 */
package com.renvodex.reyada.engine.business.items.response;

import com.renvodex.reyada.engine.caching.database.entities.Round;

import java.util.ArrayList;

public class ChampAllMatchesResponse {
	/**
	 * SelectedRound reads 0 and roundhasgroups reads false until they are set.
	 */
	private int SelectedRound;
	private ChampAllMatchesItemsResponse items;
	private ArrayList<Round> rounds;
	private boolean roundhasgroups;

	public int getSelectedRound() {
		return SelectedRound;
	}

	public void setSelectedRound(int selectedRound) {
		SelectedRound = selectedRound;
	}

	public ChampAllMatchesItemsResponse getItems() {
		return items;
	}

	public void setItems(ChampAllMatchesItemsResponse items) {
		this.items = items;
	}

	public ArrayList<Round> getRounds() {
		return rounds;
	}

	public void setRounds(ArrayList<Round> rounds) {
		this.rounds = rounds;
	}

	public boolean isRoundhasgroups() {
		return roundhasgroups;
	}

	public void setRoundhasgroups(boolean roundhasgroups) {
		this.roundhasgroups = roundhasgroups;
	}

}
