/*
 * Holds the list of per-group standings, one GroupStandingsItemResponse per group; the field is
 * package-private and null until set.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class GroupStandingsListResponse {
    ArrayList<GroupStandingsItemResponse> groupstandings;

    public ArrayList<GroupStandingsItemResponse> getGroupstandings() {
        return groupstandings;
    }

    public void setGroupstandings(ArrayList<GroupStandingsItemResponse> groupstandings) {
        this.groupstandings = groupstandings;
    }
}
