/*
 * A plain data holder for one action entry in a response: a club id, an action name, a player
 * name, two player ids and an integer type code. Each of these is read and written through a
 * matching getter and setter.
 */
package com.renvodex.reyada.engine.business.items.response;

public class ActionItemResponse {
	private int clubid;
	private String actionName;
	private String playerName;
	/**
	 * playerinId and playeroutId are set independently, and like the other int fields they read 0
	 * when never set.
	 */
	private int playerinId;
	private int playeroutId;
	private int type;

	public int getClubid() {
		return clubid;
	}

	public void setClubid(int clubid) {
		this.clubid = clubid;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerinId() {
		return playerinId;
	}

	public void setPlayerinId(int playerinId) {
		this.playerinId = playerinId;
	}

	public int getPlayeroutId() {
		return playeroutId;
	}

	public void setPlayeroutId(int playeroutId) {
		this.playeroutId = playeroutId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
