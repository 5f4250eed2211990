/*
 * Fetches one club's profile. The base class requests a URL built from clubID, Gson parses the
 * reply into ClubProfileResponse, and a ClubProfile entity is constructed from it for display.
 * Nothing is cached or read from a cache.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ClubProfileResponse;
import com.renvodex.reyada.engine.caching.database.entities.ClubProfile;

import java.io.IOException;
import java.util.Hashtable;

public class ClubProfileDataAccessHandler extends DataAccessHandler {

	public ClubProfileDataAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		ClubProfileResponse response = gs.fromJson(jsonData,
				ClubProfileResponse.class);
		
		
		return response;
	}

	@Override
	public Object getDataToBeShown(Object response, ArrayMap<String, String> params) {
		
		// The cast relies on getData passing the object that parseJsonItemData returned; params
		// are not read.
		ClubProfile clubProfile= new ClubProfile((ClubProfileResponse)response);
		
		return clubProfile;
	}


	@Override
	public boolean cacheData(Object responseObject) throws IOException {
		return false;
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		
			// Here the language and instance segments are fixed at 0 rather than taken from
			// ServicesUrl.LANG_INSTANCE_PARAM. Example: clubID 7 yields base +
			// "v2/teams/7/langId/0/instanceid/0.json".
			url += "v2/teams/"+params.get("clubID")+"/langId/0/instanceid/0.json";
		return url;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params)
			throws IOException {
		return null;
	}



}
