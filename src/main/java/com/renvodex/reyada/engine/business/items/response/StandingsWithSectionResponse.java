package com.renvodex.reyada.engine.business.items.response;

/**
 * A club's place in one section's standings, as given in the club profile.
 */
public class StandingsWithSectionResponse {
	private int sectionID;
	private String sectionName;
	private String rank;
	private int played;
	private int score;

	public int getSectionID() {
		return sectionID;
	}

	public String getSectionName() {
		return sectionName;
	}

	public String getRank() {
		return rank;
	}

	public int getPlayed() {
		return played;
	}

	public int getScore() {
		return score;
	}
}
