/*
 * Wraps a single list of match entries. The list is null until setMatches runs.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class ChampMatchesItemsResponse {

	private ArrayList<MatchesListItemResponse> matches;

	public ArrayList<MatchesListItemResponse> getMatches() {
		return matches;
	}

	public void setMatches(ArrayList<MatchesListItemResponse> matches) {
		this.matches = matches;
	}
}
