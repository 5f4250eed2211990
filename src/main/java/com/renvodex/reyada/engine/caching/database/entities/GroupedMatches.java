/*
 * Holds a named group of Matches, built either from an existing list or from a
 * GroupedMatchesResponse whose match items are each converted to a Matches entity in order.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.GroupedMatchesResponse;
import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;

import java.util.ArrayList;
import java.util.List;

public class GroupedMatches {

    private String groupName;

    private ArrayList<Matches> groupMatches;

    /**
     * Keeps the given list reference as is, so later changes to that list show up here; null is
     * accepted.
     */
    public GroupedMatches(String groupName, ArrayList<Matches> groupMatches) {
        this.groupName = groupName;
        this.groupMatches = groupMatches;
    }

    public GroupedMatches(GroupedMatchesResponse groupedMatchesResponse) {

        // A null response leaves both fields null, unlike a null match list, which yields an empty
        // list.
        if (groupedMatchesResponse == null)
            return;

        this.groupName = groupedMatchesResponse.getGroupName();

        buildGroupMatches(groupedMatchesResponse.getMatches());

    }

    private void buildGroupMatches(List<MatchesListItemResponse> matchesResponseList) {
        if (matchesResponseList == null) {
            this.groupMatches = new ArrayList<>(0);
            return;
        }

        int count = matchesResponseList.size();

        // Capacity equals the response size, so five items fill the list without regrowth.
        this.groupMatches = new ArrayList<>(count);

        for (int m = 0; m < count; m++) {
            this.groupMatches.add(new Matches(matchesResponseList.get(m)));
        }

    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<Matches> getGroupMatches() {
        return groupMatches;
    }

    public void setGroupMatches(ArrayList<Matches> groupMatches) {
        this.groupMatches = groupMatches;
    }


}
