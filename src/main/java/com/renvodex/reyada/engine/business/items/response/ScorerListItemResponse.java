/*
 * Holds one scorer row: player id and picture, AName, goal count, club id, AClubName, ClubLogo and
 * ChampID. Values are stored as given with no range checks, so a negative Goals value is kept.
 */
package com.renvodex.reyada.engine.business.items.response;

public class ScorerListItemResponse {

    private int PlayerId;

    private String AName;

    private String PlayerPicture;

    private int Goals;

    private int ClubId;

    private String AClubName;

    private String ClubLogo;

    /**
     * ChampID defaults to 0 when never set, like the other int fields.
     */
    private int ChampID;
    public int getPlayerId() {
        return PlayerId;
    }

    public void setPlayerId(int playerId) {
        PlayerId = playerId;
    }

    public String getAName() {
        return AName;
    }

    public void setAName(String AName) {
        this.AName = AName;
    }

    public int getGoals() {
        return Goals;
    }

    public void setGoals(int goals) {
        Goals = goals;
    }

    public int getChampID() {
        return ChampID;
    }

    public void setChampID(int champID) {
        ChampID = champID;
    }

    public int getClubId() {
        return ClubId;
    }

    public void setClubId(int clubId) {
        ClubId = clubId;
    }

    public String getAClubName() {
        return AClubName;
    }

    public void setAClubName(String AClubName) {
        this.AClubName = AClubName;
    }

    /**
     * The picture is read and written as PlayerLogo; there is no getPlayerPicture, so bean-based
     * mapping sees a property named playerLogo.
     */
    public String getPlayerLogo() {
        return PlayerPicture;
    }

    public void setPlayerLogo(String playerPicture) {
        PlayerPicture = playerPicture;
    }

    public String getClubLogo() {
        return ClubLogo;
    }

    public void setClubLogo(String ClubLogo) {
        this.ClubLogo = ClubLogo;
    }
}
