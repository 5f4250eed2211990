package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ChampAllResultsFixturesResponse;

import java.util.ArrayList;

/**
 * Cache entity for one page of a championship's results or fixtures: the match items and the
 * rounds.
 */
public class ChampAllResultsFixtures {

	private ChampAllMatchesItems items;
	private ArrayList<Round> rounds;

	/**
	 * A null response leaves items and rounds null. Otherwise both are non-null, as in
	 * ChampAllMatches.
	 */
	public ChampAllResultsFixtures(ChampAllResultsFixturesResponse response) {
		if (response == null)
			return;

		if (response.getItems() == null) {
			items = new ChampAllMatchesItems();
		} else {
			items = new ChampAllMatchesItems(response.getItems());
		}

		if ((rounds = response.getRounds()) == null)
			rounds = new ArrayList<Round>(0);
	}

	/**
	 * @return the items
	 */
	public ChampAllMatchesItems getItems() {
		return items;
	}

	/**
	 * @return the rounds
	 */
	public ArrayList<Round> getRounds() {
		return rounds;
	}
}
