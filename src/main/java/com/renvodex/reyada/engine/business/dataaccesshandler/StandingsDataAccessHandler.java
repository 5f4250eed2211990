/*
 * Loads a competition's standings table. Gson parses the reply into ChampStandingsResponse, and
 * getDataToBeShown maps it with standingsResponseMapping. getCompleteUrl adds the competition id
 * and the language part to the base url, and the handler keeps no cache.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ChampStandingsResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class StandingsDataAccessHandler extends DataAccessHandler {

	
	public StandingsDataAccessHandler( ServiceProperties properties) {
		super(properties);
	}
	
	@Override
	protected Object parseJsonItemData(String response, Gson gson)
			throws JsonSyntaxException {
		return gson.fromJson(response, ChampStandingsResponse.class);			
	}

	@Override
	public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {		
		// The cast expects the object produced by parseJsonItemData; requestData is not used.
		return ResponseToDataObjectMapping.standingsResponseMapping((ChampStandingsResponse) dataObject);
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
	
		
		// params must not be null. For example, id 12 gives url + "/12/" + LANG_INSTANCE_PARAM +
		// ".json", and a missing id is written as the text null.
		String competition 		= "/"+params.get("id");

		return url + competition 	+"/"+ServicesUrl.LANG_INSTANCE_PARAM +".json";
	}
	
	@Override
	public boolean cacheData(Object data) throws IOException {
		return false;
	}

	@Override
	protected Object getCachedData(
			Hashtable<String, String> md5ParamsMap) throws IOException {
		return null;
	}

	
	
}
