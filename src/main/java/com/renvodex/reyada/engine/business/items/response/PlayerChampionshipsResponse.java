/*
 * Read-only holder of a player's numbers in one championship. No setter or constructor assigns the
 * fields here, so unset ints read 0 and unset strings read null.
 */
package com.renvodex.reyada.engine.business.items.response;

/**
 * A player's statistics in one championship.
 */
public class PlayerChampionshipsResponse {
	private int champID;
	private String champName;
	private int tShirtNumber;
	private int numOfYellowCards;
	private int numOfRedCards;
	private int numOfGoals;
	private String position;

	public int getChampID() {
		return champID;
	}

	public String getChampName() {
		return champName;
	}

	public int gettShirtNumber() {
		return tShirtNumber;
	}

	public int getNumOfYellowCards() {
		return numOfYellowCards;
	}

	public int getNumOfRedCards() {
		return numOfRedCards;
	}

	public int getNumOfGoals() {
		return numOfGoals;
	}

	public String getPosition() {
		return position;
	}
}
