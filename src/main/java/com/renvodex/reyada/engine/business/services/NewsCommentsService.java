/*
 * Connects the base Service to a NewsCommnetsDataAccessHandler with a fixed GET configuration, so
 * callers use executeService and getDataToBeShown without setting up the request themselves.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.NewsCommnetsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class NewsCommentsService extends Service
{
    private static final String assetsUrl = "";
    private static final String connType = "GET";
    private static final String id = "26";
    private static final String httpUrl = ServicesUrl.NewsCommentsServiceUrl;

    /**
     * Static and final, so every NewsCommentsService passes the same ServiceProperties object to
     * its own new handler.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public NewsCommentsService()
    {
        super(new NewsCommnetsDataAccessHandler(serviceProperties));
    }
}
