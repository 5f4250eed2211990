package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.AllMatchesResponse;
import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;

import java.util.ArrayList;

/**
 * Cache entity holding the today, tomorrow, yesterday and live match lists from one
 * AllMatchesResponse.
 */
public class AllMatches {
	
	/*
	   <Today>
       </Today>
       <Tommorrow>
       </Tommorrow>
       <Yesterday>
       </Yesterday>
       <live> 
       </live>
              
	
	*/
	private ArrayList<Matches> today;
	private ArrayList<Matches> tomorrow;
	private ArrayList<Matches> yesterday;
	private ArrayList<Matches> live;
	
	/**
	 * All four lists stay null until set.
	 */
	public AllMatches(){};
	
	public AllMatches(AllMatchesResponse allMatchresponse) {	
		// A null response leaves all four lists null. Otherwise each Extract call assigns its
		// list, so none of them is null.
		if (allMatchresponse == null)
			return;
		
		this.ExtractToadyMatchesList(allMatchresponse.getToday());
		this.ExtractTommorrowMatchesList(allMatchresponse.getTommorrow());
		this.ExtractYesterdayMatchesList(allMatchresponse.getYesterday());
		this.ExtractLiveMatchesList(allMatchresponse.getLive());
		
	}


	/**
	 * used from constructor to extract Today Matches List From Response
	 * and add them to the all matches
	 * @param matchesListItemResponses list to extract from it the matches
	 */
	private void ExtractToadyMatchesList(ArrayList<MatchesListItemResponse> matchesListItemResponses) {
		// Assigned before the empty check, so a null or empty response list yields an empty list,
		// not null.
		today = new ArrayList<Matches>();
		
		if (matchesListItemResponses == null || matchesListItemResponses.size() == 0)
			return;
		
		// Entries are not null-checked here, unlike ActionTimeItem; each one is passed to the
		// Matches constructor as is.
		for(MatchesListItemResponse matchesListItemResponse : matchesListItemResponses) {
			
			today.add(new Matches(matchesListItemResponse));
			
		}
	}
	/**
	 * used from constructor to extract Tomorrow Matches List From Response
	 * and add them to the all matches
	 * @param matchesListItemResponses list to extract from it the matches
	 */
	private void ExtractTommorrowMatchesList(ArrayList<MatchesListItemResponse> matchesListItemResponses) {
		// Same rule as for today: always assigned, and empty when the response list is null or
		// empty.
		tomorrow = new ArrayList<Matches>();
		
		if (matchesListItemResponses == null || matchesListItemResponses.size() == 0)
			return;
		
		for(MatchesListItemResponse matchesListItemResponse : matchesListItemResponses) {
			
			tomorrow.add(new Matches(matchesListItemResponse));
			
		}

	}
	/**
	 * used from constructor to extract Yesterday Matches List From Response
	 * and add them to the all matches
	 * @param matchesListItemResponses list to extract from it the matches
	 */
	private void ExtractYesterdayMatchesList(ArrayList<MatchesListItemResponse> matchesListItemResponses) {
		// Same rule as for today: always assigned, and empty when the response list is null or
		// empty.
		yesterday = new ArrayList<Matches>();
		
		if (matchesListItemResponses == null || matchesListItemResponses.size() == 0)
			return;
		
		for(MatchesListItemResponse matchesListItemResponse : matchesListItemResponses) {
			
			yesterday.add(new Matches(matchesListItemResponse));
			
		}
	}
	/**
	 * used from constructor to extract Live Matches List From Response
	 * and add them to the all matches
	 * @param matchesListItemResponses list to extract from it the matches
	 */
	private void ExtractLiveMatchesList(ArrayList<MatchesListItemResponse> matchesListItemResponses) {
		// Same rule as for today: always assigned, and empty when the response list is null or
		// empty.
		live = new ArrayList<Matches>();
		
		if (matchesListItemResponses == null || matchesListItemResponses.size() == 0)
			return;
		for(MatchesListItemResponse matchesListItemResponse : matchesListItemResponses) {
			
			live.add(new Matches(matchesListItemResponse));
			
		}
	}

	/**
	 * @return the today
	 */
	public ArrayList<Matches> getToday() {
		return today;
	}

	/**
	 * @param today the today to set
	 */
	public void setToday(ArrayList<Matches> today) {
		this.today = today;
	}

	/**
	 * @return the tomorrow
	 */
	public ArrayList<Matches> getTomorrow() {
		return tomorrow;
	}

	/**
	 * @param tomorrow the tomorrow to set
	 */
	public void setTomorrow(ArrayList<Matches> tomorrow) {
		this.tomorrow = tomorrow;
	}

	/**
	 * @return the yesterday
	 */
	public ArrayList<Matches> getYesterday() {
		return yesterday;
	}

	/**
	 * @param yesterday the yesterday to set
	 */
	public void setYesterday(ArrayList<Matches> yesterday) {
		this.yesterday = yesterday;
	}

	/**
	 * @return the live
	 */
	public ArrayList<Matches> getLive() {
		return live;
	}

	/**
	 * @param live the live to set
	 */
	public void setLive(ArrayList<Matches> live) {
		this.live = live;
	}
	
	
	
}
