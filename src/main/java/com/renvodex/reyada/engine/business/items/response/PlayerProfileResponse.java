/*
 * Read-only player profile whose fields no code in this class assigns. Ints stay 0 and references
 * stay null until filled elsewhere.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

/**
 * Player profile: identity fields, club and the championships played in.
 */
public class PlayerProfileResponse {
	private int id;
	private String name;
	private int age;
	private String birthDate;
	private String nationality;
	private String nickName;
	private String clubName;
	private int clubId;
	private String profilePicture;
	/**
	 * May be null. getChampionships returns this same list, so a change made by one caller is seen
	 * by every later reader.
	 */
	private ArrayList<PlayerChampionshipsResponse> championships;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getAge() {
		return age;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getNationality() {
		return nationality;
	}

	public String getNickName() {
		return nickName;
	}

	public String getClubName() {
		return clubName;
	}

	public int getClubId() {
		return clubId;
	}

	public String getProfilePicture() {
		return profilePicture;
	}

	public ArrayList<PlayerChampionshipsResponse> getChampionships() {
		return championships;
	}
}
