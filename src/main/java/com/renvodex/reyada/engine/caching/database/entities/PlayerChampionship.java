package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.PlayerChampionshipsResponse;

/**
 * This class represents the championships that a player has played in it. It represents the statistics for that player in that championship
 * 
 */
public class PlayerChampionship 
{
	
	/** Championship ID */
	private int championshipID;
	/** Championship Name */
	private String championshipName;
	/** Player T Shirt Number In The Championship */
	private int playerTShirtNumber;
	/**Player Yellow Cards In The Championship */
	private int playerYellowCardsNumber;
	/**Player Red Cards In The Championship */
	private int playerRedCardsNumber;
	/** Player Goals In The Championship */
	private int playerGoalsNumber;
	/** Player Position In The Championship */
	private String playerPosition;
	
	
	/**
	 * The response must not be null, because every field is read from it with no check. This
	 * differs from Player, which returns early on null.
	 */
	public PlayerChampionship(PlayerChampionshipsResponse championshipResponse)
	{
		this.championshipID=championshipResponse.getChampID();
		this.championshipName=championshipResponse.getChampName();
		this.playerTShirtNumber=championshipResponse.gettShirtNumber();
		this.playerYellowCardsNumber=championshipResponse.getNumOfYellowCards();
		this.playerRedCardsNumber=championshipResponse.getNumOfRedCards();
		this.playerGoalsNumber=championshipResponse.getNumOfGoals();
		// Position is stored as the raw string from the response.
		this.playerPosition=championshipResponse.getPosition();
				
	}
	
	/**
	 * Leaves the ints at 0 and the strings null. The mock in PlayerDetails builds an instance this
	 * way and fills it through setters.
	 */
	public PlayerChampionship()
	{
		
	}
	
	/**
	 * @return the championshipID
	 */
	public int getChampionshipID() {
		return championshipID;
	}
	/**
	 * @param championshipID the championshipID to set
	 */
	public void setChampionshipID(int championshipID) {
		this.championshipID = championshipID;
	}
	/**
	 * @return the championshipName
	 */
	public String getChampionshipName() {
		return championshipName;
	}
	/**
	 * @param championshipName the championshipName to set
	 */
	public void setChampionshipName(String championshipName) {
		this.championshipName = championshipName;
	}
	/**
	 * @return the playerTShirtNumber
	 */
	public int getPlayerTShirtNumber() {
		return playerTShirtNumber;
	}
	/**
	 * @param playerTShirtNumber the playerTShirtNumber to set
	 */
	public void setPlayerTShirtNumber(int playerTShirtNumber) {
		this.playerTShirtNumber = playerTShirtNumber;
	}
	/**
	 * @return the playerYellowCardsNumber
	 */
	public int getPlayerYellowCardsNumber() {
		return playerYellowCardsNumber;
	}
	/**
	 * @param playerYellowCardsNumber the playerYellowCardsNumber to set
	 */
	public void setPlayerYellowCardsNumber(int playerYellowCardsNumber) {
		this.playerYellowCardsNumber = playerYellowCardsNumber;
	}
	/**
	 * @return the playerRedCardsNumber
	 */
	public int getPlayerRedCardsNumber() {
		return playerRedCardsNumber;
	}
	/**
	 * @param playerRedCardsNumber the playerRedCardsNumber to set
	 */
	public void setPlayerRedCardsNumber(int playerRedCardsNumber) {
		this.playerRedCardsNumber = playerRedCardsNumber;
	}
	/**
	 * @return the playerGoalsNumber
	 */
	public int getPlayerGoalsNumber() {
		return playerGoalsNumber;
	}
	/**
	 * @param playerGoalsNumber the playerGoalsNumber to set
	 */
	public void setPlayerGoalsNumber(int playerGoalsNumber) {
		this.playerGoalsNumber = playerGoalsNumber;
	}
	/**
	 * @return the playerPosition
	 */
	public String getPlayerPosition() {
		return playerPosition;
	}
	/**
	 * @param playerPosition the playerPosition to set
	 */
	public void setPlayerPosition(String playerPosition) {
		this.playerPosition = playerPosition;
	}

}
