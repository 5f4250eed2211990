/*
 * Mutable bean for a featured menu entry: an image base URL, an active flag and the Section it
 * points to. The flag's getter is named getIs_active rather than with an is prefix.
 */
package com.renvodex.reyada.engine.caching.database.entities;

public class FeaturedMenuItem {

    private String img_base_url;

    private boolean is_active;

    private Section section;

    public boolean getIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getImg_base_url() {
        return img_base_url;
    }

    public void setImg_base_url(String img_base_url) {
        this.img_base_url = img_base_url;
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

}
