/*
 * Wraps a list of countries; the sole constructor takes that list, so no no-argument constructor
 * exists.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class CountriesListResponse{

	public CountriesListResponse(	ArrayList<CountryListItemResponse> countries) {
		super();
		this.countries = countries;
	}

	/**
	 * Package-private field, reachable without accessors inside this package.
	 */
	ArrayList<CountryListItemResponse> countries;
	

	public ArrayList<CountryListItemResponse> getCountries() {
		return countries;
	}

	public void setCountries(ArrayList<CountryListItemResponse> countries) {
		this.countries = countries;
	}


}
