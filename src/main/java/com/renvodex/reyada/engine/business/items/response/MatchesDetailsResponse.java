/*
 * Gathers one match's detail data: a MatchesListItemResponse summary, four separate
 * TeamLineUpsResponse lists (teamA and teamB lineups and subs), a list of timed actions and a live
 * comment string. Every accessor stores or returns the reference it is given, so the lists are
 * shared with the caller, not copied. Fields left unset stay null.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class MatchesDetailsResponse {

    /**
     * Reuses the list item type, so the summary carries the same fields as an entry in a match
     * list.
     */
    private MatchesListItemResponse info;
    private ArrayList<TeamLineUpsResponse> teamAlineUps;
    private ArrayList<TeamLineUpsResponse> teamBlineUps;
    private ArrayList<TeamLineUpsResponse> teamASubs;
    private ArrayList<TeamLineUpsResponse> teamBSubs;
    /**
     * Reached only through getActions and setActions, whose names differ from the field's.
     */
    private ArrayList<ActionTimeItemResponse> match_actions;
    /**
     * Capitalized field; setMatchLiveComment assigns it without this because the parameter name
     * differs in case.
     */
    private String MatchLiveComment;

    public MatchesListItemResponse getInfo() {
        return info;
    }

    public void setInfo(MatchesListItemResponse info) {
        this.info = info;
    }

    public ArrayList<ActionTimeItemResponse> getActions() {
        return match_actions;
    }

    public void setActions(ArrayList<ActionTimeItemResponse> match_actions) {
        this.match_actions = match_actions;
    }

    public ArrayList<TeamLineUpsResponse> getTeamAlineUps() {
        return teamAlineUps;
    }

    public void setTeamAlineUps(ArrayList<TeamLineUpsResponse> teamAlineUps) {
        this.teamAlineUps = teamAlineUps;
    }

    public ArrayList<TeamLineUpsResponse> getTeamBlineUps() {
        return teamBlineUps;
    }

    public void setTeamBlineUps(ArrayList<TeamLineUpsResponse> teamBlineUps) {
        this.teamBlineUps = teamBlineUps;
    }

    public ArrayList<TeamLineUpsResponse> getTeamASubs() {
        return teamASubs;
    }

    public void setTeamASubs(ArrayList<TeamLineUpsResponse> teamASubs) {
        this.teamASubs = teamASubs;
    }

    public ArrayList<TeamLineUpsResponse> getTeamBSubs() {
        return teamBSubs;
    }

    public void setTeamBSubs(ArrayList<TeamLineUpsResponse> teamBSubs) {
        this.teamBSubs = teamBSubs;
    }

    public String getMatchLiveComment() {
        return MatchLiveComment;
    }

    public void setMatchLiveComment(String matchLiveComment) {
        MatchLiveComment = matchLiveComment;
    }
}
