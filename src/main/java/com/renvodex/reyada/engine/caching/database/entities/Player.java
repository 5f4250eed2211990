package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ScorerListItemResponse;
import com.renvodex.reyada.ui.utilities.UIUtilities;

/**
 * One player entry from a scorer list, with the player's goal count and club.
 */
public class Player {

	
	private int player_id;
	private String player_name;
	private int player_num_of_goals;

	private int champ_id;
	private String player_logo_url;
	
	private Club player_club;

	/**
	 * A null response leaves all fields at their defaults, with player_club null.
	 */
	public Player(ScorerListItemResponse playerResponse) {
		if(playerResponse==null)
			return;
		
		this.player_id=playerResponse.getPlayerId();
		this.player_name=playerResponse.getAName();
		this.player_num_of_goals=playerResponse.getGoals();
		this.champ_id=playerResponse.getChampID();
		// The logo URL goes through UIUtilities.convertHttpToHttps before it is stored.
		this.player_logo_url=UIUtilities.convertHttpToHttps( playerResponse.getPlayerLogo());
		// The club is built only from the response's club id and its club name.
		this.player_club=new Club(playerResponse.getClubId(),playerResponse.getAClubName());
		
	}

	/**
	 * @return the player_id
	 */
	public int getPlayer_id() {
		return player_id;
	}

	/**
	 * @param player_id
	 *            the player_id to set
	 */
	public void setPlayer_id(int player_id) {
		this.player_id = player_id;
	}

	/**
	 * @return the player_name
	 */
	public String getPlayer_name() {
		return player_name;
	}

	/**
	 * @param player_name
	 *            the player_name to set
	 */
	public void setPlayer_name(String player_name) {
		this.player_name = player_name;
	}

	/**
	 * @return the player_num_of_goals
	 */
	public int getPlayer_num_of_goals() {
		return player_num_of_goals;
	}

	/**
	 * @param player_num_of_goals
	 *            the player_num_of_goals to set
	 */
	public void setPlayer_num_of_goals(int player_num_of_goals) {
		this.player_num_of_goals = player_num_of_goals;
	}

	/**
	 * @return the champ_id
	 */
	public int getChamp_id() {
		return champ_id;
	}

	/**
	 * @param champ_id
	 *            the champ_id to set
	 */
	public void setChamp_id(int champ_id) {
		this.champ_id = champ_id;
	}

	/**
	 * @return the player_logo_url
	 */
	public String getPlayer_logo_url() {
		return player_logo_url;
	}

	/**
	 * @param player_logo_url
	 *            the player_logo_url to set
	 */
	public void setPlayer_logo_url(String player_logo_url) {
		this.player_logo_url = player_logo_url;
	}

	/**
	 * @return the player_club
	 */
	public Club getPlayer_club() {
		return player_club;
	}

	/**
	 * @param player_club the player_club to set
	 */
	public void setPlayer_club(Club player_club) {
		this.player_club = player_club;
	}

}
