package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.StandingsWithSectionResponse;

/**
 * A club's place in one section's standings: rank, played matches and points.
 */
public class StandingsWithSection {

	private int sectionID;
	private String sectionName;
	private String rank;
	private int played;
	private int score;

	/**
	 * A null response leaves all fields at their defaults.
	 */
	public StandingsWithSection(StandingsWithSectionResponse response) {
		if (response == null)
			return;

		this.sectionID = response.getSectionID();
		this.sectionName = response.getSectionName();
		this.rank = response.getRank();
		this.played = response.getPlayed();
		this.score = response.getScore();
	}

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
