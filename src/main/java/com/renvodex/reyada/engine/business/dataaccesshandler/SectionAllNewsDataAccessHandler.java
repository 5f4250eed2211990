/*
 * Loads one page of a section's news. Gson parses the reply into SectionAllNewsResponse, and
 * getDataToBeShown maps it with sectionAllNewsListResponseMapping. getCompleteUrl ignores the url
 * argument and builds the address from ServicesUrl.SectionAllNewsServiceUrl plus the sectionId,
 * page and pageSize parameters. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.SectionAllNewsResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class SectionAllNewsDataAccessHandler extends DataAccessHandler {

    public SectionAllNewsDataAccessHandler(ServiceProperties properties) {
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
        requestBody =super.formatRequestBody(params);
        // Delegates unchanged to the base formatting.
        return requestBody;
    }

    @Override
    public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {

        return ResponseToDataObjectMapping.sectionAllNewsListResponseMapping((SectionAllNewsResponse) dataObject);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> params) {

        // params must not be null and should hold sectionId, page and pageSize; a missing key
        // appears as the text null in the path.
        String sectionId = "sectionId/"+params.get("sectionId")+"/";
        String page   = "page/"+params.get("page")+"/";
        String pagesize= "pageSize/"+params.get("pageSize");
        // For example, sectionId 4, page 1 and pageSize 20 give SectionAllNewsServiceUrl +
        // "/sectionId/4/page/1/pageSize/20/" + LANG_INSTANCE_PARAM, with no ".json" suffix.
        return ServicesUrl.SectionAllNewsServiceUrl +"/"+sectionId+page+pagesize+"/"+ ServicesUrl.LANG_INSTANCE_PARAM;
    }
    @Override
    public boolean cacheData(Object data) throws IOException {
        return false;
    }


    @Override
    protected Object getCachedData(Hashtable<String, String> md5ParamsMap) {
        return null;
    }
}
