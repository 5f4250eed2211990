/*
 * Groups match items under one group name; the capitalized fields are stored and returned as
 * given, and the list is kept by reference, not copied.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class GroupedMatchesResponse {
    private String GroupName;

    private List<MatchesListItemResponse> Matches;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public List<MatchesListItemResponse> getMatches() {
        return Matches;
    }

    public void setMatches(List<MatchesListItemResponse> Matches) {
        this.Matches = Matches;
    }
}
