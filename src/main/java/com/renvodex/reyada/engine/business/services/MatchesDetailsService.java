/*
 * Bundles the match details GET settings into one static ServiceProperties and hands it to the
 * Service base class inside a MatchesDetailsDataAccessHandler.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.MatchesDetailsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class MatchesDetailsService extends Service {

    private static final String id = "16";

    private static final String httpUrl = ServicesUrl.MatchesDetailsServiceUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "matchesDetails";

    private static final ServiceProperties serviceProperties;

    static {
        // Runs once at class load, after the constants above are assigned, so every instance
        // shares this properties object.
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Each instance wraps those shared properties in its own MatchesDetailsDataAccessHandler.
     */
    public MatchesDetailsService() {
        super(new MatchesDetailsDataAccessHandler(serviceProperties));
    }

}
