package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ChampAllMatchesItemsResponse;
import com.renvodex.reyada.engine.business.items.response.ChampAllMatchesResponse;

import java.util.ArrayList;

/**
 * Cache entity for a championship's matches view: selected round, match items, rounds and the
 * group flag.
 */
public class ChampAllMatches {
	
	/*
	   <SelectedRound>3</SelectedRound>
    <items>
      <Groupedmatches></Groupedmatches>
      <matches></matches>
    </items>
    <rounds></rounds>    
    <roundhasgroups>true</roundhasgroups>
    
	
	*/
	private int SelectedRound;
	private ChampAllMatchesItems items;
	private ArrayList<Round> rounds;
	private boolean roundhasgroups;
	
	public ChampAllMatches(ChampAllMatchesResponse response) {
		// A null response leaves items and rounds null. Otherwise both are non-null.
		if (response == null)
			return;

		SelectedRound = response.getSelectedRound();
		
		buildChampAllMatchesItems(response.getItems());
		
		// Rounds are not converted. The list returned by the response is stored directly, with an
		// empty list substituted for null.
		if ((rounds = response.getRounds()) == null)
			rounds = new ArrayList<Round>(0);

		roundhasgroups = response.isRoundhasgroups();
	}

	/**
	 * A missing items block still gets a ChampAllMatchesItems. It comes from the no-arg
	 * constructor, so its two lists are null.
	 */
	private void buildChampAllMatchesItems(
			ChampAllMatchesItemsResponse champAllMatchesItemsResponse) {
		if(champAllMatchesItemsResponse == null) {
			items = new ChampAllMatchesItems();
		} else {
			items = new ChampAllMatchesItems(champAllMatchesItemsResponse);
		}
	}

	/**
	 * @return the selectedRound
	 */
	public int getSelectedRound() {
		return SelectedRound;
	}

	/**
	 * @param selectedRound the selectedRound to set
	 */
	public void setSelectedRound(int selectedRound) {
		SelectedRound = selectedRound;
	}

	/**
	 * @return the items
	 */
	public ChampAllMatchesItems getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(ChampAllMatchesItems items) {
		this.items = items;
	}

	/**
	 * @return the rounds
	 */
	public ArrayList<Round> getRounds() {
		return rounds;
	}

	/**
	 * @param rounds the rounds to set
	 */
	public void setRounds(ArrayList<Round> rounds) {
		this.rounds = rounds;
	}

	/**
	 * @return the roundhasgroups
	 */
	public boolean isRoundhasgroups() {
		return roundhasgroups;
	}

	/**
	 * @param roundhasgroups the roundhasgroups to set
	 */
	public void setRoundhasgroups(boolean roundhasgroups) {
		this.roundhasgroups = roundhasgroups;
	}
	
}
