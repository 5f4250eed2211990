package com.renvodex.reyada.engine.business.items.response;

/**
 * One news image in its sizes, with its caption.
 */
public class NewsImageResponse {
	private String xlarge;
	private String large;
	private String small;
	private String caption;

	public String getXlarge() {
		return xlarge;
	}

	public String getLarge() {
		return large;
	}

	public String getSmall() {
		return small;
	}

	public String getCaption() {
		return caption;
	}
}
