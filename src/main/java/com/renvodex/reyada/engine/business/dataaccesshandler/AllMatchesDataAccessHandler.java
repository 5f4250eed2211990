/*
 * Fetches all matches of one section as JSON, parses it into AllMatchesResponse and wraps it in an
 * AllMatches object for display. The DataAccessHandler base calls these overrides. This handler
 * never caches, so every request goes to the network.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.AllMatchesResponse;
import com.renvodex.reyada.engine.caching.database.entities.AllMatches;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;

import java.util.Hashtable;

public class AllMatchesDataAccessHandler extends DataAccessHandler {

    public AllMatchesDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String jsonString, Gson gson)
            throws JsonSyntaxException {
        return gson.fromJson(jsonString, AllMatchesResponse.class);
    }

    @Override
    protected String formatRequestBody(ArrayMap<String, String> parameters) {
        return super.formatRequestBody(parameters);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> parameters) {
        // The "SecId" parameter must be present; a missing key puts "null" in the path. With SecId
        // 5 the URL is url + "sectionId/5/" + LANG_INSTANCE_PARAM + TIME_ZONE_PARAMETER + the
        // Globals time zone + ".json".
        String sectionParam = "sectionId/" + parameters.get("SecId") + "/";
        url = url + sectionParam + ServicesUrl.LANG_INSTANCE_PARAM + ServicesUrl.TIME_ZONE_PARAMETER + Globals.getInstance().getTimeZone().getTimezone() + ".json";
        return url;
    }

    @Override
    public boolean cacheData(Object itemsToBeHandled) {
        return false;
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> hashData) {
        return null;
    }

    @Override
    public Object getDataToBeShown(Object itemsToBeHandled, ArrayMap<String, String> parameters) {
        return new AllMatches((AllMatchesResponse) itemsToBeHandled);
    }
}
