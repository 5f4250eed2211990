/*
 * Sets up the home-screen today's matches GET request as a shared ServiceProperties and wraps it
 * in a HomeTodayMatchesDataAccessHandler for the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.HomeTodayMatchesDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class HomeTodayMatchesService extends Service {

    private static final String id = "22";

    private static final String httpUrl = ServicesUrl.HomeTodayMatchesServiceUrl;

    private static final String connType = "GET";

    /**
     * This same assetsUrl value also appears in ChampDetailsMatchesService and
     * ChampAllResultsFixturesService. The id and URL constant are what differ.
     */
    private static final String assetsUrl = "TodayMatches";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Each instance gets its own handler over the one static properties object.
     */
    public HomeTodayMatchesService() {
        super(new HomeTodayMatchesDataAccessHandler(serviceProperties));
    }

}
