/*
 * Fetches a club's player list page by page. The base class builds a GET URL from clubID, page and
 * pageSize, and Gson parses the reply into ScorersResponse. ResponseToDataObjectMapping then turns
 * that response, together with the requested page, into the object shown. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ScorersResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class ClubPlayersAccessHandler extends DataAccessHandler {

	public ClubPlayersAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		ScorersResponse response = gs.fromJson(jsonData,
				ScorersResponse.class);
		return response;
	}

	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) {
		// The page string from params is handed to the mapping along with the response. The cast
		// holds because getData passes the object that parseJsonItemData returned.
		Object  mappedObject = ResponseToDataObjectMapping
				.scoresListResponseMapping(
						(ScorersResponse) responseObject, params.get("page"));		
		
		return mappedObject;
	}


	@Override
	public boolean cacheData(Object responseObject) throws IOException {
		return false;
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		
			// Only used when the service's connection type is GET. Example: clubID 7, page 1 and
			// pageSize 20 give base + "v2/teams/7/players/page/1/pageSize/20/" +
			// LANG_INSTANCE_PARAM + ".json". A key missing from params is appended as the text
			// null.
			String page = "page/"+params.get("page");
			String pageSize = "pageSize/"+params.get("pageSize");
			url += "v2/teams/"+params.get("clubID")+"/players/"+page+"/"+pageSize+"/"
					+ServicesUrl.LANG_INSTANCE_PARAM + ".json";
		
		return url;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params)
			throws IOException {
		return null;
	}


}
