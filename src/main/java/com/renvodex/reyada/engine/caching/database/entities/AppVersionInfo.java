package com.renvodex.reyada.engine.caching.database.entities;

/**
 * this class provide info about the app version and settings 
 *
 */
public class AppVersionInfo {
	
	private int version_code; //latest app version info
	private boolean isAdsEnabled;
	private boolean isSponsorEnabled;
	private boolean isPagerAdsEnabled;
	private int adsNumOfViews;
	private int adsRepeatCount;
	
	
	
	/**
	 * Copies all six fields from another instance, which must not be null. This is the only
	 * constructor and version_code has no setter, so in this class version_code is set only by
	 * copying.
	 */
	public AppVersionInfo(AppVersionInfo lastUpdateVersionInfo) {
		
		version_code = lastUpdateVersionInfo.getVersion_code();
		isAdsEnabled = lastUpdateVersionInfo.isAdsEnabled();
		isSponsorEnabled = lastUpdateVersionInfo.isSponsorEnabled();
		isPagerAdsEnabled = lastUpdateVersionInfo.isPagerAdsEnabled();
		adsNumOfViews = lastUpdateVersionInfo.getAdsNumOfViews();
		adsRepeatCount = lastUpdateVersionInfo.getAdsRepeatCount();
		
	}

	/**
	 * @return the version_code
	 */
	public int getVersion_code() {
		return version_code;
	}

	/**
	 * @return the isAdsEnabled
	 */
	public boolean isAdsEnabled() {
		return isAdsEnabled;
	}

	/**
	 * @param isAdsEnabled the isAdsEnabled to set
	 */
	public void setAdsEnabled(boolean isAdsEnabled) {
		this.isAdsEnabled = isAdsEnabled;
	}

	/**
	 * @return the isSponsorEnabled
	 */
	public boolean isSponsorEnabled() {
		return isSponsorEnabled;
	}

	/**
	 * @param isSponsorEnabled the isSponsorEnabled to set
	 */
	public void setSponsorEnabled(boolean isSponsorEnabled) {
		this.isSponsorEnabled = isSponsorEnabled;
	}

	/**
	 * @return the isPagerAdsEnabled
	 */
	public boolean isPagerAdsEnabled() {
		return isPagerAdsEnabled;
	}

	/**
	 * @param isPagerAdsEnabled the isPagerAdsEnabled to set
	 */
	public void setPagerAdsEnabled(boolean isPagerAdsEnabled) {
		this.isPagerAdsEnabled = isPagerAdsEnabled;
	}

	/**
	 * @return the adsNumOfViews
	 */
	public int getAdsNumOfViews() {
		return adsNumOfViews;
	}

	/**
	 * @param adsNumOfViews the adsNumOfViews to set
	 */
	public void setAdsNumOfViews(int adsNumOfViews) {
		this.adsNumOfViews = adsNumOfViews;
	}

	/**
	 * @return the adsRepeatCount
	 */
	public int getAdsRepeatCount() {
		return adsRepeatCount;
	}

	/**
	 * @param adsRepeatCount the adsRepeatCount to set
	 */
	public void setAdsRepeatCount(int adsRepeatCount) {
		this.adsRepeatCount = adsRepeatCount;
	}

	
	
}
