/*
 * Bundles the club players GET settings into one static ServiceProperties and hands it to the
 * Service base class inside a ClubPlayersAccessHandler.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ClubPlayersAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ClubPlayersService extends Service {


    private static final String id = "38";


    /**
     * This base URL is shared with the other club services. The id and the ClubPlayers assetsUrl
     * are what differ from them.
     */
    private static final String httpUrl = ServicesUrl.REYADA_BASEUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "ClubPlayers";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Every instance gets a new handler, and all of them share the static properties.
     */
    public ClubPlayersService() {
        super(new ClubPlayersAccessHandler(serviceProperties));
    }

}
