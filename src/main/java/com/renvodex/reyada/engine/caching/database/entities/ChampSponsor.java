/*
 * Plain mutable holder pairing a championship id with an image URL string; it has no constructor
 * logic and no validation.
 */
package com.renvodex.reyada.engine.caching.database.entities;

public class ChampSponsor {

    private int champ_id;

    private String img_url;

    public int getChamp_id() {
        return champ_id;
    }

    public void setChamp_id(int champ_id) {
        this.champ_id = champ_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
