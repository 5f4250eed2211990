/*
 * Builds a match-details object from a details response. The header info becomes a Matches and the
 * live comment is stripped of script tags. Five lists (actions, team A and B lineups, team A and B
 * substitutes) are rebuilt by wrapping each response element in an entity. Each private builder
 * replaces its field with a new ArrayList before filling it. So after construction from a non-null
 * response every list is non-null, and it is empty when the response list is null or empty. With a
 * null response nothing is set and every field stays null.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ActionTimeItemResponse;
import com.renvodex.reyada.engine.business.items.response.MatchesDetailsResponse;
import com.renvodex.reyada.engine.business.items.response.TeamLineUpsResponse;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class MatchesDetails{
	
	
	/**
	 * METHOD BUILD TEAM B SUBSTITUTES LINE UP FROM RESPONSE
	 * @param listTeamBALineUpsResponse
	 */
	private void buildTeamBSubsFromResponse(
		ArrayList<TeamLineUpsResponse> listTeamBALineUpsResponse) 
	{
		teamBSubs = new ArrayList<TeamLineUps>();
		
		if (listTeamBALineUpsResponse != null && listTeamBALineUpsResponse.size() > 0)
		for (TeamLineUpsResponse teamLineUpsResponse : listTeamBALineUpsResponse)
				teamBSubs.add(new TeamLineUps(teamLineUpsResponse));
	}

	/**
	 * METHOD BUILD TEAM A SUBSTITUTES LINE UP FROM RESPONSE
	 * @param listTeamALineUpsResponse
	 */
	private void buildTeamASubsFromResponse(
		ArrayList<TeamLineUpsResponse> listTeamALineUpsResponse) 
	{
		teamASubs = new ArrayList<TeamLineUps>();
		
		if (listTeamALineUpsResponse != null && listTeamALineUpsResponse.size() > 0)
		for (TeamLineUpsResponse teamLineUpsResponse : listTeamALineUpsResponse)
				teamASubs.add(new TeamLineUps(teamLineUpsResponse));
	}

	/**
	 * METHOD BUILD TEAM B LINE UP FROM RESPONSE
	 * @param listTeamALineUpsResponse
	 */
	private void buildTeamBLineUpsFromResponse(
		ArrayList<TeamLineUpsResponse> listTeamALineUpsResponse) 
	{
		teamBlineUps = new ArrayList<TeamLineUps>();
		
		// Null elements inside the response list are skipped, so the lineup holds one TeamLineUps
		// per non-null entry; a list of three entries with one null gives two.
		if (listTeamALineUpsResponse != null && listTeamALineUpsResponse.size() > 0)
		for (TeamLineUpsResponse teamLineUpsResponse : listTeamALineUpsResponse)
			if (teamLineUpsResponse != null)
				teamBlineUps.add(new TeamLineUps(teamLineUpsResponse));
	}

	/**
	 * METHOD BUILD TEAM A LINE UP FROM RESPONSE
	 * @param listTeamALineUpsResponse
	 */
	private void buildTeamAlineUpsFromResponse(
		ArrayList<TeamLineUpsResponse> listTeamALineUpsResponse) 
	{
		teamAlineUps = new ArrayList<TeamLineUps>();
		
		if (listTeamALineUpsResponse != null && listTeamALineUpsResponse.size() > 0)
		for (TeamLineUpsResponse teamLineUpsResponse : listTeamALineUpsResponse)
			if (teamLineUpsResponse != null)
				teamAlineUps.add(new TeamLineUps(teamLineUpsResponse));
	}

	/**
	 * METHOD BUILD ACTION FROM RESPONSE
	 * @param listActionsResponse
	 */
	private void buildActionsFromResponse(
		ArrayList<ActionTimeItemResponse> listActionsResponse) 
	{
		actions = new ArrayList<ActionTimeItem>();
		
		// Actions follow the same rule: each non-null ActionTimeItemResponse becomes one
		// ActionTimeItem, in response order.
		if (listActionsResponse != null && listActionsResponse.size() > 0)
		for (ActionTimeItemResponse action : listActionsResponse)
			if (action != null)
				actions.add(new ActionTimeItem(action));
			
	}


	private Matches  				info;
	private ArrayList<ActionTimeItem> 	actions;
	private ArrayList<TeamLineUps> 		teamAlineUps;
	private ArrayList<TeamLineUps>  	teamBlineUps;
	private ArrayList<TeamLineUps>  	teamASubs;
	private ArrayList<TeamLineUps>  	teamBSubs;
	private String MatchLiveComment;
	
	
	@SuppressWarnings ("unused")
	public MatchesDetails(MatchesDetailsResponse matchesDetailsResponse) {

		if (matchesDetailsResponse == null)
		return;
		
		// getInfo() may return null. Matches then returns early, so info is a Matches whose fields
		// hold defaults, not null.
		info         = new Matches				  (matchesDetailsResponse.getInfo());
		
		// The live comment is kept only after removeScriptTags; setMatchLiveComment stores its
		// argument without that filtering.
		MatchLiveComment = UIUtilities.removeScriptTags(matchesDetailsResponse.getMatchLiveComment());

		// The builders do not depend on each other or on info, and each reads one response list,
		// so their order here does not change the result.
		buildActionsFromResponse   (matchesDetailsResponse.getActions());
		buildTeamAlineUpsFromResponse (matchesDetailsResponse.getTeamAlineUps());
		buildTeamBLineUpsFromResponse (matchesDetailsResponse.getTeamBlineUps());
		buildTeamASubsFromResponse (matchesDetailsResponse.getTeamASubs());
		buildTeamBSubsFromResponse (matchesDetailsResponse.getTeamBSubs());
	}

	public Matches getInfo() {
		return info;
	}
	public void setInfo(Matches info) {
		this.info = info;
	}
	/**
	 * Getters return the stored lists themselves, so changes a caller makes show up in this
	 * object.
	 */
	public ArrayList<ActionTimeItem> getActions() {
		return actions;
	}
	public void setActions(ArrayList<ActionTimeItem> actions) {
		this.actions = actions;
	}
	public ArrayList<TeamLineUps> getTeamAlineUps() {
		return teamAlineUps;
	}
	public void setTeamAlineUps(ArrayList<TeamLineUps> teamAlineUps) {
		this.teamAlineUps = teamAlineUps;
	}
	public ArrayList<TeamLineUps> getTeamBlineUps() {
		return teamBlineUps;
	}
	public void setTeamBlineUps(ArrayList<TeamLineUps> teamBlineUps) {
		this.teamBlineUps = teamBlineUps;
	}
	public ArrayList<TeamLineUps> getTeamASubs() {
		return teamASubs;
	}
	public void setTeamASubs(ArrayList<TeamLineUps> teamASubs) {
		this.teamASubs = teamASubs;
	}
	public ArrayList<TeamLineUps> getTeamBSubs() {
		return teamBSubs;
	}
	public void setTeamBSubs(ArrayList<TeamLineUps> teamBSubs) {
		this.teamBSubs = teamBSubs;
	}

	public String getMatchLiveComment()
	{
		return MatchLiveComment;
	}

	public void setMatchLiveComment(String matchLiveComment)
	{
		MatchLiveComment = matchLiveComment;
	}
}
