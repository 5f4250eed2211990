/*
 * Builds four lists of match entities (main, live, results and fixtures) from one response, using
 * one private builder per list, each called once from the constructor. Each builder replaces a
 * null response list with an empty list. Otherwise it wraps every response element, in order, into
 * a Matches. After a non-null response, no getter returns null. A null response returns early and
 * leaves all four fields null. The setters replace a list outright, storing the reference they are
 * given.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ChampMatchesResponse;
import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;

import java.util.ArrayList;

public class ChampMatches {
	
	/*
		<MainMatches></MainMatches>
        <LiveMatches></LiveMatches>
        <ResultsMatches></ResultsMatches>
        <FixturesMatches></FixturesMatches>
	
	*/
	private ArrayList<Matches> MainMatches;
	private ArrayList<Matches> LiveMatches;
	private ArrayList<Matches> ResultsMatches;
	private ArrayList<Matches> FixturesMatches;
	
	/**
	 * The four builders write separate fields, so the order in which they are called has no effect
	 * on the result.
	 */
	public ChampMatches(
			ChampMatchesResponse champMatchesResponse) {
		
		if (champMatchesResponse == null)
			return;
		
		this.buildMainMatchesFromResponse(champMatchesResponse.getMainMatches());	
		this.buildLiveMatchesFromResponse(champMatchesResponse.getLiveMatches());
		this.buildResultsMatchesFromResponse(champMatchesResponse.getResultsMatches());
		this.buildFixturesMatchesFromResponse(champMatchesResponse.getFixturesMatches());
		
	}
	
	private void buildMainMatchesFromResponse(ArrayList<MatchesListItemResponse> mainMatches) {
		
		if (mainMatches == null) {
			// An empty list with capacity 0 stands in for an absent section, so callers can
			// iterate without a null check.
			this.MainMatches = new ArrayList<Matches>(0);
			
		} else {
			// The capacity equals the response size. For example, three response items give a
			// three-slot list filled in response order. Elements are not null-checked before being
			// passed to Matches.
			MainMatches = new ArrayList<Matches>(mainMatches.size());
			
			for(MatchesListItemResponse matchesListItemResponse : mainMatches ) {
			
				MainMatches.add(new Matches(matchesListItemResponse));
			
			}
		}
		
	}
	
	private void buildLiveMatchesFromResponse(ArrayList<MatchesListItemResponse> liveMatches) {

		if (liveMatches == null) {
			// The same null-to-empty rule applies here, and again in the results and fixtures
			// builders below.
			this.LiveMatches = new ArrayList<Matches>(0);
			
		} else {
			LiveMatches = new ArrayList<Matches>(liveMatches.size());
			
			for(MatchesListItemResponse matchesListItemResponse : liveMatches ) {
			
				LiveMatches.add(new Matches(matchesListItemResponse));
			
			}
		}
				
	}
	
	private void buildResultsMatchesFromResponse(ArrayList<MatchesListItemResponse> resultsMatches) {
		
		if (resultsMatches == null) {
			this.ResultsMatches = new ArrayList<Matches>(0);
			
		} else {
			ResultsMatches = new ArrayList<Matches>(resultsMatches.size());
			
			for(MatchesListItemResponse matchesListItemResponse : resultsMatches ) {
			
				ResultsMatches.add(new Matches(matchesListItemResponse));
			
			}
		}
	}
	
	private void buildFixturesMatchesFromResponse(ArrayList<MatchesListItemResponse> fixturesMatches) {
		
		if (fixturesMatches == null) {
			this.FixturesMatches = new ArrayList<Matches>(0);
			
		} else {
			FixturesMatches = new ArrayList<Matches>(fixturesMatches.size());
			
			for(MatchesListItemResponse matchesListItemResponse : fixturesMatches ) {
			
				FixturesMatches.add(new Matches(matchesListItemResponse));
			
			}
		}
	}

	/**
	 * @return the mainMatches
	 */
	public ArrayList<Matches> getMainMatches() {
		// Returns the held list itself rather than a copy, so a caller's edits change this
		// object's state.
		return MainMatches;
	}

	/**
	 * @param mainMatches the mainMatches to set
	 */
	public void setMainMatches(ArrayList<Matches> mainMatches) {
		MainMatches = mainMatches;
	}

	/**
	 * @return the liveMatches
	 */
	public ArrayList<Matches> getLiveMatches() {
		return LiveMatches;
	}

	/**
	 * @param liveMatches the liveMatches to set
	 */
	public void setLiveMatches(ArrayList<Matches> liveMatches) {
		LiveMatches = liveMatches;
	}

	/**
	 * @return the resultsMatches
	 */
	public ArrayList<Matches> getResultsMatches() {
		return ResultsMatches;
	}

	/**
	 * @param resultsMatches the resultsMatches to set
	 */
	public void setResultsMatches(ArrayList<Matches> resultsMatches) {
		ResultsMatches = resultsMatches;
	}

	/**
	 * @return the fixturesMatches
	 */
	public ArrayList<Matches> getFixturesMatches() {
		return FixturesMatches;
	}

	/**
	 * @param fixturesMatches the fixturesMatches to set
	 */
	public void setFixturesMatches(ArrayList<Matches> fixturesMatches) {
		FixturesMatches = fixturesMatches;
	}

	
	
}
