/*
 * Builds a club profile entity from a ClubProfileResponse, copying the scalar club details and
 * converting the nested last and next match, standings, news and videos into their entity types.
 * Each list comes from its own helper that returns a fresh, possibly empty list, so right after
 * construction the three list fields are never null. The @Expose marks only matter to a Gson
 * instance configured to require them; there, every field except standings is serialized.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.google.gson.annotations.Expose;
import com.renvodex.reyada.engine.business.items.response.ClubProfileResponse;
import com.renvodex.reyada.engine.business.items.response.NewsDetailsResponse;
import com.renvodex.reyada.engine.business.items.response.StandingsWithSectionResponse;
import com.renvodex.reyada.engine.business.items.response.VideosDetailsResponse;

import java.util.ArrayList;

public class ClubProfile {
    @Expose
    private int clubID;
    @Expose
    private String clubName;
    @Expose
    private String clubPlayground;
    @Expose
    private String clubLogo;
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
    @Expose
    private Matches lastMatch;
    @Expose
    private Matches nextMatch;
    private ArrayList<StandingsWithSection> standings;
    @Expose
    private ArrayList<News> news;
    @Expose
    private ArrayList<Videos> videos;

    /**
     * clubDetails is dereferenced at once, so a null argument throws NullPointerException; callers
     * must pass a response.
     */
    public ClubProfile(ClubProfileResponse clubDetails) {
        this.clubID = clubDetails.getClubID();
        this.clubName = clubDetails.getClubName();
        this.clubPlayground = clubDetails.getClubPlayground();
        this.clubLogo = clubDetails.getClubLogo();
        this.teamImage = clubDetails.getTeamImage();
        this.tShirtLogo = clubDetails.getTShirtLogo();
        this.clubBrief = clubDetails.getClubBrief();
        this.clubCoach = clubDetails.getClubCoach();
        this.clubOfficialWebsite = clubDetails.getClubOfficialWebsite();
        this.clubNickName = clubDetails.getClubNickName();
        // Absent last or next matches stay null rather than becoming empty Matches objects, so
        // readers of getLastMatch and getNextMatch must check for null.
        this.lastMatch = clubDetails.getLastMatch() != null ? new Matches(clubDetails.getLastMatch()) : null;
        this.nextMatch = clubDetails.getNextMatch() != null ? new Matches(clubDetails.getNextMatch()) : null;
        this.standings = buildStanding(clubDetails.getStandings());
        this.news = buildNews(clubDetails.getNews());
        this.videos = buildVideos(clubDetails.getVideos());
    }

    /**
     * Wraps each standings response in a StandingsWithSection in order; null input yields an empty
     * list, and two sections yield a list of size 2.
     */
    private ArrayList<StandingsWithSection> buildStanding(ArrayList<StandingsWithSectionResponse> standingsResponse) {

        ArrayList<StandingsWithSection> standingsWithSections = new ArrayList<>();

        if (standingsResponse != null) {

            for (int i = 0; i < standingsResponse.size(); i++) {
                standingsWithSections.add(new StandingsWithSection(standingsResponse.get(i)));
            }
        }

        return standingsWithSections;

    }

    /**
     * Same pattern as buildStanding: one News per NewsDetailsResponse, in order, and an empty list
     * for null input.
     */
    private ArrayList<News> buildNews(ArrayList<NewsDetailsResponse> newsDetails) {

        ArrayList<News> newsList = new ArrayList<>();

        if (newsDetails != null) {

            for (int i = 0; i < newsDetails.size(); i++) {
                newsList.add(new News(newsDetails.get(i)));
            }
        }

        return newsList;

    }

    /**
     * Same pattern for videos: one Videos per VideosDetailsResponse, in order, and an empty list
     * for null input.
     */
    private ArrayList<Videos> buildVideos(ArrayList<VideosDetailsResponse> videosDetails) {

        ArrayList<Videos> videosList = new ArrayList<>();

        if (videosDetails != null) {

            for (int i = 0; i < videosDetails.size(); i++) {
                videosList.add(new Videos(videosDetails.get(i)));
            }
        }

        return videosList;

    }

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

    public String gettShirtLogo() {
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

    public Matches getLastMatch() {
        return lastMatch;
    }

    public void setLastMatch(Matches lastMatch) {
        this.lastMatch = lastMatch;
    }

    public Matches getNextMatch() {
        return nextMatch;
    }

    public void setNextMatch(Matches nextMatch) {
        this.nextMatch = nextMatch;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * profile.
     */
    public ArrayList<StandingsWithSection> getStandings() {
        return standings;
    }

    /**
     * Setters accept null, so the non-null guarantee from the constructor holds only until a
     * setter replaces a list.
     */
    public void setStandings(ArrayList<StandingsWithSection> standings) {
        this.standings = standings;
    }

    public ArrayList<News> getNews() {
        return news;
    }

    public void setNews(ArrayList<News> news) {
        this.news = news;
    }

    public ArrayList<Videos> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<Videos> videos) {
        this.videos = videos;
    }
}
