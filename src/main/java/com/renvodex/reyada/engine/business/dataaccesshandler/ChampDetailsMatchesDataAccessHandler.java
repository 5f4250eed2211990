/*
 * Fetches the matches of one championship, parses them into ChampDetailsMatchesResponse and wraps
 * them in ChampDetailsMatches for display. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ChampDetailsMatchesResponse;
import com.renvodex.reyada.engine.caching.database.entities.ChampDetailsMatches;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class ChampDetailsMatchesDataAccessHandler extends DataAccessHandler {

    public ChampDetailsMatchesDataAccessHandler(ServiceProperties props) {
        super(props);
    }

    @Override
    protected Object parseJsonItemData(String jsonString, Gson gson) throws JsonSyntaxException {
        return gson.fromJson(jsonString, ChampDetailsMatchesResponse.class);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> parameters) {
        String id = parameters.get("id");

        // The passed url is ignored; the path starts from ChampDetailsMatchesServiceUrl and gets
        // no ".json". With id 4 it is that URL + "4/" + LANG_INSTANCE_PARAM; a missing "id" puts
        // "null" in the path.
        url = ServicesUrl.ChampDetailsMatchesServiceUrl + id + "/" + ServicesUrl.LANG_INSTANCE_PARAM;

        return url;
    }

    @Override
    public boolean cacheData(Object itemsToBeHandled) throws IOException {
        return false;
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> hashData) throws IOException {
        return null;
    }

    @Override
    public Object getDataToBeShown(Object itemsToBeHandled, ArrayMap<String, String> params) {
        return new ChampDetailsMatches((ChampDetailsMatchesResponse) itemsToBeHandled);
    }
}
