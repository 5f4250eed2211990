package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ChampInfoResponse;
import com.renvodex.reyada.ui.utilities.UIUtilities;

/**
 * Cache entity for one championship's id, name, logos, round count and type.
 */
public class ChampInfo {
	
	/*  <champ_id>3</champ_id>
    <champ_name>champions league</champ_name>
    <champ_logo>...</champ_logo>
    <champ_logo2>...</champ_logo2>
    <NumRounds>22</NumRounds>
    <ChampType>0</ChampType>
    
	
	*/
	
	private int champ_id;
	private String champ_name;
	private String champ_logo;
	private String champ_logo2;
	private int NumRounds;
	private int ChampType;
	
	public ChampInfo(ChampInfoResponse response) {
		// With a null response, the ints stay 0 and the strings stay null.
		if (response == null)
			return;

		this.champ_id = response.getChamp_id();
		// The name is stored as received, so it can be null, unlike ActionItem names.
		this.champ_name = response.getChamp_name();
		// Both logo URLs pass through convertHttpToHttps before storage. Values given to the
		// setters are stored unconverted.
		this.champ_logo = UIUtilities.convertHttpToHttps(response.getChamp_logo());
		this.champ_logo2 = UIUtilities.convertHttpToHttps(response.getChamp_logo2());
		this.NumRounds = response.getNumRounds();
		this.ChampType = response.getChampType();

	}

	/**
	 * @return the champ_id
	 */
	public int getChamp_id() {
		return champ_id;
	}

	/**
	 * @param champ_id the champ_id to set
	 */
	public void setChamp_id(int champ_id) {
		this.champ_id = champ_id;
	}

	/**
	 * @return the champ_name
	 */
	public String getChamp_name() {
		return champ_name;
	}

	/**
	 * @param champ_name the champ_name to set
	 */
	public void setChamp_name(String champ_name) {
		this.champ_name = champ_name;
	}

	/**
	 * @return the champ_logo
	 */
	public String getChamp_logo() {
		return champ_logo;
	}

	/**
	 * @param champ_logo the champ_logo to set
	 */
	public void setChamp_logo(String champ_logo) {
		this.champ_logo = champ_logo;
	}

	/**
	 * @return the champ_logo2
	 */
	public String getChamp_logo2() {
		return champ_logo2;
	}

	/**
	 * @param champ_logo2 the champ_logo2 to set
	 */
	public void setChamp_logo2(String champ_logo2) {
		this.champ_logo2 = champ_logo2;
	}

	/**
	 * @return the numRounds
	 */
	public int getNumRounds() {
		return NumRounds;
	}

	/**
	 * @param numRounds the numRounds to set
	 */
	public void setNumRounds(int numRounds) {
		NumRounds = numRounds;
	}

	/**
	 * @return the champType
	 */
	public int getChampType() {
		return ChampType;
	}

	/**
	 * @param champType the champType to set
	 */
	public void setChampType(int champType) {
		ChampType = champType;
	}
	
	
	

}
