/*
 * Pairs one group name with that group's standings rows; both are plain stored references that
 * default to null until set.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class GroupStandingsItemResponse
{
    /**
     * Named with a capital letter, unlike the other field.
     */
    private String GroupName;

    private ArrayList<StandingResponse> standings;

    public String getGroupName ()
    {
        return GroupName;
    }

    public void setGroupName (String GroupName)
    {
        this.GroupName = GroupName;
    }

    public ArrayList<StandingResponse> getStandings() {
        return standings;
    }

    public void setStandings(ArrayList<StandingResponse> standings) {
        this.standings = standings;
    }
}
