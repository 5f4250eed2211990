/*
 * Holds four separate lists of match entries from a response, named today, tomorrow, yesterday and
 * live. Each list is null until its setter runs, and nothing here keeps them from overlapping.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class AllMatchesResponse {
	private ArrayList<MatchesListItemResponse> today;
	private ArrayList<MatchesListItemResponse> tomorrow;
	private ArrayList<MatchesListItemResponse> yesterday;
	private ArrayList<MatchesListItemResponse> live;

	public ArrayList<MatchesListItemResponse> getToday() {
		return today;
	}

	public void setToday(ArrayList<MatchesListItemResponse> today) {
		this.today = today;
	}

	/**
	 * The accessors are spelled Tommorrow while the field is spelled tomorrow, so calling code
	 * must use the accessor spelling.
	 */
	public ArrayList<MatchesListItemResponse> getTommorrow() {
		return tomorrow;
	}

	public void setTommorrow(ArrayList<MatchesListItemResponse> tommorrow) {
		this.tomorrow = tommorrow;
	}

	public ArrayList<MatchesListItemResponse> getYesterday() {
		return yesterday;
	}

	public void setYesterday(ArrayList<MatchesListItemResponse> yesterday) {
		this.yesterday = yesterday;
	}

	public ArrayList<MatchesListItemResponse> getLive() {
		return live;
	}

	public void setLive(ArrayList<MatchesListItemResponse> live) {
		this.live = live;
	}

}
