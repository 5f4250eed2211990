/*
 * Converts a group-standings response into a group name plus a list of Standings entities, one per
 * response row in order.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.GroupStandingsItemResponse;
import com.renvodex.reyada.engine.business.items.response.StandingResponse;

import java.util.ArrayList;

public class GroupStandings {

    private String groupName;

    private ArrayList<Standings> standings;

    public GroupStandings(GroupStandingsItemResponse groupStandingsItem) {
        // A null response returns early, leaving groupName and standings null.
        if (groupStandingsItem == null)
            return;

        this.groupName = groupStandingsItem.getGroupName();
        buildStandingList(groupStandingsItem.getStandings());
    }

    private void buildStandingList(ArrayList<StandingResponse> standingsList){
        // A null row list becomes an empty list, so an object built from a non-null response
        // always has non-null standings; two rows give a list of size two.
        if(standingsList == null){
            this.standings = new ArrayList<>(0);
            return;
        }

        int count = standingsList.size();

        this.standings = new ArrayList<>(count);

        for(int s = 0; s < count; s++){
            this.standings.add(new Standings(standingsList.get(s)));
        }

    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<Standings> getStandings() {
        return standings;
    }

    public void setStandings(ArrayList<Standings> standings) {
        this.standings = standings;
    }

}
