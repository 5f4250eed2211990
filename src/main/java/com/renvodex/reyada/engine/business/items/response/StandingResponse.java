/*
 * A mutable bean for one row of a standings table: a team's id, name, logo and score, goals for
 * and against, a difference, and counters for played, home, away, wins, draws and losses. Each int
 * defaults to 0 and is only copied in and out by its setter and getter. Nothing here computes one
 * value from another, so the row is only as consistent as the caller that fills it.
 */
package com.renvodex.reyada.engine.business.items.response;

public class StandingResponse {

    private int ID;
    private String AName;
    private int Score;
    private int FGoals;
    private int AGoals;
    /**
     * Stored on its own, not computed from FGoals and AGoals. If a caller sets goals for to 10 and
     * against to 4 but never calls setDiff, getDiff still returns 0.
     */
    private int diff;
    private int Played;
    private int Home;
    private int Away;
    /**
     * Reached through getLoss and setLoss, not through a Losses-named accessor, so searching by
     * the field name will not find its accessors.
     */
    private int Losses;
    private int Draw;
    private int Wins;
    /**
     * Wins1, Wins2, Loss1 and Loss2 are separate counters with no link in this class to Wins or
     * Losses. No sum is checked against those totals.
     */
    private int Wins1;
    private int Wins2;
    private int Loss1;
    private int Loss2;
    private String clubLogo;

    public int getID() {
        return ID;
    }

    /**
     * The lowercase parameter id writes the uppercase ID field, and getID returns it unchanged.
     */
    public void setID(int id) {
        ID = id;
    }

    public String getAName() {
        return AName;
    }

    public void setAName(String AName) {
        this.AName = AName;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public int getFGoals() {
        return FGoals;
    }

    public void setFGoals(int FGoals) {
        this.FGoals = FGoals;
    }

    public int getAGoals() {
        return AGoals;
    }

    public void setAGoals(int AGoals) {
        this.AGoals = AGoals;
    }

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public int getPlayed() {
        return Played;
    }

    public void setPlayed(int played) {
        Played = played;
    }

    public int getHome() {
        return Home;
    }

    public void setHome(int home) {
        Home = home;
    }

    public int getAway() {
        return Away;
    }

    public void setAway(int away) {
        Away = away;
    }

    /**
     * Returns the Losses field. This getter name is the one callers must use to read losses.
     */
    public int getLoss() {
        return Losses;
    }

    public void setLoss(int loss) {
        Losses = loss;
    }

    public int getDraw() {
        return Draw;
    }

    public void setDraw(int draw) {
        Draw = draw;
    }

    public int getWins() {
        return Wins;
    }

    public void setWins(int wins) {
        Wins = wins;
    }

    public int getWins1() {
        return Wins1;
    }

    public void setWins1(int wins1) {
        Wins1 = wins1;
    }

    public int getWins2() {
        return Wins2;
    }

    public void setWins2(int wins2) {
        Wins2 = wins2;
    }

    public int getLoss1() {
        return Loss1;
    }

    public void setLoss1(int loss1) {
        Loss1 = loss1;
    }

    public int getLoss2() {
        return Loss2;
    }

    public void setLoss2(int loss2) {
        Loss2 = loss2;
    }

    public String getClubLogo() {
        return clubLogo;
    }

    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }
}
