/*
 * Holds one match's data as flat fields: identifiers, date and time strings, names and logos for
 * two clubs and a championship, three pairs of int scores, status fields, coach names, channels
 * and counters. Each accessor reads or writes one field directly with no checks or conversion, so
 * any value passed in, including null or a negative number, is stored as given. Unset int fields
 * read as 0, String fields as null and isLive as false, so a score of 0 cannot be told apart from
 * a score never set.
 */
package com.renvodex.reyada.engine.business.items.response;

public class MatchesListItemResponse {
    private int ID;

    /**
     * Time, Date, FormattedDate and StartTime are separate strings; no code here derives one from
     * another or checks their format.
     */
    private String Time;

    private String Date;

    private String ChampName;

    private String FClubName;

    private String SClubName;

    /**
     * channels is a single String, not a list.
     */
    private String channels;

    /**
     * Result, pen and live scores are kept as independent pairs; setting one pair leaves the
     * others as they were.
     */
    private int FClubScoreResult;

    private int SClubScoreResult;

    private int FClubScorePen;

    private int SClubScorePen;

    /**
     * MatchStatus and statusId are both kept and are not synced: setting one never changes the
     * other.
     */
    private String MatchStatus;

    private int FClubScoreLive;

    private int SClubScoreLive;

    /**
     * Champid, club1Id and club2Id are ints separate from the name and logo strings; nothing
     * checks that they agree.
     */
    private int Champid;

    private int club1Id;

    private int club2Id;

    private int statusId;

    private String Place;

    /**
     * Logos are held as strings; nothing here loads or checks them.
     */
    private String FClubLogo;

    private String SClubLogo;

    private String ChampLogo;

    /**
     * Coach names are plain strings, null until set.
     */
    private String FACoachName;

    private String SACoachName;

    /**
     * The getter is isLive() and the setter setLive, so bean tools see a property named live
     * rather than isLive.
     */
    private boolean isLive;

    private String FormattedDate;

    /**
     * Both counts are plain stored ints set from outside; no code here counts matches.
     */
    private int NumOfLiveMatches;

    private int ChampionshipsNumOfMatches;

    private String StartTime;

    /**
     * sectionID is an int, unlike the String ChampId in NewsSection.
     */
    private int sectionID;

    public String getFACoachName() {
        return FACoachName;
    }

    public void setFACoachName(String FACoachName) {
        this.FACoachName = FACoachName;
    }

    public String getSACoachName() {
        return SACoachName;
    }

    public void setSACoachName(String SACoachName) {
        this.SACoachName = SACoachName;
    }

    public int getID() {
        return ID;
    }

    /**
     * Parameter iD differs from field ID only in case, so the assignment needs no this.
     */
    public void setID(int iD) {
        ID = iD;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getDate() {
        return Date;
    }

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

    public String getFClubLogo() {
        return FClubLogo;
    }

    public void setFClubLogo(String fClubLogo) {
        FClubLogo = fClubLogo;
    }

    public String getSClubLogo() {
        return SClubLogo;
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

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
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

    public void setNumOfLiveMatches(int numOfLiveMatches) {
        NumOfLiveMatches = numOfLiveMatches;
    }

    public int getChampionshipsNumOfMatches() {
        return ChampionshipsNumOfMatches;
    }

    /**
     * The parameter name numOfMatches differs from the property; the value still lands in
     * ChampionshipsNumOfMatches.
     */
    public void setChampionshipsNumOfMatches(int numOfMatches) {
        ChampionshipsNumOfMatches = numOfMatches;
    }

    public String getStartTime() {
        return StartTime;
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
