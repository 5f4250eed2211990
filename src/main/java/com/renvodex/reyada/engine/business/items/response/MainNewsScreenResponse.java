/*
 * Holds the ordered list of parts; field HomeParts is reached through getHomePart and setHomePart,
 * so bean-style names differ from the field.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class MainNewsScreenResponse {

    private List<MainNewsPartResponse> HomeParts;

    public List<MainNewsPartResponse> getHomePart() {
        return HomeParts;
    }

    public void setHomePart(List<MainNewsPartResponse> homeParts) {
        this.HomeParts = homeParts;
    }
}
