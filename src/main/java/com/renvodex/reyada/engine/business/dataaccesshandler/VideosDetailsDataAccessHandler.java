/*
 * Fetches one video's details. Gson parses the reply into VideosDetailsResponse, which
 * getDataToBeShown wraps in a Videos entity. getCompleteUrl appends the id parameter and the
 * language part to the base url, formatRequestBody only delegates, and nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.VideosDetailsResponse;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.util.Hashtable;

public class VideosDetailsDataAccessHandler extends DataAccessHandler {

    public VideosDetailsDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String response, Gson gson)
            throws JsonSyntaxException {

        Object data = gson.fromJson(response, VideosDetailsResponse.class);

        return data;
    }

    @Override
    protected String formatRequestBody(ArrayMap<String, String> params) {
        String requestBody;
        requestBody =super.formatRequestBody(params);
        return requestBody;
    }

    @Override
    public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {
        // The cast expects the object produced by parseJsonItemData; any other type throws
        // ClassCastException.
        return new Videos((VideosDetailsResponse) dataObject);
    }
    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> params) {

        // params must not be null. videoDetails already ends in "/" and the next line adds
        // another, so id 5 gives url + "id/5//" + LANG_INSTANCE_PARAM + ".json", with no slash
        // placed before "id".
        String videoDetails   = "id/"+params.get("id")+"/";

        return  url +videoDetails+"/" +ServicesUrl.LANG_INSTANCE_PARAM +".json";
    }
   
    @Override
    public boolean cacheData(Object data) {
        return false;
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> md5ParamsMap) {
        return null;
    }
}
