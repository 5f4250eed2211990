/*
 * Runs a news search. Gson parses the reply into SectionAllNewsResponse, the same type the section
 * news list uses, and getDataToBeShown converts it with sectionAllNewsListResponseMapping.
 * formatRequestBody and getCompleteUrl only delegate to DataAccessHandler, so the request is built
 * entirely by the base class. The handler keeps no cache.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.SectionAllNewsResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;

import java.util.Hashtable;

public class SearchDataAccessHandler extends DataAccessHandler {

    public SearchDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String response, Gson gson)
            throws JsonSyntaxException {

        Object data = gson.fromJson(response, SectionAllNewsResponse.class);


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

        // The cast expects what parseJsonItemData returns; requestData plays no part in the
        // mapping.
        return ResponseToDataObjectMapping.sectionAllNewsListResponseMapping((SectionAllNewsResponse) dataObject);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> params) {

        // Pure pass-through, so the url and parameters are combined exactly as the base class
        // does.
        return super.getCompleteUrl(url, params);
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
