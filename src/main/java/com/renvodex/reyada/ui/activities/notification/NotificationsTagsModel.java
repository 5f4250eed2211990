/*
 * Holds one list of tag strings, null until setTags stores one; the getter returns that same list.
 */
package com.renvodex.reyada.ui.activities.notification;

import java.util.ArrayList;

/**
 * The stored list of notification tags.
 */
public class NotificationsTagsModel {

    private ArrayList<String> tags;

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}
