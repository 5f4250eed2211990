/*
 * Requests one page of a video list, parses it into AllVideosResponse and maps it to display
 * objects through ResponseToDataObjectMapping. It never caches, so every request goes to the
 * network.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.AllVideosResponse;
import com.renvodex.reyada.engine.caching.database.ResponseToDataObjectMapping;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.Hashtable;

public class AllVideosDataAccessHandler extends DataAccessHandler {

    public AllVideosDataAccessHandler(ServiceProperties props) {
        super(props);
    }

    @Override
    protected Object parseJsonItemData(String jsonString, Gson gson)
            throws JsonSyntaxException {
        return gson.fromJson(jsonString, AllVideosResponse.class);
    }

    @Override
    protected String formatRequestBody(ArrayMap<String, String> parameters) {
        return super.formatRequestBody(parameters);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> parameters) {
        // The passed url is ignored whenever parameters exist; the path starts from
        // AllVideosServiceUrl. With id 7, page 1 and pageSize 20 it becomes AllVideosServiceUrl +
        // "id/7/page/1/pageSize/20/" + LANG_INSTANCE_PARAM, with no ".json". With null parameters
        // the given url is returned as is.
        if (parameters != null) {
            String id = "id/" + parameters.get("id") + "/";
            String page = "page/" + parameters.get("page") + "/";
            String pagesize = "pageSize/" + parameters.get("pageSize");
            url = ServicesUrl.AllVideosServiceUrl + id + page + pagesize + "/" + ServicesUrl.LANG_INSTANCE_PARAM;

            Logger.Log_I("url:" + url);

        }
        return url;
    }

    @Override
    public boolean cacheData(Object dataObject) {
        return false;
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> parameters) {
        return null;
    }

    @Override
    public Object getDataToBeShown(Object itemsToBeHandled,
                                   ArrayMap<String, String> params) {
        return ResponseToDataObjectMapping
                .AllVideosListResponseMapping((AllVideosResponse) itemsToBeHandled);
    }
}
