/*
 * A mutable bean for one player entry in a team line-up: name, position name and number, shirt
 * number, player and club ids, match id, substitution time, the ids of the players in and out, and
 * the list of actions tied to that entry. Values pass through their setters and getters unchanged.
 * MatchID is held as a String while every other id is an int.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class TeamLineUpsResponse {

	private String AName, TimeSub, APosName, MatchID;
	/**
	 * All six ints default to 0, so an entry whose setPlayerOut or setPlayerIn was never called
	 * reads 0 for those ids.
	 */
	private int ClubId, PlayerOut, PlayerIn, Position, TshirtNumber, PlayerId;

	/**
	 * Typed as a concrete ArrayList rather than List. It is null until setActions runs, and it
	 * holds the caller's own list reference.
	 */
	private ArrayList<ActionItemResponse> actions;

	public int getPlayerId() {
		return PlayerId;
	}

	public void setPlayerId(int playerId) {
		PlayerId = playerId;
	}

	public String getAName() {
		return AName;
	}

	public void setAName(String AName) {
		this.AName = AName;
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

	/**
	 * Takes the match id as a String, unlike ClubId and PlayerId, so callers holding an int id
	 * must convert it before setting it.
	 */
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

	public void setAPosName(String APosName) {
		this.APosName = APosName;
	}

	public ArrayList<ActionItemResponse> getActions() {
		return actions;
	}

	public void setActions(ArrayList<ActionItemResponse> actions) {
		this.actions = actions;
	}

}
