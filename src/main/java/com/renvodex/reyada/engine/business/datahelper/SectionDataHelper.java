/*
 * Finds a section by id in the global metadata's section tree, searching nested subsections depth
 * first. The id being sought and the match found so far are kept in instance fields, so the
 * recursive helper can read and update them without passing them along.
 */
package com.renvodex.reyada.engine.business.datahelper;

import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.manager.Globals;

import java.util.List;

public class SectionDataHelper {

    private int sectionID = 0;
    Section result = null;

    public SectionDataHelper() {

    }

    public Section getSectionByID(int sectionID) {
        this.sectionID = sectionID;
        // Cleared before each search so that an id that is not found returns null rather than the
        // previous call's match.
        result = null;
        List<Section> sections = Globals.getInstance().getMetaData().getAllSections();
        return findSection(sections);
    }

    // Searches the sections recursively, storing the match in result
    private Section findSection(List<Section> sectionIDs) {
        for (int i = 0; i < sectionIDs.size(); i++) {
            // Subsections are searched before the section itself, and each match overwrites the
            // last. If a parent and its subsection share the id, the parent is returned, and a
            // later sibling wins over both.
            if (sectionIDs.get(i).getHasSubSections() == 1) {
                findSection(sectionIDs.get(i).getSubSections());
            }
            if (sectionIDs.get(i).getSection_id() == sectionID) {
                result = sectionIDs.get(i);
            }
        }
        return result;
    }
}
