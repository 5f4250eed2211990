/*
 * Loads the main news screen. Gson parses the reply into MainNewsScreenResponse, which
 * getDataToBeShown reduces to section parts through ResponseToDataObjectMapping. getCompleteUrl
 * ignores the request parameters and instead reads the stored time zone from the Globals
 * singleton, so that time zone must be set before a request is built. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.MainNewsScreenResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;

import java.io.IOException;
import java.util.Hashtable;

public class SectionMainNewsDataAccessHandler extends DataAccessHandler {
	
	public SectionMainNewsDataAccessHandler(ServiceProperties properties) {
		super(properties);
	}
	
	@Override
	protected Object parseJsonItemData(String response, Gson gson)
			throws JsonSyntaxException {		
		return gson.fromJson(response, MainNewsScreenResponse.class);			
	}
	@Override
	protected String formatRequestBody(ArrayMap<String, String> params) {
		String requestBody;		
		requestBody =super.formatRequestBody(params);
		return requestBody;
	}
	
	@Override
	public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {
		// The cast expects the object produced by parseJsonItemData; requestData is not used.
		return ResponseToDataObjectMapping.getSectionPartsDataFromMainNewsScreenResponseMapping((MainNewsScreenResponse) dataObject);
	}
		
	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		
		// Globals.getInstance().getTimeZone() must return a non-null object here, otherwise
		// building the url throws NullPointerException.
		String timezone =	 Globals.getInstance().getTimeZone().getTimezone();
		
		// LANG_INSTANCE_PARAM and TIME_ZONE_PARAMETER are joined with no separator between them,
		// followed by the time zone value and ".json".
		return url + "/"+ServicesUrl.LANG_INSTANCE_PARAM + ServicesUrl. TIME_ZONE_PARAMETER  +timezone+".json";
	}

	@Override
	public boolean cacheData(Object data) throws IOException {
		return false;
	}
	
	@Override
	protected Object getCachedData(Hashtable<String, String> md5ParamsMap)
			throws NumberFormatException, IOException {
		return null;
	}
}
