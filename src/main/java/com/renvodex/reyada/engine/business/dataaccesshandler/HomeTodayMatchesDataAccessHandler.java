/*
 * Fetches today's home-screen matches. There is no getCompleteUrl override, so a GET uses the base
 * class's query-string URL and a POST uses its JSON body. Gson parses the reply into
 * HomeTodayMatchesResponse, and ResponseToDataObjectMapping converts it for display. Nothing is
 * cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.HomeTodayMatchesResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;

import java.io.IOException;
import java.util.Hashtable;

public class HomeTodayMatchesDataAccessHandler extends DataAccessHandler 
{

	public HomeTodayMatchesDataAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
		
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs) throws JsonSyntaxException 
	{
		HomeTodayMatchesResponse response = gs.fromJson(jsonData,
				HomeTodayMatchesResponse.class);

		return response;
	}

	@Override
	protected String formatRequestBody(ArrayMap<String, String> params) 
	{
		return super.formatRequestBody(params);
	}

	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) 
	{
		// The cast relies on getData passing the object that parseJsonItemData returned; params
		// are not used.
		Object requestedObject = ResponseToDataObjectMapping.getHomeTodayMatchesResponseMapping((HomeTodayMatchesResponse) responseObject);
		return requestedObject;
	}

	@Override
	public boolean cacheData(Object responseObject) throws IOException 
	{
		return false;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params) throws NumberFormatException, IOException {
		return null;
	}
}
