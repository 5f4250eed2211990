/*
 * Fetches one match's details. A path-style GET URL is built from params, Gson parses the reply
 * into MatchesDetailsResponse, and a MatchesDetails entity is made from it for display. The
 * formatRequestBody override only delegates, and nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.MatchesDetailsResponse;
import com.renvodex.reyada.engine.caching.database.entities.MatchesDetails;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.net.URLEncoder;
import java.util.Hashtable;

public class MatchesDetailsDataAccessHandler extends DataAccessHandler {

	public MatchesDetailsDataAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		MatchesDetailsResponse response = gs.fromJson(jsonData,
				MatchesDetailsResponse.class);
		return response;
	}

	@Override
	protected String formatRequestBody(ArrayMap<String, String> params) {
		return super.formatRequestBody(params);
	}

	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) {
		MatchesDetails details = new MatchesDetails((MatchesDetailsResponse) responseObject);		
		return details;
	}

	@Override
	public boolean cacheData(Object responseObject) {
		return false;
	}

	/**
	 * The suppression covers the one-argument URLEncoder.encode, which uses the platform default
	 * charset.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		// The first entry in iteration order adds only its encoded value, and every later entry
		// adds key/value. ArrayMap iterates in key-hash order, not insertion order, so which entry
		// comes first depends on the keys. Example: a single entry with value 123 gives url +
		// "/123/" + LANG_INSTANCE_PARAM + ".json".
		if (params != null) {
			url += "/";
			boolean handle = true;
			for (String key : params.keySet()) {
			   	String value = params.get(key);
	    		if(handle)
	    		{
	    			handle = false;
	    			url += URLEncoder.encode(value);
	    		}else{
	    			url += key+"/"+URLEncoder.encode(value);
	    		}
			}
		}
		// This suffix is added whether or not params is null, so null params give url + "/" +
		// LANG_INSTANCE_PARAM + ".json".
		url += "/" + ServicesUrl.LANG_INSTANCE_PARAM + ".json";
		return url;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params) {
		return null;
	}


}
