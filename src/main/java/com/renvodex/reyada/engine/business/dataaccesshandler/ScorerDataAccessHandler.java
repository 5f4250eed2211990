/*
 * Loads one page of a scorers list. Gson parses the reply into ScorersResponse, and
 * getDataToBeShown passes it, together with the request's page value, to
 * ResponseToDataObjectMapping.scoresListResponseMapping. The page is read twice: from params when
 * building the url, and from requestData when mapping the result. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ScorersResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class ScorerDataAccessHandler extends DataAccessHandler{
	
    public ScorerDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }
    
    @Override
    protected Object parseJsonItemData(String response,Gson gson) throws JsonSyntaxException {
    	return gson.fromJson(response, ScorersResponse.class);
    }

	@Override
	public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {
		// requestData must not be null and should hold "page". Its string value is passed through
		// without parsing.
		return ResponseToDataObjectMapping.scoresListResponseMapping((ScorersResponse)dataObject,requestData.get("page"));
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		String pagination = "";
		// params must not be null. For example, id 5 and page 2 give url + "/5/page/2/pageSize/" +
		// PAGE_SIZE + "/" + LANG_INSTANCE_PARAM + ".json". A missing key appears as the text null.
		pagination += "/"+params.get("id");
		pagination += "/page/"+params.get("page");
		pagination += "/pageSize/"+ServicesConstant.PAGE_SIZE;

		return url +pagination +"/"+ ServicesUrl.LANG_INSTANCE_PARAM + ".json";
	}

	@Override
	public boolean cacheData(Object data) throws IOException {
		return false;
	}

	@Override
	protected Object getCachedData(	Hashtable<String, String> params) throws IOException {
		return null;
	}


}
