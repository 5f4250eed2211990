package com.renvodex.reyada.ui.activities.main.entities;

/**
 * One row of the side menu list: its title.
 */
public class SideMenuRow {

    private final String title;

    public SideMenuRow(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
