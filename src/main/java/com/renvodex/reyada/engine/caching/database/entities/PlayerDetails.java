package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.PlayerChampionshipsResponse;
import com.renvodex.reyada.engine.business.items.response.PlayerProfileResponse;

import java.util.ArrayList;

/**
 * Player Details entity
 *
 */
public class PlayerDetails 
{
	
	/** Player ID */
	private int playerID;
	/** Player Name */
	private String playerName;
	/** Player Age */
	private int playerAge;
	/** Player Birth Date */
	private String playerBirthDate;
	/**Player Nationality*/
	private String playerNationality;
	/**Player NickName */
	private String playerNickname;
	/**Club Name*/
	private String playerClubName;
	/** Club Id*/
	private int playerClubID;
	/**Player Profile Picture URL */
	private String playerPictureURL ;
	/**Player Championships*/
	private ArrayList<PlayerChampionship> playerChampionships;
	
	/**
	 * Create the response object template using the response
	 * @param playerProfileResponse
	 */
	public PlayerDetails(PlayerProfileResponse playerProfileResponse)
	{
		// The response must not be null; there is no early return, unlike Player.
		this.playerID=playerProfileResponse.getId();
		this.playerName=playerProfileResponse.getName();
		// Age is copied separately from birth date, and nothing keeps the two consistent.
		this.playerAge=playerProfileResponse.getAge();
		this.playerBirthDate=playerProfileResponse.getBirthDate();
		this.playerNationality=playerProfileResponse.getNationality();
		this.playerNickname=playerProfileResponse.getNickName();
		this.playerClubName=playerProfileResponse.getClubName();
		this.playerClubID=playerProfileResponse.getClubId();
		// Unlike Player, Section and Source logos, the picture URL is stored as received, without
		// convertHttpToHttps.
		this.playerPictureURL=playerProfileResponse.getProfilePicture();
		// After this constructor the championships list is never null; it is empty when the
		// response has none.
		this.playerChampionships=buildPlayerChampionships(playerProfileResponse.getChampionships());
		
	}
	
	/**
	 * All fields stay at their defaults; playerChampionships is null until setPlayerChampionships
	 * is called.
	 */
	public PlayerDetails()
	{
		
	}
	
	/**
	 * @return the playerID
	 */
	public int getPlayerID() {
		return playerID;
	}
	/**
	 * @param playerID the playerID to set
	 */
	public void setPlayerID(int playerID) {
		this.playerID = playerID;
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
	 * @return the playerAge
	 */
	public int getPlayerAge() {
		return playerAge;
	}
	/**
	 * @param playerAge the playerAge to set
	 */
	public void setPlayerAge(int playerAge) {
		this.playerAge = playerAge;
	}
	/**
	 * @return the playerBirthDate
	 */
	public String getPlayerBirthDate() {
		return playerBirthDate;
	}
	/**
	 * @param playerBirthDate the playerBirthDate to set
	 */
	public void setPlayerBirthDate(String playerBirthDate) {
		this.playerBirthDate = playerBirthDate;
	}
	/**
	 * @return the playerNationality
	 */
	public String getPlayerNationality() {
		return playerNationality;
	}
	/**
	 * @param playerNationality the playerNationality to set
	 */
	public void setPlayerNationality(String playerNationality) {
		this.playerNationality = playerNationality;
	}
	/**
	 * @return the playerNickname
	 */
	public String getPlayerNickname() {
		return playerNickname;
	}
	/**
	 * @param playerNickname the playerNickname to set
	 */
	public void setPlayerNickname(String playerNickname) {
		this.playerNickname = playerNickname;
	}
	/**
	 * @return the playerClubName
	 */
	public String getPlayerClubName() {
		return playerClubName;
	}
	/**
	 * @param playerClubName the playerClubName to set
	 */
	public void setPlayerClubName(String playerClubName) {
		this.playerClubName = playerClubName;
	}
	
	/**
	 * @return the playerClubID
	 */
	public int getPlayerClubID() {
		return playerClubID;
	}

	/**
	 * @param playerClubID the playerClubID to set
	 */
	public void setPlayerClubID(int playerClubID) {
		this.playerClubID = playerClubID;
	}

	/**
	 * @return the playerPictureURL
	 */
	public String getPlayerPictureURL() {
		return playerPictureURL;
	}

	/**
	 * @param playerPictureURL the playerPictureURL to set
	 */
	public void setPlayerPictureURL(String playerPictureURL) {
		this.playerPictureURL = playerPictureURL;
	}

	/**
	 * @return the playerChampionships
	 */
	public ArrayList<PlayerChampionship> getPlayerChampionships() {
		return playerChampionships;
	}

	/**
	 * @param playerChampionships the playerChampionships to set
	 */
	public void setPlayerChampionships(
			ArrayList<PlayerChampionship> playerChampionships) {
		this.playerChampionships = playerChampionships;
	}

	/**
	 * Returns a new list, which is empty for a null or empty input. Entries are converted in
	 * order, one PlayerChampionship per response. Each entry must be non-null, because the
	 * PlayerChampionship constructor reads it directly.
	 */
	private ArrayList<PlayerChampionship> buildPlayerChampionships(ArrayList<PlayerChampionshipsResponse> playerChampionships2) {
		ArrayList<PlayerChampionship> playerChampionships=new ArrayList<PlayerChampionship>();
		if(playerChampionships2==null || playerChampionships2.size()==0)
			return playerChampionships;
		for(int count=0;count<playerChampionships2.size();count++)
		{
			playerChampionships.add(new PlayerChampionship(playerChampionships2.get(count)));
		}
		return playerChampionships;
	}
	
	/** Test method */
	public static PlayerDetails getMockObjectForTesting() {
		// The nickname, club id, picture URL and the championship position are never set here, so
		// they stay null or 0.
		PlayerDetails playerDetails = new PlayerDetails();
		ArrayList<PlayerChampionship> playerChampionships = new ArrayList<PlayerChampionship>();
		PlayerChampionship playerChampionship = new PlayerChampionship();
		playerChampionship.setChampionshipID(12);
		playerChampionship.setChampionshipName("الدورى المصرى");		
		playerChampionship.setPlayerGoalsNumber(3);
		playerChampionship.setPlayerRedCardsNumber(4);
		playerChampionship.setPlayerYellowCardsNumber(5);
		playerChampionship.setPlayerTShirtNumber(22);
		
		
		playerChampionships.add(playerChampionship);
		
		playerDetails.setPlayerID(12);
		playerDetails.setPlayerName("ميدو");
		playerDetails.setPlayerAge(23);
		// Birth date is a plain string that is never parsed, so its format is not checked.
		playerDetails.setPlayerBirthDate("12-12-2012");
		playerDetails.setPlayerNationality("قطر");
		playerDetails.setPlayerClubName("الاهلى");
		
		playerDetails.setPlayerChampionships(playerChampionships);
		
		return playerDetails;
	}

}
