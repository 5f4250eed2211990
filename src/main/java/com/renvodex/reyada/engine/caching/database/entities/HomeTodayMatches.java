package com.renvodex.reyada.engine.caching.database.entities;

import java.util.ArrayList;

/**
 * Cache entity for the home screen's matches of today.
 */
public class HomeTodayMatches {

	private ArrayList<Matches> matches;

	public HomeTodayMatches(ArrayList<Matches> matches) {
		this.matches = matches;
	}

	public ArrayList<Matches> getMatches() {
		return matches;
	}
}
