/*
 * Wraps a single ChampMatchesItemsResponse, reached through getItems and setItems; it is null
 * until set.
 */
package com.renvodex.reyada.engine.business.items.response;

public class MatchesInDateResponse {
    private ChampMatchesItemsResponse items;

    public ChampMatchesItemsResponse getItems() {
        return items;
    }

    public void setItems(ChampMatchesItemsResponse items) {
        this.items = items;
    }
}
