package com.renvodex.reyada.engine.caching.database.entities;

/**
 * A club's id, name and logo URL.
 */
public class Club {

	private int club_id;
	private String club_name;
	private String club_logo_url;

	/**
	 * The logo URL stays null.
	 */
	public Club(int club_id, String club_name) {
		this(club_id, club_name, null);
	}

	public Club(int club_id, String club_name, String club_logo_url) {
		this.club_id = club_id;
		this.club_name = club_name;
		this.club_logo_url = club_logo_url;
	}

	/**
	 * @return the club_id
	 */
	public int getClub_id() {
		return club_id;
	}

	/**
	 * @return the club_name
	 */
	public String getClub_name() {
		return club_name;
	}

	/**
	 * @return the club_logo_url
	 */
	public String getClub_logo_url() {
		return club_logo_url;
	}
}
