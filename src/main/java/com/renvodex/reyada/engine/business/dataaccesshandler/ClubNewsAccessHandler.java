/*
 * Fetches one page of a club's news, parses it into SectionAllNewsResponse and maps it with the
 * same mapping used for section news. Paging comes from the "page" and "pageSize" parameters.
 * Nothing is cached.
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

public class ClubNewsAccessHandler extends DataAccessHandler {

    public ClubNewsAccessHandler(ServiceProperties props) {
        super(props);
    }

    @Override
    protected Object parseJsonItemData(String jsonString, Gson gson) throws JsonSyntaxException {
        return gson.fromJson(jsonString, SectionAllNewsResponse.class);
    }

    @Override
    protected String formatRequestBody(ArrayMap<String, String> parameters) {
        return super.formatRequestBody(parameters);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> parameters) {
        // The page part ends in "/" and another "/" is added after it. With clubID 9, page 1 and
        // pageSize 10 the result is url + "v2/teams/9/news/page/1//pageSize/10/" +
        // LANG_INSTANCE_PARAM + ".json".
        String page = "page/" + parameters.get("page") + "/";
        String pagesize = "pageSize/" + parameters.get("pageSize");
        String champId = parameters.get("clubID");
        url = url + "v2/teams/" + champId + "/news/" + page + "/"
                + pagesize + "/" +ServicesUrl.LANG_INSTANCE_PARAM+ ".json";

        return url;
    }

    @Override
    public boolean cacheData(Object itemsToBeHandled) throws IOException {
        return false;
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> hashData) {
        return null;
    }

    @Override
    public Object getDataToBeShown(Object itemsToBeHandled, ArrayMap<String, String> params) {
        // Club news is converted by the mapping used for section news, so both give the same
        // display objects.
        return ResponseToDataObjectMapping
                .sectionAllNewsListResponseMapping((SectionAllNewsResponse) itemsToBeHandled);
    }
}
