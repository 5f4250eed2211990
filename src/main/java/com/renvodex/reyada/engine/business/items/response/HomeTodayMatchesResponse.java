/*
 * Carries one list of match items; the getter returns the stored list itself, so callers that
 * change it change this object.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class HomeTodayMatchesResponse {
    private ArrayList<MatchesListItemResponse> matches;

    public ArrayList<MatchesListItemResponse> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<MatchesListItemResponse> matches) {
        this.matches = matches;
    }
}
