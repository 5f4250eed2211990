/*
 * Holds one match as copied from a list-item response: scores, club and championship data, logos,
 * coaches and counts. The response constructor copies each field once and runs the two club logo
 * URLs through UIUtilities.convertHttpToHttps. The id constructor sets only the ID. Time, Date and
 * StartTime are kept exactly as given and are shifted into the current time zone on every read.
 * Each of those getters asks Globals for the zone, falls back to a fixed offset when the lookup
 * fails, and builds a fresh TimeZoneMatchesManager for the conversion. getUTCDate is the one way
 * to read Date unshifted.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.utilities.TimeZoneMatchesManager;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class Matches{
	
		
	private int ID;
	/**
	 * Stored exactly as set or copied. getTime returns a shifted copy and leaves this value
	 * unchanged, so repeated reads never shift it twice.
	 */
	private String Time;
	private String Date;
	private String ChampName;
	private String FClubName;
	private String SClubName;
	private int FClubScoreResult;
	private int SClubScoreResult;
	private int FClubScorePen;
	private int SClubScorePen;
	private String MatchStatus;
	private int FClubScoreLive;
	private int SClubScoreLive;
	private int Champid;
	private int club1Id;
	private int club2Id;
	private int statusId;
	private String Place;
	/**
	 * Club logo URLs are converted in the response constructor and again in their getters, so a
	 * URL stored through a setter is still converted when read.
	 */
	private String FClubLogo;
	private String SClubLogo;
	private String ChampLogo;
	private String FACoachName;
	private String SACoachName;
	private boolean isLive;
	private String FormattedDate;
	private int NumOfLiveMatches;
	private int ChampionshipsNumOfMatches;

	private String StartTime;

	private String channels;

	private int sectionID;


		
	/**
	 * When listItem is null the constructor returns at once and every field keeps its Java default
	 * of 0, false or null, so getters such as getChampName then return null.
	 */
	public Matches(MatchesListItemResponse listItem) {
		
		
		if (listItem == null)
		return;
		
		ID 						 	    = listItem.getID			   	    ();
		Time 						    = listItem.getTime 			    ();
		Date						    = listItem.getDate             ();
		ChampName                   = listItem.getChampName        ();
		FClubName                   = listItem.getFClubName        ();
		SClubName                   = listItem.getSClubName        ();
		FClubScoreResult            = listItem.getFClubScoreResult ();
		SClubScoreResult            = listItem.getSClubScoreResult ();
		FClubScorePen               = listItem.getFClubScorePen    ();
		SClubScorePen               = listItem.getSClubScorePen    ();
		MatchStatus                 = listItem.getMatchStatus      ();
		FClubScoreLive              = listItem.getFClubScoreLive   ();
		SClubScoreLive              = listItem.getSClubScoreLive   ();
		Champid                     = listItem.getChampid          ();
		club1Id                     = listItem.getClub1Id          ();
		club2Id                     = listItem.getClub2Id          ();
		statusId                    = listItem.getStatusId         ();
		Place                       = listItem.getPlace            ();
		// Both club logo URLs get convertHttpToHttps here. ChampLogo, a few lines below, is copied
		// as is, and its getter does not convert it either.
		FClubLogo                   = UIUtilities.convertHttpToHttps (listItem.getFClubLogo         ());
		SClubLogo                   = UIUtilities.convertHttpToHttps (listItem.getSClubLogo         ());		
		ChampLogo                   = listItem.getChampLogo        ();
		FACoachName                 = listItem.getFACoachName      ();
		SACoachName                 = listItem.getSACoachName      ();
		isLive                      = listItem.isLive         	   ();
		FormattedDate 				= listItem.getFormattedDate    ();
		NumOfLiveMatches       		= listItem.getNumOfLiveMatches ();
		ChampionshipsNumOfMatches	= listItem.getChampionshipsNumOfMatches ();
		StartTime					= listItem.getStartTime		   ();
		channels					= listItem.getChannels		   ();
		sectionID					= listItem.getSectionID		   ();

	}

	/**
	 * Only ID is set; every other field keeps its Java default of 0, false or null.
	 */
	public Matches(int id){
		ID = id;
	}

	
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getTime() {
		// This offset string is kept when the lookup below throws. If the lookup returns normally,
		// its value replaces this one, even when that value is null.
		String tz = "+03:00";
		// A NullPointerException from anywhere in the chain is caught and the default stays in
		// place, for instance when Globals.getInstance() or getTimeZone() returns null.
		try {
			tz  = Globals.getInstance().getTimeZone().getTimezone();
		} catch (NullPointerException e) {
			// keep the default offset when no time zone is set
		}

		// A new manager is built on each call, so a zone change in Globals takes effect on the
		// next read without touching the stored fields.
		TimeZoneMatchesManager timeZoneMatchesManager = new TimeZoneMatchesManager(tz);

		return timeZoneMatchesManager.shiftMatchTime(Time);
	}
	public void setTime(String time) {
		Time = time;
	}


	public String getDate() {
		// Same lookup and fallback as getTime; only the manager method differs, and it converts
		// the stored Date.
		String tz = "+03:00";
		try {
			tz  = Globals.getInstance().getTimeZone().getTimezone();}
		catch (NullPointerException e) {
			// keep the default offset when no time zone is set
		}

		TimeZoneMatchesManager timeZoneMatchesManager = new TimeZoneMatchesManager(tz);

		return timeZoneMatchesManager.shiftMatchDate(Date);
	}

	/**
	 * Returns the stored Date with no time-zone shift, unlike getDate.
	 */
	public String getUTCDate() {return Date;}

	public void setDate(String date) {
		Date = date;
	}
	public String getChampName() {
		return ChampName;
	}
	public void setChampName(String champName) {
		ChampName = champName;
	}
	public String getFClubName() {
		return FClubName;
	}
	public void setFClubName(String fClubName) {
		FClubName = fClubName;
	}
	public String getSClubName() {
		return SClubName;
	}
	public void setSClubName(String sClubName) {
		SClubName = sClubName;
	}
	public int getFClubScoreResult() {
		return FClubScoreResult;
	}
	public void setFClubScoreResult(int fClubScoreResult) {
		FClubScoreResult = fClubScoreResult;
	}
	public int getSClubScoreResult() {
		return SClubScoreResult;
	}
	public void setSClubScoreResult(int sClubScoreResult) {
		SClubScoreResult = sClubScoreResult;
	}
	public int getFClubScorePen() {
		return FClubScorePen;
	}
	public void setFClubScorePen(int fClubScorePen) {
		FClubScorePen = fClubScorePen;
	}
	public int getSClubScorePen() {
		return SClubScorePen;
	}
	public void setSClubScorePen(int sClubScorePen) {
		SClubScorePen = sClubScorePen;
	}
	public String getMatchStatus() {
		return MatchStatus;
	}
	public void setMatchStatus(String matchStatus) {
		MatchStatus = matchStatus;
	}
	public int getFClubScoreLive() {
		return FClubScoreLive;
	}
	public void setFClubScoreLive(int fClubScoreLive) {
		FClubScoreLive = fClubScoreLive;
	}
	public int getSClubScoreLive() {
		return SClubScoreLive;
	}
	public void setSClubScoreLive(int sClubScoreLive) {
		SClubScoreLive = sClubScoreLive;
	}
	public int getChampid() {
		return Champid;
	}
	public void setChampid(int champid) {
		Champid = champid;
	}
	public int getClub1Id() {
		return club1Id;
	}
	public void setClub1Id(int club1Id) {
		this.club1Id = club1Id;
	}
	public int getClub2Id() {
		return club2Id;
	}
	public void setClub2Id(int club2Id) {
		this.club2Id = club2Id;
	}
	public int getStatusId() {
		return statusId;
	}
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}
	public String getPlace() {
		return Place;
	}
	public void setPlace(String place) {
		Place = place;
	}
	/**
	 * The conversion runs on every read, so the field may still hold the exact value passed to
	 * setFClubLogo.
	 */
	public String getFClubLogo() {
		return UIUtilities.convertHttpToHttps(FClubLogo);
	}
	public void setFClubLogo(String fClubLogo) {
		FClubLogo = fClubLogo;
	}
	public String getSClubLogo() {
		return UIUtilities.convertHttpToHttps(SClubLogo);
	}
	public void setSClubLogo(String sClubLogo) {
		SClubLogo = sClubLogo;
	}
	public String getChampLogo() {
		return ChampLogo;
	}
	public void setChampLogo(String champLogo) {
		ChampLogo = champLogo;
	}
	public String getFACoachName() {
		return FACoachName;
	}
	public void setFACoachName(String fACoachName) {
		FACoachName = fACoachName;
	}
	public String getSACoachName() {
		return SACoachName;
	}
	public void setSACoachName(String sACoachName) {
		SACoachName = sACoachName;
	}
	public boolean isLive() {
		return isLive;
	}
	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}
	public String getFormattedDate() {
		return FormattedDate;
	}
	public void setFormattedDate(String formattedDate) {
		FormattedDate = formattedDate;
	}

	public int getNumOfLiveMatches() {
		return NumOfLiveMatches;
	}

	public void setNumOfLiveMatches(int NumOfLiveMatches) {
		this.NumOfLiveMatches = NumOfLiveMatches;
	}
	
	public int getChampionshipsNumOfMatches() {
		return ChampionshipsNumOfMatches;
	}

	public void setChampionshipsNumOfMatches(int ChampionshipsNumOfMatches) {
		this.ChampionshipsNumOfMatches = ChampionshipsNumOfMatches;
	}

	/**
	 * Same fallback as getTime. The stored StartTime is converted on every read.
	 */
	public String getStartTime() {
		String tz = "+03:00";
		try {
			tz  = Globals.getInstance().getTimeZone().getTimezone();
		} catch (NullPointerException e) {
			// keep the default offset when no time zone is set
		}

		TimeZoneMatchesManager timeZoneMatchesManager = new TimeZoneMatchesManager(tz);
		// Uses shiftMatchStartTime, a conversion separate from the shiftMatchTime call that
		// getTime applies to Time.
		return timeZoneMatchesManager.shiftMatchStartTime(StartTime);
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public String getChannels() {
		return channels;
	}

	public void setChannels(String channels) {
		this.channels = channels;
	}

	public int getSectionID() {
		return sectionID;
	}

	public void setSectionID(int sectionID) {
		this.sectionID = sectionID;
	}
}
