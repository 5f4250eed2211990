/*
 * Describes one championship in a response: its id, its name, two logo strings, a round count and
 * an integer type code. Each has a plain getter and setter.
 */
package com.renvodex.reyada.engine.business.items.response;

public class ChampInfoResponse {
	private int champ_id;
	private String champ_name;
	private String champ_logo;
	private String champ_logo2;
	/**
	 * NumRounds and ChampType start with capitals, so their setters assign them without this,
	 * since the parameter names differ in case.
	 */
	private int NumRounds;
	private int ChampType;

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

	public int getNumRounds() {
		return NumRounds;
	}

	public void setNumRounds(int numRounds) {
		NumRounds = numRounds;
	}

	public int getChampType() {
		return ChampType;
	}

	public void setChampType(int champType) {
		ChampType = champType;
	}
}
