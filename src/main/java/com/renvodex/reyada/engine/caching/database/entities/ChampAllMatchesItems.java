/*
 * Builds two lists from one response object: grouped matches, and a flat list of matches. Each
 * element is wrapped in its entity type. The response constructor replaces a null response list
 * with an empty one, so after it runs neither getter returns null. The no-argument constructor,
 * and the early return on a null response, leave both fields null until the setters are called.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ChampAllMatchesItemsResponse;
import com.renvodex.reyada.engine.business.items.response.GroupedMatchesResponse;
import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;

import java.util.ArrayList;
import java.util.List;

public class ChampAllMatchesItems {

	private ArrayList<GroupedMatches> Groupedmatches;
	private ArrayList<Matches> matches;
	
	public ChampAllMatchesItems() {
	}
	
	public ChampAllMatchesItems(
			ChampAllMatchesItemsResponse champAllMatchesItemsResponse) {
		
		if (champAllMatchesItemsResponse == null) 
			return;
		
		buildGroupedMatches(champAllMatchesItemsResponse.getGroupedmatches());
		buildMatches(champAllMatchesItemsResponse.getMatches());
	}

	private void buildMatches(List<MatchesListItemResponse> matchesList) {
		
		if (matchesList == null) {
			matches = new ArrayList<Matches>(0);
		} else {
			
			// The capacity is presized to the response count. Elements are wrapped in response
			// order with no null check, so a null element is handed straight to the Matches
			// constructor.
			matches = new ArrayList<Matches>(matchesList.size());
			
			for (MatchesListItemResponse matchesListItemResponse : matchesList) {
				
				matches.add(new Matches(matchesListItemResponse));
			}
		}
		
	}
	
	private void buildGroupedMatches(List<GroupedMatchesResponse> groupedMatchesResponseList) {
		
		if (groupedMatchesResponseList == null) {
			this.Groupedmatches = new ArrayList<GroupedMatches>(0);
		} else {
			this.Groupedmatches = new ArrayList<GroupedMatches>(groupedMatchesResponseList.size());
			
			for(GroupedMatchesResponse groupedMatchesResponse : groupedMatchesResponseList) {
			
				Groupedmatches.add(new GroupedMatches(groupedMatchesResponse));
			}
		}

	}

	/**
	 * @return the groupedmatches
	 */
	public ArrayList<GroupedMatches> getGroupedmatches() {
		// Returns the held list itself, so changes the caller makes to it show up here too.
		return Groupedmatches;
	}

	/**
	 * @return the matches
	 */
	public ArrayList<Matches> getMatches() {
		return matches;
	}

	/**
	 * @param matches the matches to set
	 */
	public void setMatches(ArrayList<Matches> matches) {
		this.matches = matches;
	}

	/**
	 * @param groupedmatches the groupedmatches to set
	 */
	public void setGroupedmatches(ArrayList<GroupedMatches> groupedmatches) {
		Groupedmatches = groupedmatches;
	}
	
	
	
}
