package com.renvodex.reyada.engine.business.items.response;

import com.renvodex.reyada.engine.caching.database.entities.Round;

import java.util.ArrayList;

/**
 * One page of a championship's results or fixtures. items and rounds stay null until set.
 */
public class ChampAllResultsFixturesResponse {
	private ChampAllMatchesItemsResponse items;
	private ArrayList<Round> rounds;

	public ChampAllMatchesItemsResponse getItems() {
		return items;
	}

	public ArrayList<Round> getRounds() {
		return rounds;
	}
}
