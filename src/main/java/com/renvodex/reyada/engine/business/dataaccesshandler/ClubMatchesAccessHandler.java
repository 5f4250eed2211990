/*
 * Fetches one club's matches, parses them into ChampMatchesResponse and gives them the same
 * display type as championship matches. The parsed response is wrapped in a
 * ChampDetailsMatchesResponse before conversion. Nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.ChampDetailsMatchesResponse;
import com.renvodex.reyada.engine.business.items.response.ChampMatchesResponse;
import com.renvodex.reyada.engine.caching.database.entities.ChampDetailsMatches;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class ClubMatchesAccessHandler extends DataAccessHandler {

    public ClubMatchesAccessHandler(ServiceProperties properties ){
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String jsonString, Gson gson)
            throws JsonSyntaxException {
        return gson.fromJson(jsonString, ChampMatchesResponse.class);
    }

    @Override
    protected String formatRequestBody(ArrayMap<String, String> parameters) {
        return super.formatRequestBody(parameters);
    }

    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> parameters) {
        // The club id comes from the "clubID" key. With clubID 9 the URL is url +
        // "v2/teams/9/matches/" + LANG_INSTANCE_PARAM + ".json".
        String champId = parameters.get("clubID");
        url = url+ "v2/teams/" + champId + "/matches/" + ServicesUrl.LANG_INSTANCE_PARAM+".json";
        return url;
    }

    @Override
    public boolean cacheData(Object itemsToBeHandled)
            throws IOException {
        return false;
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> hashData) {
        return null;
    }

    @Override
    public Object getDataToBeShown(Object itemsToBeHandled,
                                   ArrayMap<String, String> params) {
        // ChampDetailsMatches is built from a ChampDetailsMatchesResponse. The club's match list
        // goes into a new wrapper, so club screens reuse the championship match display.
        ChampDetailsMatchesResponse match = new ChampDetailsMatchesResponse();
        match.setMatches((ChampMatchesResponse)itemsToBeHandled);
        return new ChampDetailsMatches(match);

    }

}
