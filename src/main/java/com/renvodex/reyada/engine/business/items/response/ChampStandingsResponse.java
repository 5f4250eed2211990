/*
 * Wraps a championship's list of standing entries. The list is null until setStandings runs.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class ChampStandingsResponse {
	private List<StandingResponse> standings;

	public List<StandingResponse> getStandings() {
		return standings;
	}

	public void setStandings(List<StandingResponse> standings) {
		this.standings = standings;
	}
}
