/*
 * Copies one standings row out of a StandingResponse into a cache entity. The club's id, name and
 * logo URL are wrapped in a Club, and each count is taken field by field. Nothing is computed or
 * checked, so goalDiff is the response's own figure rather than one derived from the goal counts.
 * Instances have no setters, so they do not change after construction.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.StandingResponse;
import com.renvodex.reyada.ui.utilities.UIUtilities;

/**
 * Cache entity for one row of a standings table: the club and its counts.
 */
public class Standings {

	private Club club;
	private int score;
	private int forGoals;
	private int againstGoals;
	private int goalDiff;
	private int played;
	private int home;
	private int away;
	private int loss;
	private int draw;
	private int wins;
	/**
	 * wins1, wins2, loss1 and loss2 are kept as separate counts beside wins and loss; this class
	 * never sums or compares them.
	 */
	private int wins1;
	private int wins2;
	private int loss1;
	private int loss2;

	/**
	 * A null response leaves all fields at their defaults, with club null. The counts are copied
	 * as given.
	 */
	public Standings(StandingResponse standingResponse) {
		if (standingResponse == null)
			return;

		// The logo URL goes through UIUtilities.convertHttpToHttps before it is stored.
		this.club = new Club(standingResponse.getID(), standingResponse.getAName(),
				UIUtilities.convertHttpToHttps(standingResponse.getClubLogo()));
		this.score = standingResponse.getScore();
		this.forGoals = standingResponse.getFGoals();
		this.againstGoals = standingResponse.getAGoals();
		this.goalDiff = standingResponse.getDiff();
		this.played = standingResponse.getPlayed();
		this.home = standingResponse.getHome();
		this.away = standingResponse.getAway();
		this.loss = standingResponse.getLoss();
		this.draw = standingResponse.getDraw();
		this.wins = standingResponse.getWins();
		this.wins1 = standingResponse.getWins1();
		this.wins2 = standingResponse.getWins2();
		this.loss1 = standingResponse.getLoss1();
		this.loss2 = standingResponse.getLoss2();
	}

	/**
	 * Null only for an entity built from a null response; otherwise each Standings holds its own
	 * new Club.
	 */
	public Club getClub() {
		return club;
	}

	public int getScore() {
		return score;
	}

	public int getForGoals() {
		return forGoals;
	}

	public int getAgainstGoals() {
		return againstGoals;
	}

	public int getGoalDiff() {
		return goalDiff;
	}

	public int getPlayed() {
		return played;
	}

	public int getHome() {
		return home;
	}

	public int getAway() {
		return away;
	}

	public int getLoss() {
		return loss;
	}

	public int getDraw() {
		return draw;
	}

	public int getWins() {
		return wins;
	}

	public int getWins1() {
		return wins1;
	}

	public int getWins2() {
		return wins2;
	}

	public int getLoss1() {
		return loss1;
	}

	public int getLoss2() {
		return loss2;
	}
}
