/*
 * Bundles the championship standings GET settings into one static ServiceProperties and hands it
 * to the Service base class inside a StandingsDataAccessHandler.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.StandingsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

/**
 * Implementation of Service for champ stands.
 */
public class ChampStandingsService extends Service {

    private static final String id = "13";

    private static final String httpUrl = ServicesUrl.ChampStandingsServiceUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "ChampStandings";

    private static final ServiceProperties serviceProperties;

    static {
        // Built once at class load from the constants above, which are assigned first in textual
        // order.
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    public ChampStandingsService() {
        // Uses StandingsDataAccessHandler, while GroupStandingsService uses its own
        // GroupStandingsDataAccessHandler.
        super(new StandingsDataAccessHandler(serviceProperties));
    }

}
