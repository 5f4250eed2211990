/*
 * Holds sponsor settings: an active flag, a base URL for images, and separate lists of section
 * sponsors and champion sponsors. There is no constructor logic, so every value comes through the
 * setters.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import java.util.ArrayList;

public class SponsorInfo {

	
	private boolean is_active ;
	private String imgs_base_url ;
	/**
	 * Neither list is created here, so both stay null until their setter is called.
	 */
	private ArrayList<SectionSponsor> section_sponsor ;
	private ArrayList<ChampSponsor> champ_sponsor ;
	public boolean is_active() {
		return is_active;
	}
	public void setIs_active(boolean is_active) {
		this.is_active = is_active;
	}
	public String getImgs_base_url() {
		return imgs_base_url;
	}
	public void setImgs_base_url(String imgs_base_url) {
		this.imgs_base_url = imgs_base_url;
	}
	public ArrayList<SectionSponsor> getSection_sponsor() {
		return section_sponsor;
	}
	public void setSection_sponsor(ArrayList<SectionSponsor> section_sponsor) {
		this.section_sponsor = section_sponsor;
	}
	public ArrayList<ChampSponsor> getChamp_sponsor() {
		return champ_sponsor;
	}
	public void setChamp_sponsor(ArrayList<ChampSponsor> champ_sponsor) {
		this.champ_sponsor = champ_sponsor;
	}
}
