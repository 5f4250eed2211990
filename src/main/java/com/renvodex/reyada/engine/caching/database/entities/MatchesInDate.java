/*
 * Wraps the items of a matches-in-date response in a ChampMatchesItems built from getItems(); a
 * null response leaves items null.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.MatchesInDateResponse;

public class MatchesInDate{
	private ChampMatchesItems items;

	public MatchesInDate(MatchesInDateResponse matchesInDateResponse) {
		
		if (matchesInDateResponse == null)
		return;

		items      = new ChampMatchesItems(matchesInDateResponse.getItems());		
	}

	public ChampMatchesItems getItems() {
		return items;
	}

	public void setItems(ChampMatchesItems items) {
		this.items = items;
	}	
}
