/*
 * A mutable holder for one service's id, HTTP address, connection type and assets address, all
 * kept as strings. It can be built empty and filled through setters, or filled in one step through
 * the four-argument constructor, whose arguments follow the field order.
 */
package com.renvodex.reyada.engine.business.items;

public class ServiceProperties {
	private String id;
	private String httpUrl;
	private String connType;
	private String assetsUrl;

	/**
	 * Every field stays null until its setter runs.
	 */
	public ServiceProperties() {
	}

	public ServiceProperties(String id, String httpUrl, String connType,
			String assetsUrl) {
		this.id = id;
		this.httpUrl = httpUrl;
		this.connType = connType;
		this.assetsUrl = assetsUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHttpUrl() {
		return httpUrl;
	}

	public void setHttpUrl(String httpUrl) {
		this.httpUrl = httpUrl;
	}

	public String getConnType() {
		return connType;
	}

	public void setConnType(String connType) {
		this.connType = connType;
	}

	public String getAssetsUrl() {
		return assetsUrl;
	}

	public void setAssetsUrl(String assetsUrl) {
		this.assetsUrl = assetsUrl;
	}

}
