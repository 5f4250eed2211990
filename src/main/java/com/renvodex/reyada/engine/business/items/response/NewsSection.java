/*
 * Describes one section that can hold its own news items and a list of child NewsSection objects,
 * forming a tree. Flags are stored as ints except HasGroups, which is a String, and the
 * championship id is a String too. The accessors store and return references without copying or
 * checks, so the tree and news lists are shared with callers.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class NewsSection {

    private int section_id;
    private String section_name;
    private String champ_name;
    /**
     * HasChamp, HasMultiChamp and HasSubSections are ints the class never checks; a nonzero
     * HasSubSections can sit beside a null SubSections.
     */
    private int HasChamp;
    private String ChampId;
    private int HasMultiChamp;
    private int HasSubSections;
    private String HasGroups;
    /**
     * Children use the same class, so depth is limited only by the data.
     */
    private List<NewsSection> SubSections;
    private List<NewsDetailsResponse> section_news;
    private String champ_logo;
    private String champ_type;

    public int getHasSubSections() {
        return HasSubSections;
    }

    public void setHasSubSections(int HasSubSections) {
        this.HasSubSections = HasSubSections;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getChamp_name() {
        return champ_name;
    }

    public void setChamp_name(String champ_name) {
        this.champ_name = champ_name;
    }

    public int getHasChamp() {
        return HasChamp;
    }

    public void setHasChamp(int HasChamp) {
        this.HasChamp = HasChamp;
    }

    public String getChampId() {
        return ChampId;
    }

    public void setChampId(String ChampId) {
        this.ChampId = ChampId;
    }

    public int getHasMultiChamp() {
        return HasMultiChamp;
    }

    public void setHasMultiChamp(int HasMultiChamp) {
        this.HasMultiChamp = HasMultiChamp;
    }

    public List<NewsSection> getSubSections() {
        return SubSections;
    }

    public void setSubSections(List<NewsSection> SubSections) {
        this.SubSections = SubSections;
    }

    public List<NewsDetailsResponse> getSection_news() {
        return section_news;
    }

    public void setSection_news(List<NewsDetailsResponse> section_news) {
        this.section_news = section_news;
    }

    public String getChamp_logo() {
        return champ_logo;
    }

    public void setChamp_logo(String champ_logo) {
        this.champ_logo = champ_logo;
    }

    public String getChamp_type() {
        return champ_type;
    }

    public void setChamp_type(String champ_type) {
        this.champ_type = champ_type;
    }

    /**
     * Returns a String despite the is prefix; JavaBeans honours that prefix only for boolean
     * getters, so bean tools won't see this as a getter for HasGroups.
     */
    public String isHasGroups() {
        return HasGroups;
    }

    public void setHasGroups(String HasGroups) {
        this.HasGroups = HasGroups;
    }
}
