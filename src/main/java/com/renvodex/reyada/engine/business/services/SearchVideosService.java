/*
 * Connects a SearchVideosDataAccessHandler to the base Service using fixed GET settings, so
 * callers start a fetch through executeService and get results back through the listener.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.SearchVideosDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class SearchVideosService extends Service
{
    private static final String assetsUrl = "searchVideos";
    private static final String connType = "GET";
    private static final String id = "11";
    private static final String httpUrl = ServicesUrl.SearchVideosServiceUrl;

    /**
     * A single static ServiceProperties, created once from the constants above and given to the
     * new handler that each constructor call builds.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public SearchVideosService()
    {
        super(new SearchVideosDataAccessHandler(serviceProperties));
    }
}
