/*
 * Loads the news blocks of a section's home screen. Gson parses the reply into
 * MainNewsScreenResponse, and getDataToBeShown extracts the section parts with
 * getSectionPartsDataFromMainNewsScreenResponseMapping. It shares that response type and mapping
 * with SectionMainNewsDataAccessHandler and differs only in the url, which here carries a section
 * id. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.MainNewsScreenResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class SectionHomeNewsDataAccessHandler extends DataAccessHandler {
	
	public SectionHomeNewsDataAccessHandler(ServiceProperties properties) {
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
		// Delegates unchanged to the base body formatting.
		requestBody =super.formatRequestBody(params);
		return requestBody;
	}
	
	@Override
	public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {
		// The cast expects the MainNewsScreenResponse produced by parseJsonItemData.
		return ResponseToDataObjectMapping.getSectionPartsDataFromMainNewsScreenResponseMapping((MainNewsScreenResponse) dataObject);
	}
		
	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {		
		// params must not be null, and the key read is SecId, not sectionId. For example, SecId 8
		// gives url + "/sectionId/8/" + LANG_INSTANCE_PARAM + ".json".
		return url +"/sectionId/"+ params.get("SecId")+ "/"+ ServicesUrl.LANG_INSTANCE_PARAM +".json";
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
