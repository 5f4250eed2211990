/*
 * Bundles the champion results-and-fixtures GET settings into one static ServiceProperties and
 * hands it, inside a ChampAllResultsFixturesDataAccessHandler, to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ChampAllResultsFixturesDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ChampAllResultsFixturesService extends Service {

    private static final String id = "25";

    private static final String httpUrl = ServicesUrl.ChampAllResultsFixturesServiceUrl;

    private static final String connType = "GET";

    /**
     * HomeTodayMatchesService and ChampDetailsMatchesService use this same assetsUrl value, so
     * among the three the id, URL constant and handler tell them apart.
     */
    private static final String assetsUrl = "TodayMatches";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Each instance gets a new handler built over the single shared properties object.
     */
    public ChampAllResultsFixturesService() {
        super(new ChampAllResultsFixturesDataAccessHandler(serviceProperties));
    }

}
