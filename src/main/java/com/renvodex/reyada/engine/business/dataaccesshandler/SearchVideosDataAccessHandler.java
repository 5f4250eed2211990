/*
 * Runs a video search. Gson parses the reply into AllVideosResponse, and getDataToBeShown turns it
 * into display data with ResponseToDataObjectMapping.AllVideosListResponseMapping. getCompleteUrl
 * is not overridden, so the base class builds the address, and formatRequestBody only delegates.
 * No cache is read or written.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.AllVideosResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;

import java.util.Hashtable;

public class SearchVideosDataAccessHandler extends DataAccessHandler {

    public SearchVideosDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String response, Gson gson)
            throws JsonSyntaxException {

        Object data = gson.fromJson(response, AllVideosResponse.class);


        return data;
    }

    @Override
    protected String formatRequestBody(ArrayMap<String, String> params) {
        String requestBody;
        requestBody = super.formatRequestBody(params);
        return requestBody;
    }

    @Override
    public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {

        // The cast expects the object from parseJsonItemData; requestData plays no part in the
        // result.
        return ResponseToDataObjectMapping.AllVideosListResponseMapping((AllVideosResponse) dataObject);
    }



    @Override
    public boolean cacheData(Object data) {
        // This override and getCachedData drop the IOException clause, which Java allows when
        // narrowing the throws list.
        return false;
    }


    @Override
    protected Object getCachedData(Hashtable<String, String> md5ParamsMap) {
        return null;
    }
}
