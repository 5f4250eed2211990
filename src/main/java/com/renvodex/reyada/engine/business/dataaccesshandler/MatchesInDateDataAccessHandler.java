/*
 * Fetches the matches for one date. The base class requests a URL built from the date parameter,
 * Gson parses the reply into MatchesInDateResponse, and a MatchesInDate entity is built from it
 * for display. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.MatchesInDateResponse;
import com.renvodex.reyada.engine.caching.database.entities.MatchesInDate;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class MatchesInDateDataAccessHandler extends DataAccessHandler {

	public MatchesInDateDataAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		MatchesInDateResponse response = gs.fromJson(jsonData,
				MatchesInDateResponse.class);
		return response;
	}

	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) {

		// The cast relies on getData supplying the parsed object; params are ignored here.
		MatchesInDate details = new MatchesInDate((MatchesInDateResponse) responseObject);

		return details;
	}


	@Override
	public boolean cacheData(Object responseObject) throws IOException {
		return false;
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		// params must be non-null, since get is called on it directly. The date is inserted
		// without URL encoding, so it must already be path-safe; date X gives url +
		// "v2/matches/date/X/" + LANG_INSTANCE_PARAM + ".json".
		url += "v2/matches/date/";
		url += params.get("date");
		url += "/" + ServicesUrl.LANG_INSTANCE_PARAM + ".json";
		return url;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params)
			throws IOException {
		return null;
	}


}
