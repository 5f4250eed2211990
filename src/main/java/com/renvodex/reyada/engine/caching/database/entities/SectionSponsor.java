package com.renvodex.reyada.engine.caching.database.entities;

/**
 * Holds a section id and image URL, with accessors only and no checks.
 */
public class SectionSponsor {

    private int section_id;

    private String img_url;

    public int getSection_id() {
        return section_id;
    }

    public String getImg_url() {
        return img_url;
    }
}
