/*
 * Holds the champion-details matches GET settings in one static ServiceProperties and passes it,
 * through a ChampDetailsMatchesDataAccessHandler, to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ChampDetailsMatchesDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ChampDetailsMatchesService extends Service {

    private static final String id = "23";

    private static final String httpUrl = ServicesUrl.ChampDetailsMatchesServiceUrl;

    private static final String connType = "GET";

    /**
     * This is the same assetsUrl as HomeTodayMatchesService and ChampAllResultsFixturesService, so
     * changing it here leaves theirs untouched.
     */
    private static final String assetsUrl = "TodayMatches";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * A new handler is made for each instance over the shared static properties.
     */
    public ChampDetailsMatchesService() {
        super(new ChampDetailsMatchesDataAccessHandler(serviceProperties));
    }

}
