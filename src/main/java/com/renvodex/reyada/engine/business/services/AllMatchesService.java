/*
 * Gathers the all-matches request settings into one ServiceProperties and passes it, wrapped in an
 * AllMatchesDataAccessHandler, to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.AllMatchesDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

/**
 * Implementation of Service for all matches.
 */
public class AllMatchesService extends Service {

    private static final String id = "15";

    private static final String httpUrl = ServicesUrl.AllMatchesServiceUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "allMatches";

    private static final ServiceProperties serviceProperties;

    static {
        // Runs once at class load. The constants above are assigned first in textual order, so
        // this properties object is built from their values and shared by every instance.
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Each new instance gets its own handler, but every handler receives the same static
     * properties object.
     */
    public AllMatchesService() {
        super(new AllMatchesDataAccessHandler(serviceProperties));
    }

}
