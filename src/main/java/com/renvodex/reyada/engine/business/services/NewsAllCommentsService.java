/*
 * Gives the base Service a NewsAllCommentsDataAccessHandler configured for a GET request whose URL
 * comes from ServicesUrl. The request settings are fixed per class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.NewsAllCommentsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class NewsAllCommentsService extends Service
{
    private static final String assetsUrl = "";
    private static final String connType = "GET";
    private static final String id = "28";
    private static final String httpUrl = ServicesUrl.NewsAllCommentsSericeUrl;

    /**
     * One static instance, built at class load and handed to every handler this class creates, so
     * changes to it would be seen by all of them.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public NewsAllCommentsService()
    {
        super(new NewsAllCommentsDataAccessHandler(serviceProperties));
    }
}
