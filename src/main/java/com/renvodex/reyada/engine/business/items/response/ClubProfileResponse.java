/*
 * Collects what a club profile response carries: the club's identity and descriptive text, image
 * strings, its last and next match, standings paired with their section, and lists of news and
 * videos. Each field has a plain getter and setter, and no field is checked against another. For
 * instance, clubID is not compared with ids inside the matches or the standings. Object fields and
 * lists stay null until set, and clubID reads 0.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class ClubProfileResponse {
	private int clubID;
	private String clubName;
	private String clubLogo;
	private String clubPlayground;
	private String teamImage;
	private String tShirtLogo;
	private String clubBrief;
	private String clubCoach;
	private String clubOfficialWebsite;
	private String clubNickName;
	/**
	 * Single matches reuse the match list item type, so each has the same shape as one row of the
	 * match lists in the other responses.
	 */
	private MatchesListItemResponse lastMatch;
	private MatchesListItemResponse nextMatch;
	/**
	 * The list setters store the reference they receive, so later changes to a passed list show
	 * through these getters.
	 */
	private ArrayList<StandingsWithSectionResponse> standings;
	private ArrayList<NewsDetailsResponse> news;
	private ArrayList<VideosDetailsResponse> videos;

	public int getClubID() {
		return clubID;
	}

	public void setClubID(int clubID) {
		this.clubID = clubID;
	}

	public String getClubName() {
		return clubName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public String getClubLogo() {
		return clubLogo;
	}

	public void setClubLogo(String clubLogo) {
		this.clubLogo = clubLogo;
	}

	public String getClubPlayground() {
		return clubPlayground;
	}

	public void setClubPlayground(String clubPlayground) {
		this.clubPlayground = clubPlayground;
	}

	public String getTeamImage() {
		return teamImage;
	}

	public void setTeamImage(String teamImage) {
		this.teamImage = teamImage;
	}

	/**
	 * The getter is spelled getTShirtLogo but the setter is spelled settShirtLogo, and callers
	 * must use each exact spelling.
	 */
	public String getTShirtLogo() {
		return tShirtLogo;
	}

	public void settShirtLogo(String tShirtLogo) {
		this.tShirtLogo = tShirtLogo;
	}

	public String getClubBrief() {
		return clubBrief;
	}

	public void setClubBrief(String clubBrief) {
		this.clubBrief = clubBrief;
	}

	public String getClubCoach() {
		return clubCoach;
	}

	public void setClubCoach(String clubCoach) {
		this.clubCoach = clubCoach;
	}

	public String getClubOfficialWebsite() {
		return clubOfficialWebsite;
	}

	public void setClubOfficialWebsite(String clubOfficialWebsite) {
		this.clubOfficialWebsite = clubOfficialWebsite;
	}

	public String getClubNickName() {
		return clubNickName;
	}

	public void setClubNickName(String clubNickName) {
		this.clubNickName = clubNickName;
	}

	public MatchesListItemResponse getLastMatch() {
		return lastMatch;
	}

	public void setLastMatch(MatchesListItemResponse lastMatch) {
		this.lastMatch = lastMatch;
	}

	public MatchesListItemResponse getNextMatch() {
		return nextMatch;
	}

	public void setNextMatch(MatchesListItemResponse nextMatch) {
		this.nextMatch = nextMatch;
	}

	public ArrayList<StandingsWithSectionResponse> getStandings() {
		return standings;
	}

	public void setStandings(ArrayList<StandingsWithSectionResponse> standings) {
		this.standings = standings;
	}

	public ArrayList<NewsDetailsResponse> getNews() {
		return news;
	}

	public void setNews(ArrayList<NewsDetailsResponse> news) {
		this.news = news;
	}

	public ArrayList<VideosDetailsResponse> getVideos() {
		return videos;
	}

	public void setVideos(ArrayList<VideosDetailsResponse> videos) {
		this.videos = videos;
	}

}
