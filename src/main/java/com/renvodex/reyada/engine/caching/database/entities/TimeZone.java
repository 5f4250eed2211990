package com.renvodex.reyada.engine.caching.database.entities;

/**
 * The country code and UTC offset (e.g. "+03:00") given by the time zone service.
 */
public class TimeZone {

	private String code;
	private String timezone;

	public String getCode() {
		return code;
	}

	public String getTimezone() {
		return timezone;
	}
}
