package com.renvodex.reyada.engine.caching.database.entities;

/**
 * One round of a championship, as listed in the matches responses.
 */
public class Round {

	private int roundId;
	private String roundName;

	public int getRoundId() {
		return roundId;
	}

	public String getRoundName() {
		return roundName;
	}
}
