/*
 * Fetches one page of a championship's results and fixtures, parses it into
 * ChampAllResultsFixturesResponse and wraps it in ChampAllResultsFixtures. Paging comes from the
 * "page" parameter, but the page size is fixed in code. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ChampAllResultsFixturesResponse;
import com.renvodex.reyada.engine.caching.database.entities.ChampAllResultsFixtures;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class ChampAllResultsFixturesDataAccessHandler extends DataAccessHandler {

    public ChampAllResultsFixturesDataAccessHandler(ServiceProperties props) {
        super(props);
    }

    @Override
    protected Object parseJsonItemData(String jsonString, Gson gson) throws JsonSyntaxException {
        return gson.fromJson(jsonString, ChampAllResultsFixturesResponse.class);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> parameters) {
        String id = parameters.get("id");
        String page = parameters.get("page");
        // Any "pageSize" parameter is ignored; the constant always sets the size.
        String pageSize = String.valueOf(ServicesConstant.PAGE_SIZE);

        // With id 12, page 2 and a PAGE_SIZE of P, the URL is url + "12/page/2/pageSize/P/" +
        // LANG_INSTANCE_PARAM + ".json".
        id = id + "/page/" + page + "/pageSize/" + pageSize;
        url = url + id + "/" + ServicesUrl.LANG_INSTANCE_PARAM +".json";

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
        return new ChampAllResultsFixtures((ChampAllResultsFixturesResponse) itemsToBeHandled);
    }
}
