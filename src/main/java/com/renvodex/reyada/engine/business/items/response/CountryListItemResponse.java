package com.renvodex.reyada.engine.business.items.response;

/**
 * One country of the countries list: its name, flag image URL and an IP address located in it.
 */
public class CountryListItemResponse {
	private String name;
	private String flag;
	private String ip;

	public String getName() {
		return name;
	}

	public String getFlag() {
		return flag;
	}

	public String getIp() {
		return ip;
	}
}
