/*
 * Turns a championship-matches response into a list of Matches entities, wrapping each response
 * item in order through buildChampMatchesItemFromResponse.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ChampMatchesItemsResponse;
import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;

import java.util.ArrayList;

public class ChampMatchesItems {

    private ArrayList<Matches> matches;

    /**
     * A null response returns early and leaves matches null; a response whose match list is null
     * gets an empty list instead.
     */
    public ChampMatchesItems(ChampMatchesItemsResponse champMatchesItems) {
        if (champMatchesItems == null)
            return;

        buildChampMatchesItemFromResponse(champMatchesItems.getMatches());
    }

    private void buildChampMatchesItemFromResponse(ArrayList<MatchesListItemResponse> matchesList) {
        if(matchesList == null) {
            matches = new ArrayList<>();
            return;
        }

        int count = matchesList.size();

        // Sized to the response count, so three items give capacity three and no regrowth.
        matches = new ArrayList<>(count);

        for(int m = 0; m < count; m++) {
            matches.add(new Matches(matchesList.get(m)));
        }

    }

    public ArrayList<Matches> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<Matches> matches) {
        this.matches = matches;
    }

}
