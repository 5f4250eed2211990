/*
 * A value holder with only final fields. The constructor stores each argument unchanged, with no
 * checks or conversion, so null strings pass through. Each getter returns its field as stored.
 */
package com.renvodex.reyada.ui.items;

/**
 * One row of a pinned standings list: a group title row (view type 1) or a club row (view type
 * 0). All counts are held as display strings.
 */
public class GroupItem {

    private final int viewType;
    private final int clubID;
    private final String title;
    private final String imageUrl;
    private final String rank;
    private final String score;
    private final String forGoals;
    private final String againstGoals;
    private final String goalDiff;
    private final String home;
    private final String away;
    private final String loss;
    private final String draw;
    private final String wins;
    private final String wins1;
    private final String wins2;
    private final String loss1;
    private final String loss2;
    private final String played;
    private final boolean isStanding;
    private final int sectionPosition;
    private final int listPosition;

    /**
     * Arguments 3 to 19 are all Strings taken by position. A swapped pair still compiles, and the
     * wrong getter then returns the value.
     */
    public GroupItem(int viewType, int clubID, String title, String imageUrl, String rank, String score,
                     String forGoals, String againstGoals, String goalDiff, String home, String away,
                     String loss, String draw, String wins, String wins1, String wins2, String loss1,
                     String loss2, String played, boolean isStanding, int sectionPosition, int listPosition) {
        this.viewType = viewType;
        this.clubID = clubID;
        this.title = title;
        this.imageUrl = imageUrl;
        this.rank = rank;
        this.score = score;
        this.forGoals = forGoals;
        this.againstGoals = againstGoals;
        this.goalDiff = goalDiff;
        this.home = home;
        this.away = away;
        this.loss = loss;
        this.draw = draw;
        this.wins = wins;
        this.wins1 = wins1;
        this.wins2 = wins2;
        this.loss1 = loss1;
        this.loss2 = loss2;
        this.played = played;
        this.isStanding = isStanding;
        this.sectionPosition = sectionPosition;
        this.listPosition = listPosition;
    }

    /**
     * Any int is stored. The 1 for a title row and the 0 for a club row are not checked here.
     */
    public int getViewType() {
        return viewType;
    }

    public int getClubID() {
        return clubID;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getForGoals() {
        return forGoals;
    }

    public String getAgainstGoals() {
        return againstGoals;
    }

    /**
     * goalDiff is kept as given and not derived from forGoals and againstGoals. For example, "5",
     * "2" and "1" are stored as they are, even though 5 - 2 is 3.
     */
    public String getGoalDiff() {
        return goalDiff;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getLoss() {
        return loss;
    }

    public String getDraw() {
        return draw;
    }

    public String getWins() {
        return wins;
    }

    public String getPlayed() {
        return played;
    }
}
