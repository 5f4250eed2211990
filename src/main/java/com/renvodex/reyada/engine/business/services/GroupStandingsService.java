/*
 * Bundles the group standings GET settings into one static ServiceProperties and hands it to the
 * Service base class wrapped in a GroupStandingsDataAccessHandler.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.GroupStandingsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

/**
 * Implementation of Service for group stands.
 */
public class GroupStandingsService extends Service {

    private static final String id = "14";

    private static final String httpUrl = ServicesUrl.GroupStandingsServiceUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "champgroupStandings";

    private static final ServiceProperties serviceProperties;

    static {
        // Built once while the class initialises, after the constants above are assigned in
        // textual order, and shared by every instance.
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    public GroupStandingsService() {
        // Uses GroupStandingsDataAccessHandler rather than the StandingsDataAccessHandler that
        // ChampStandingsService uses.
        super(new GroupStandingsDataAccessHandler(serviceProperties));
    }

}
