/*
 * Holds a list of scorers plus a totalcount int; the count is set on its own and never derived
 * from Scorers.size().
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class ScorersResponse {
    private List<ScorerListItemResponse> Scorers;

    /**
     * Defaults to 0 if never set.
     */
    private int totalcount;


    public List<ScorerListItemResponse> getScorers() {
        return Scorers;
    }

    public void setScorers(List<ScorerListItemResponse> scorers) {
        Scorers = scorers;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
