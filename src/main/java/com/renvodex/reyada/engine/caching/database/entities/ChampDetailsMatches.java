package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ChampDetailsMatchesResponse;

public class ChampDetailsMatches {

	/*
	 <info>
	 </info>
	 
	 <matches>
	 </matches>
	 */
	
	private ChampInfo info;
	private ChampMatches matches;
	
	/**
	 * A null response leaves info and matches null. Otherwise both are created, even if the
	 * response's parts are null, since ChampInfo and ChampMatches accept null.
	 */
	public ChampDetailsMatches(ChampDetailsMatchesResponse response) {
		
		if (response == null)
			return;
		this.info = new ChampInfo(response.getInfo());
		this.matches = new ChampMatches(response.getMatches());
	}

	/**
	 * @return the info
	 */
	public ChampInfo getInfo() {
		return info;
	}

	/**
	 * @param info the info to set
	 */
	public void setInfo(ChampInfo info) {
		this.info = info;
	}

	/**
	 * @return the matches
	 */
	public ChampMatches getMatches() {
		return matches;
	}

	/**
	 * @param matches the matches to set
	 */
	public void setMatches(ChampMatches matches) {
		this.matches = matches;
	}
	
	
	
}
