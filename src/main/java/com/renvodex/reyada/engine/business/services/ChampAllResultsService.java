/*
 * Configures the champion results GET request and wraps its shared ServiceProperties in a
 * ChampAllResultsFixturesDataAccessHandler. That is the same handler class
 * ChampAllResultsFixturesService uses, while the id, URL constant and assetsUrl differ.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ChampAllResultsFixturesDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ChampAllResultsService extends Service {

    private static final String id = "24";

    private static final String httpUrl = ServicesUrl.ChampAllResultsServiceUrl;

    private static final String connType = "GET";

    /**
     * This value contains a space and is passed to ServiceProperties unchanged.
     */
    private static final String assetsUrl = "champion results";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Reuses the results-and-fixtures handler class, so both services rely on that handler's
     * handling of the response.
     */
    public ChampAllResultsService() {
        super(new ChampAllResultsFixturesDataAccessHandler(serviceProperties));
    }

}
