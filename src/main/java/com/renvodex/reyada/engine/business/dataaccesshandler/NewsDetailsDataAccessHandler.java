/*
 * Fetches one news article. parseJsonItemData maps the reply into NewsDetailsResponse with Gson,
 * getDataToBeShown wraps that in a News entity, and getCompleteUrl builds the request path from
 * the parameters. getDataToBeShown casts to the type parseJsonItemData produces, so it must only
 * receive that parsed object. No caching is done: cacheData reports false and getCachedData gives
 * null.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.NewsDetailsResponse;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.ui.utilities.Logger;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;

public class NewsDetailsDataAccessHandler extends DataAccessHandler {

    public NewsDetailsDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String response, Gson gson)
            throws JsonSyntaxException {

        Object data = gson.fromJson(response, NewsDetailsResponse.class);

        return data;
    }

    @Override
    protected String formatRequestBody(ArrayMap<String, String> params) {
        String requestBody;
        // Delegates unchanged to the base formatting; the override adds no behaviour.
        requestBody =super.formatRequestBody(params);
        return requestBody;
    }

    @Override
    public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {
        return new News((NewsDetailsResponse) dataObject);
    }

    // Appends every parameter as "/key/value" path segments
    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> params) {

        if (params != null) {
            // Because the path starts with "/", an empty map still yields url +
            // "//langId/0/instanceid/0".
            String parameters = "/";
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = params.get(key);
                // Values are URL-encoded but keys are not. For example, {newsId: "12"} gives url +
                // "/newsId/12/langId/0/instanceid/0", and a space in a value becomes "+". Segment
                // order follows the map's iteration order.
                parameters += key + "/" + URLEncoder.encode(value);
                if(it.hasNext()){
                    parameters += "/";
                }
            }
            // The fixed language and instance suffix is added only when params is not null; with
            // null params the url is logged and returned as given.
            url += parameters+"/langId/0/instanceid/0";
        }
        Logger.Log_D(url);
        return url;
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
