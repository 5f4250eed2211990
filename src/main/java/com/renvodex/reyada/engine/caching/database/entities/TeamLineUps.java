/*
 * Holds one player's line-up entry for a match, copied from a TeamLineUpsResponse: identity, club,
 * match, substitution data, position, shirt number and a list of ActionItem built from the
 * response's actions. The constructor copies the scalar fields and then calls
 * buildActionsFromResponse. Plain getters and setters expose every field afterwards.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ActionItemResponse;
import com.renvodex.reyada.engine.business.items.response.TeamLineUpsResponse;

import java.util.ArrayList;

public class TeamLineUps {
	private int PlayerId;
    private String AName;
    private int ClubId;
    private String MatchID;
    private int PlayerOut;
    private int PlayerIn;
    private String TimeSub;
    private int Position;
    private int TshirtNumber;
    private String APosName;
    
    private ArrayList<ActionItem> actions;

    public TeamLineUps (TeamLineUpsResponse response) {
    	
    	// With a null response the constructor returns before anything is set, so numbers stay 0,
    	// strings stay null and actions stays null rather than an empty list.
    	if (response == null){
    		return ;
    	}
    	
    	this.PlayerId = response.getPlayerId();
        // Only the name gets an empty-string default on null; MatchID, TimeSub and APosName are
        // copied as given and may be null.
        this.AName = (response.getAName() == null ? "" : response.getAName());
        this.ClubId = response.getClubId();
        this.MatchID = response.getMatchID();
        this.PlayerOut = response.getPlayerOut();
        this.PlayerIn =response.getPlayerIn();
        this.TimeSub = response.getTimeSub();
        this.Position = response.getPosition();
        this.TshirtNumber = response.getTshirtNumber();
        this.APosName = response.getAPosName();
        
        buildActionsFromResponse(response.getActions());
    }
    
    
    /**
	 * Build Actions List From Response.
	 * 
	 * @param actionsResponseInfo
	 */
	private void buildActionsFromResponse(
			ArrayList<ActionItemResponse> actionsResponseInfo) {
		// A fresh list is created on every call, so once the constructor has run with a response,
		// actions is never null, even when the response had no actions.
		this.actions = new ArrayList<ActionItem>();
		if (actionsResponseInfo != null && actionsResponseInfo.size() > 0) {
			for (ActionItemResponse response : actionsResponseInfo) {
				// Null entries are skipped, so the list can be shorter than the response's; e.g.
				// three entries with one null give two ActionItem objects, kept in the response's
				// order.
				if (response != null) {
					actions.add(new ActionItem(response));
				}
			}
		}
	}

	public int getPlayerId() {
		return PlayerId;
	}

	public void setPlayerId(int playerId) {
		PlayerId = playerId;
	}

	public String getAName() {
		return AName;
	}

	public void setAName(String aName) {
		AName = aName;
	}

	public int getClubId() {
		return ClubId;
	}

	public void setClubId(int clubId) {
		ClubId = clubId;
	}

	public String getMatchID() {
		return MatchID;
	}

	public void setMatchID(String matchID) {
		MatchID = matchID;
	}

	public int getPlayerOut() {
		return PlayerOut;
	}

	public void setPlayerOut(int playerOut) {
		PlayerOut = playerOut;
	}

	public int getPlayerIn() {
		return PlayerIn;
	}

	public void setPlayerIn(int playerIn) {
		PlayerIn = playerIn;
	}

	public String getTimeSub() {
		return TimeSub;
	}

	public void setTimeSub(String timeSub) {
		TimeSub = timeSub;
	}

	public int getPosition() {
		return Position;
	}

	public void setPosition(int position) {
		Position = position;
	}

	public int getTshirtNumber() {
		return TshirtNumber;
	}

	public void setTshirtNumber(int tshirtNumber) {
		TshirtNumber = tshirtNumber;
	}

	public String getAPosName() {
		return APosName;
	}

	public void setAPosName(String aPosName) {
		APosName = aPosName;
	}

	public ArrayList<ActionItem> getActions() {
		return actions;
	}

	public void setActions(ArrayList<ActionItem> actions) {
		this.actions = actions;
	}
    
    
    
}
