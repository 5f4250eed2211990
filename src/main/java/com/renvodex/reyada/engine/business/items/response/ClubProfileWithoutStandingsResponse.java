package com.renvodex.reyada.engine.business.items.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ClubProfileWithoutStandingsResponse {
    /**
     * An int, so a profile with no ID reads back as 0 rather than as absent.
     */
    @Expose
    private int clubID;

    @Expose
    private String clubName;

    @Expose
    private String clubLogo;

    @Expose
    private String clubPlayground;

    @Expose
    private String teamImage;

    @Expose
    private String tShirtLogo;

    @Expose
    private String clubBrief;

    @Expose
    private String clubCoach;

    @Expose
    private String clubOfficialWebsite;

    @Expose
    private String clubNickName;

    /**
     * Both match fields stay null when the payload omits them, so callers must check them before
     * reading scores or names.
     */
    @Expose
    private MatchesListItemResponse lastMatch;

    @Expose
    private MatchesListItemResponse nextMatch;

    /**
     * Both lists are stored and returned by reference, not copied. They are null rather than empty
     * when never set.
     */
    @Expose
    private ArrayList<NewsDetailsResponse> news;

    @Expose
    private ArrayList<VideosDetailsResponse> videos;

    /**
     * @return The clubID
     */
    public int getClubID() {
        return clubID;
    }

    /**
     * @param clubID The clubID
     */
    public void setClubID(int clubID) {
        this.clubID = clubID;
    }

    /**
     * @return The clubName
     */
    public String getClubName() {
        return clubName;
    }

    /**
     * @param clubName The clubName
     */
    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    /**
     * @return The clubLogo
     */
    public String getClubLogo() {
        return clubLogo;
    }

    /**
     * @param clubLogo The clubLogo
     */
    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }

    /**
     * @return The clubPlayground
     */
    public String getClubPlayground() {
        return clubPlayground;
    }

    /**
     * @param clubPlayground The clubPlayground
     */
    public void setClubPlayground(String clubPlayground) {
        this.clubPlayground = clubPlayground;
    }

    /**
     * @return The teamImage
     */
    public String getTeamImage() {
        return teamImage;
    }

    /**
     * @param teamImage The teamImage
     */
    public void setTeamImage(String teamImage) {
        this.teamImage = teamImage;
    }

    /**
     * @return The tShirtLogo
     */
    public String getTShirtLogo() {
        return tShirtLogo;
    }

    /**
     * @param tShirtLogo The tShirtLogo
     */
    public void settShirtLogo(String tShirtLogo) {
        this.tShirtLogo = tShirtLogo;
    }

    /**
     * @return The clubBrief
     */
    public String getClubBrief() {
        return clubBrief;
    }

    /**
     * @param clubBrief The clubBrief
     */
    public void setClubBrief(String clubBrief) {
        this.clubBrief = clubBrief;
    }

    /**
     * @return The clubCoach
     */
    public String getClubCoach() {
        return clubCoach;
    }

    /**
     * @param clubCoach The clubCoach
     */
    public void setClubCoach(String clubCoach) {
        this.clubCoach = clubCoach;
    }

    /**
     * @return The clubOfficialWebsite
     */
    public String getClubOfficialWebsite() {
        return clubOfficialWebsite;
    }

    /**
     * @param clubOfficialWebsite The clubOfficialWebsite
     */
    public void setClubOfficialWebsite(String clubOfficialWebsite) {
        this.clubOfficialWebsite = clubOfficialWebsite;
    }

    /**
     * @return The clubNickName
     */
    public String getClubNickName() {
        return clubNickName;
    }

    /**
     * @param clubNickName The clubNickName
     */
    public void setClubNickName(String clubNickName) {
        this.clubNickName = clubNickName;
    }

    /**
     * @return The lastMatch
     */
    public MatchesListItemResponse getLastMatch() {
        return lastMatch;
    }

    /**
     * @param lastMatch The lastMatch
     */
    public void setLastMatch(MatchesListItemResponse lastMatch) {
        this.lastMatch = lastMatch;
    }

    /**
     * @return The nextMatch
     */
    public MatchesListItemResponse getNextMatch() {
        return nextMatch;
    }

    /**
     * @param nextMatch The nextMatch
     */
    public void setNextMatch(MatchesListItemResponse nextMatch) {
        this.nextMatch = nextMatch;
    }

    /**
     * @return The news
     */
    public ArrayList<NewsDetailsResponse> getNews() {
        return news;
    }

    /**
     * @param news The news
     */
    public void setNews(ArrayList<NewsDetailsResponse> news) {
        this.news = news;
    }

    /**
     * @return The videos
     */
    public ArrayList<VideosDetailsResponse> getVideos() {
        return videos;
    }

    /**
     * @param videos The videos
     */
    public void setVideos(ArrayList<VideosDetailsResponse> videos) {
        this.videos = videos;
    }

}
