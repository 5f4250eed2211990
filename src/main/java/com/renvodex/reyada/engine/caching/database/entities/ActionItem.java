package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ActionItemResponse;

/**
 * Cache entity for one match event, copied field by field from an ActionItemResponse.
 */
public class ActionItem {

	/**
	 * <clubid>14</clubid>
	 * 							<Actionname>Corner</Actionname>
	 * 							<playername/>
	 * 							<playerinid>0</playerinid>
	 * 							<playeroutid>0</playeroutid>
	 */
	private int clubid;
	private String actionName;
	private String playerName;
	private int playerinId;
	private int playeroutId;
	private int type;

	/**
	 * With a null response, every field keeps its default: the ints are 0 and both names are null.
	 */
	public ActionItem(ActionItemResponse response) {
		if (response == null)
			return;

		clubid = response.getClubid();
		// Null names from a response become "", so an item built from a non-null response never
		// holds null names. The setters do not apply this rule.
		actionName = response.getActionName() == null ? "" : response.getActionName();
		playerName = response.getPlayerName() == null ? "" : response.getPlayerName();
		playerinId = response.getPlayerinId();
		playeroutId = response.getPlayeroutId();
		type = response.getType();
	}

	/**
	 * @return the clubid
	 */
	public int getClubid() {
		return clubid;
	}

	/**
	 * @param clubid the clubid to set
	 */
	public void setClubid(int clubid) {
		this.clubid = clubid;
	}

	/**
	 * @return the actionName
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * @param actionName the actionName to set
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	/**
	 * @return the playerName
	 */
	public String getPlayerName() {
		return playerName;
	}

	/**
	 * @param playerName the playerName to set
	 */
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	/**
	 * @return the playerinId
	 */
	public int getPlayerinId() {
		return playerinId;
	}

	/**
	 * @param playerinId the playerinId to set
	 */
	public void setPlayerinId(int playerinId) {
		this.playerinId = playerinId;
	}

	/**
	 * @return the playeroutId
	 */
	public int getPlayeroutId() {
		return playeroutId;
	}

	/**
	 * @param playeroutId the playeroutId to set
	 */
	public void setPlayeroutId(int playeroutId) {
		this.playeroutId = playeroutId;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

}
