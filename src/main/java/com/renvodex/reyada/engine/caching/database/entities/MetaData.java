/*
 * Holds the list of sections. getAllSections and setAllSections read and replace the Sections
 * field by reference, with no copy and no null default.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import java.util.List;

public class MetaData {

    private List<Section> Sections;

    ///=========== Getters and Setters ===================///
    public List<Section> getAllSections() {
        return Sections;
    }

    public void setAllSections(List<Section> allSections) {
        this.Sections = allSections;
    }

    ///===================================================///
}
