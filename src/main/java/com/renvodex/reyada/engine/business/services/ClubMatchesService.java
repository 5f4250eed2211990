/*
 * Sets up the club matches GET request as one static ServiceProperties and wraps it in a
 * ClubMatchesAccessHandler passed to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ClubMatchesAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ClubMatchesService extends Service
{


    private static final String id = "37";


    /**
     * The base URL constant is shared with the ClubNews, ClubPlayers, ClubProfile, ClubVideos and
     * MatchesInDate services. Among them, only the id, assetsUrl and handler class set this one
     * apart.
     */
    private static final String httpUrl = ServicesUrl.REYADA_BASEUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "ClubMatches";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Each instance gets its own ClubMatchesAccessHandler over the shared properties.
     */
    public ClubMatchesService() {
        super(new ClubMatchesAccessHandler(serviceProperties));
    }

}
