/*
 * Holds the matches-in-date GET settings in one static ServiceProperties and passes it, wrapped in
 * a MatchesInDateDataAccessHandler, to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.MatchesInDateDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class MatchesInDateService extends Service {


    private static final String id = "31";


    /**
     * Shares the base URL constant with the club services, so this request is set apart by id, the
     * MatchesInDate assetsUrl and its handler.
     */
    private static final String httpUrl = ServicesUrl.REYADA_BASEUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "MatchesInDate";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * A fresh handler is made for each instance over the single static properties object.
     */
    public MatchesInDateService() {
        super(new MatchesInDateDataAccessHandler(serviceProperties));
    }

}
