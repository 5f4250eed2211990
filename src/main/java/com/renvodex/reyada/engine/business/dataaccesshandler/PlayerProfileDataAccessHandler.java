/*
 * Loads a player profile. Gson parses the reply into PlayerProfileResponse, which is then wrapped
 * in a PlayerDetails entity for display. getCompleteUrl ignores the url it is given and always
 * builds the address from ServicesUrl.REYADA_BASEUrl and the playerID parameter. Nothing is
 * cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.PlayerProfileResponse;
import com.renvodex.reyada.engine.caching.database.entities.PlayerDetails;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class PlayerProfileDataAccessHandler extends DataAccessHandler {

    public PlayerProfileDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String response, Gson gson)
            throws JsonSyntaxException {


        Object data = gson.fromJson(response, PlayerProfileResponse.class);

        return data;
    }

    @Override
    public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {
        // The cast expects the object produced by parseJsonItemData; any other type throws
        // ClassCastException.
        return new PlayerDetails((PlayerProfileResponse)dataObject);
    }


    @Override
    public boolean cacheData(Object data) throws IOException {
        return false;
    }


    @Override
    protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
        // params must not be null, and a missing playerID key is concatenated as the text null.
        // For example, playerID 7 gives REYADA_BASEUrl +
        // "v2/players/7/langId/1/instanceid/1.json".
        return ServicesUrl.REYADA_BASEUrl +"v2/players/"+params.get("playerID")+"/langId/1/instanceid/1.json";
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> md5ParamsMap)
            throws IOException {
        return null;
    }
}
