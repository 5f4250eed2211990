/*
 * Carries a championship's matches in two shapes, a flat list and a grouped list, which are set
 * and read independently.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class ChampAllMatchesItemsResponse {
	private List<MatchesListItemResponse> matches;
	/**
	 * The field name starts with a capital letter, so the setter assigns it without this.
	 */
	private List<GroupedMatchesResponse> Groupedmatches;

	public List<GroupedMatchesResponse> getGroupedmatches() {
		return Groupedmatches;
	}

	public void setGroupedmatches(List<GroupedMatchesResponse> groupedmatches) {
		Groupedmatches = groupedmatches;
	}

	public List<MatchesListItemResponse> getMatches() {
		return matches;
	}

	public void setMatches(List<MatchesListItemResponse> matches) {
		this.matches = matches;
	}
}
