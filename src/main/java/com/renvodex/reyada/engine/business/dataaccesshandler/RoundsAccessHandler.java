/*
 * Fetches the matches of a competition round. Gson parses the reply into ChampAllMatchesResponse,
 * which getDataToBeShown wraps in a ChampAllMatches entity. getCompleteUrl appends the id and
 * RoundId parameters and the language part to the base url, and the handler keeps no cache.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ChampAllMatchesResponse;
import com.renvodex.reyada.engine.caching.database.entities.ChampAllMatches;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class RoundsAccessHandler extends DataAccessHandler {

	
	public RoundsAccessHandler( ServiceProperties properties) {
		super(properties);
	}
	
	@Override
	protected Object parseJsonItemData(String response, Gson gson)
			throws JsonSyntaxException {
		return gson.fromJson(response, ChampAllMatchesResponse.class);			
	}

	@Override
	public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {		
		return new ChampAllMatches((ChampAllMatchesResponse) dataObject);
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
	
		
		String competition = "RoundId/";
		String id = "";
		
		if (params != null) {
			// Missing keys default to "0". For example, {id: 3, RoundId: 9} gives url +
			// "/3/RoundId/9/" + LANG_INSTANCE_PARAM + ".json", and {id: 3} alone gives RoundId/0.
			competition += params.containsKey("RoundId") ? params.get("RoundId") : "0";
			id = params.containsKey("id") ? params.get("id") : "0";				
		}

		// With null params, id stays empty and competition stays "RoundId/", so the path reads url
		// + "//RoundId//" before the language part.
		return url + "/"+id+"/"+competition+ "/" +ServicesUrl.LANG_INSTANCE_PARAM+".json";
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
