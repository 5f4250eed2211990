/*
 * Fetches time-zone data. Gson parses the reply straight into the TimeZone entity, and
 * getDataToBeShown returns it unchanged, so the parsed object and the displayed object are the
 * same. getCompleteUrl adds an ip parameter when parameters are given. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.caching.database.entities.TimeZone;

import java.io.IOException;
import java.util.Hashtable;

public class TimeZoneDataAccessHandler extends DataAccessHandler {


    public TimeZoneDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }


	@Override
	protected Object parseJsonItemData(String response, Gson gson)
			throws JsonSyntaxException {
		
		TimeZone  timeZone = gson.fromJson(response, TimeZone.class);
		

		
		return timeZone;
	}
	

		
	 @Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		  
		if(params!=null){
			 String paramstr="&ip="+params.get("ip");
			 return url+paramstr;
		 }else{
			 // With null params, the base class builds the url instead.
			 return super.getCompleteUrl(url, params);
		 }
			
	}

	@Override
	public boolean cacheData(Object data) throws IOException {
		return false;
	}



	@Override
	protected Object getCachedData(Hashtable<String, String> md5ParamsMap)
			throws IOException {
		return null;
	}

	


	@Override
	public Object getDataToBeShown(Object dataObject,
			ArrayMap<String, String> requestData) {
		return dataObject;
	}


	
	

	
	


	

}
