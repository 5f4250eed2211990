/*
 * Fetches group standings. The base class builds the URL, Gson parses the reply into
 * GroupStandingsListResponse, and each item is wrapped in a GroupStandings entity for display.
 * Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.GroupStandingsItemResponse;
import com.renvodex.reyada.engine.business.items.response.GroupStandingsListResponse;
import com.renvodex.reyada.engine.caching.database.entities.GroupStandings;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public class GroupStandingsDataAccessHandler extends DataAccessHandler {

	public GroupStandingsDataAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		GroupStandingsListResponse response = gs.fromJson(jsonData,
				GroupStandingsListResponse.class);
		return response;
	}
	
	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) {
		GroupStandingsListResponse response=(GroupStandingsListResponse) responseObject;
		ArrayList<GroupStandings> list = new ArrayList<GroupStandings>();
		// A null response or a missing groupstandings list yields an empty list rather than null,
		// so callers can iterate without a check. Otherwise order is kept: three API items become
		// three GroupStandings in the same order.
		if(response!=null&&response.getGroupstandings()!=null)
		{
			
			ArrayList<GroupStandingsItemResponse> apiList = response.getGroupstandings();
			
			int length = apiList.size();
			for (int i = 0; i < length; i++) {
				list.add(new GroupStandings(apiList.get(i)));
			}					
		}
		

		return list;
	}

	@Override
	public boolean cacheData(Object responseObject) throws IOException {
		return false;

	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		// With params, only the id entry is used: id 12 gives url + "/12/" + LANG_INSTANCE_PARAM +
		// ".json". Without params the id segment is dropped. Unlike the team handlers, a slash is
		// added before the first segment.
		if (params != null)
		{
			url += "/"+params.get("id")+"/"+ServicesUrl.LANG_INSTANCE_PARAM+".json";
		}
		else {
			
			url += "/"+ServicesUrl.LANG_INSTANCE_PARAM+".json";
			}		
		return url;
	}
	
	@Override
	protected Object getCachedData(Hashtable<String, String> params) throws IOException {
		return null;
		
	}

}
