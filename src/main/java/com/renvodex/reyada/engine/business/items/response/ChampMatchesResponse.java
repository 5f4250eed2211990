/*
 * Splits a championship's matches into four lists of the same item type: main, live, results and
 * fixtures.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class ChampMatchesResponse {
	/**
	 * The fields are capitalized, so each setter assigns directly without this. Every list is null
	 * until its own setter runs, and nothing here keeps a match from appearing in more than one
	 * list.
	 */
	private ArrayList<MatchesListItemResponse> MainMatches;
	private ArrayList<MatchesListItemResponse> LiveMatches;
	private ArrayList<MatchesListItemResponse> ResultsMatches;
	private ArrayList<MatchesListItemResponse> FixturesMatches;

	public ArrayList<MatchesListItemResponse> getMainMatches() {
		return MainMatches;
	}

	public void setMainMatches(ArrayList<MatchesListItemResponse> mainMatches) {
		MainMatches = mainMatches;
	}

	public ArrayList<MatchesListItemResponse> getLiveMatches() {
		return LiveMatches;
	}

	public void setLiveMatches(ArrayList<MatchesListItemResponse> liveMatches) {
		LiveMatches = liveMatches;
	}

	public ArrayList<MatchesListItemResponse> getResultsMatches() {
		return ResultsMatches;
	}

	public void setResultsMatches(
			ArrayList<MatchesListItemResponse> resultsMatches) {
		ResultsMatches = resultsMatches;
	}

	public ArrayList<MatchesListItemResponse> getFixturesMatches() {
		return FixturesMatches;
	}

	public void setFixturesMatches(
			ArrayList<MatchesListItemResponse> fixturesMatches) {
		FixturesMatches = fixturesMatches;
	}
}
