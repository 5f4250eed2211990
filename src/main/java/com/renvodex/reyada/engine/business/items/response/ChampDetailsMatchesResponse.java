/*
 * Pairs a championship's info with its match lists in one response. Either part is null until its
 * setter runs.
 */
package com.renvodex.reyada.engine.business.items.response;

public class ChampDetailsMatchesResponse {
	private ChampInfoResponse info;
	private ChampMatchesResponse matches;

	public ChampInfoResponse getInfo() {
		return info;
	}

	public void setInfo(ChampInfoResponse info) {
		this.info = info;
	}

	public ChampMatchesResponse getMatches() {
		return matches;
	}

	public void setMatches(ChampMatchesResponse matches) {
		this.matches = matches;
	}

}
