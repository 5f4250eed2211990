/*
 * Fetches app settings as JSON, saves the raw text in the key-value store, parses it into
 * InAppNotification and marks it with the installed version code. The parsed object is returned
 * for display without change. It never caches through the base class, so the stored string is the
 * only copy kept.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.engine.AppProperties;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;

import java.io.IOException;
import java.util.Hashtable;

public class AppInfoDataAccessHandler extends DataAccessHandler {

    public AppInfoDataAccessHandler(ServiceProperties props) {
        super(props);
    }

    @Override
    protected Object parseJsonItemData(String jsonString, Gson gson) throws JsonSyntaxException {
        // Saved before parsing, so the raw text is stored even if Gson then throws on it.
        DataStorageManager.getInstance().addString("appInfo", jsonString);

        InAppNotification notifi = gson.fromJson(jsonString, InAppNotification.class);
        // Gson returns null for an empty body, and the call on notifi would then throw.
        notifi.setCurrentAppInfo(AppProperties.getAppVersionCode(GApplication.getAppContext()));
        return notifi;
    }

    @Override
    public boolean cacheData(Object itemsToBeHandled)
            throws IOException {
        return false;
    }

    @Override
    protected Object getCachedData(Hashtable<String, String> hashData)
            throws IOException {
        return null;
    }

    @Override
    public Object getDataToBeShown(Object itemsToBeHandled,
                                   ArrayMap<String, String> params) {
        return itemsToBeHandled;
    }
}
