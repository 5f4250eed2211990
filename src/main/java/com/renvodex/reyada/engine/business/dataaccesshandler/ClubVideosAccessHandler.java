/*
 * Fetches a page of a club's videos. For a GET service the base class builds the team videos URL
 * from clubID, page and pageSize, Gson parses the reply into AllVideosResponse, and
 * ResponseToDataObjectMapping converts it for display. The formatRequestBody override only
 * delegates, so a POST service sends the default JSON body. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.AllVideosResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class ClubVideosAccessHandler extends DataAccessHandler {

	public ClubVideosAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		AllVideosResponse response = gs.fromJson(jsonData,
				AllVideosResponse.class);
		return response;
	}



	@Override
	protected String formatRequestBody(ArrayMap<String, String> params) {
		return super.formatRequestBody(params);
	}	

	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) {
			// Unlike the players handler, only the response is passed to the mapping; the
			// requested page is not.
			return ResponseToDataObjectMapping
			.AllVideosListResponseMapping((AllVideosResponse) responseObject);
	}


	@Override
	public boolean cacheData(Object responseObject) throws IOException {
		return false;
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		
			// Path segments are joined in the order team, videos, page, pageSize, then
			// ServicesUrl.LANG_INSTANCE_PARAM and .json. A key absent from params appears as the
			// text null.
			String page = "page/"+params.get("page")+"/";
			String pageSize = "pageSize/"+params.get("pageSize");
			url += "v2/teams/"+params.get("clubID")+"/videos/"+page+"/"+pageSize+"/"
					+ServicesUrl.LANG_INSTANCE_PARAM + ".json";			
					
		
		return url;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params) {
		return null;
	}


}
