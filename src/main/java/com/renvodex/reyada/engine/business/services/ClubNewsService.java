/*
 * Holds the club news GET settings in one static ServiceProperties and passes it, wrapped in a
 * ClubNewsAccessHandler, to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ClubNewsAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ClubNewsService extends Service {


    private static final String id = "35";


    /**
     * The same base URL as the other club services, so the id and assetsUrl here keep this request
     * apart from them.
     */
    private static final String httpUrl = ServicesUrl.REYADA_BASEUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "ClubNews";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Builds a fresh ClubNewsAccessHandler for each instance over the single static properties.
     */
    public ClubNewsService() {
        super(new ClubNewsAccessHandler(serviceProperties));
    }

}
