/*
 * Holds a championship's id, name, logos, type, round count, display order, group flag and section
 * id as a mutable bean. Equality and hashing use only the id and the name, so changing any other
 * field keeps an instance's place in a hash-based collection.
 */
package com.renvodex.reyada.engine.caching.database.entities;

public class Championship {

    private int champ_id;

    private String champ_name;

    private String champ_logo;

    private String champ_logo2;

    private int champ_type;

    private int NumRounds;

    private int displayorder;

    private boolean HasGroups;

    private int sectionid;

    /**
     * Sets every field; the two fields with capitalised names are assigned without this because
     * the parameter names differ from them in case.
     */
    public Championship(
            int champ_id,
            String champ_name,
            String champ_logo,
            String champ_logo2,
            int champ_type, int numRounds,
            int displayorder,
            boolean hasGroups,
            int sectionid) {
        this.champ_id = champ_id;
        this.champ_name = champ_name;
        this.champ_logo = champ_logo;
        this.champ_logo2 = champ_logo2;
        this.champ_type = champ_type;
        NumRounds = numRounds;
        this.displayorder = displayorder;
        HasGroups = hasGroups;
        this.sectionid = sectionid;

    }


    public Championship() {
    }

    /**
     * Fills only the name and section id; the id stays 0 and the other ints, strings and the
     * boolean keep their defaults.
     */
    public Championship(String champ_name, int sectionid) {
        this.champ_name = champ_name;
        this.sectionid = sectionid;
    }

    public int getChamp_id() {
        return champ_id;
    }

    public void setChamp_id(int champ_id) {
        this.champ_id = champ_id;
    }

    public String getChamp_name() {
        return champ_name;
    }

    public void setChamp_name(String champ_name) {
        this.champ_name = champ_name;
    }

    public String getChamp_logo() {
        return champ_logo;
    }

    public void setChamp_logo(String champ_logo) {
        this.champ_logo = champ_logo;
    }

    public String getChamp_logo2() {
        return champ_logo2;
    }

    public void setChamp_logo2(String champ_logo2) {
        this.champ_logo2 = champ_logo2;
    }

    public int getChamp_type() {
        return champ_type;
    }

    public void setChamp_type(int champ_type) {
        this.champ_type = champ_type;
    }

    public int getNumRounds() {
        return NumRounds;
    }

    public void setNumRounds(int numRounds) {
        NumRounds = numRounds;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public boolean isHasGroups() {
        return HasGroups;
    }

    public void setHasGroups(boolean hasGroups) {
        HasGroups = hasGroups;
    }

    public int getSectionid() {
        return sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    /**
     * Adds the id minus one to the name's hash, treating a null name as 0; for id 5 with a null
     * name the result is 4. Sums wrap on int overflow, which does no harm to hashing.
     */
    @Override
    public int hashCode() {
        return (champ_id - 1 + (champ_name == null ? 0 : champ_name.hashCode()));
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null and non-Championship arguments, since instanceof is false for null.
        if(!(obj instanceof Championship))
            return false;

        Championship champ = ((Championship)obj);

        // Equal when ids match and names are both null or equal; logos, type, rounds, order,
        // groups and section are ignored.
        if(champ.champ_id == this.champ_id && (champ.champ_name == null ? this.champ_name == null : champ.champ_name.equals(this.champ_name))) {
            return true;
        } else {
            return false;
        }
    }
}
