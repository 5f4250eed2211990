/*
 * Pairs a SearchDataAccessHandler with constant GET request settings; the base Service performs
 * the fetch off the UI thread and reports the outcome to the listener.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.SearchDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class SearchService extends Service
{
    private static final String assetsUrl = "searchNews";
    private static final String connType = "GET";
    private static final String id = "4";
    private static final String httpUrl = ServicesUrl.SearchServiceUrl;

    /**
     * Built at class load and shared by every instance, so each SearchService's handler receives
     * the same ServiceProperties object.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public SearchService()
    {
        super(new SearchDataAccessHandler(serviceProperties));
    }
}
