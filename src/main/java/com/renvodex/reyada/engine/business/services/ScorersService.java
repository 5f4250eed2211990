/*
 * Gives the base Service a ScorerDataAccessHandler set up with a fixed GET configuration, so
 * fetching and listener callbacks go through Service.executeService.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ScorerDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ScorersService extends Service
{
    private static final String assetsUrl = "champscorers";
    private static final String connType = "GET";
    private static final String id = "12";
    private static final String httpUrl = ServicesUrl.ScorersServiceUrl;
    /**
     * Static and final, so it is built once from the constants above and shared by all
     * ScorersService instances and their handlers.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public ScorersService()
    {

        super(new ScorerDataAccessHandler(serviceProperties));
    }
}
