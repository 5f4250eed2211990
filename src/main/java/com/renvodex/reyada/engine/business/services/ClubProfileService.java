/*
 * Configures the club profile GET request as a shared ServiceProperties and wraps it in a
 * ClubProfileDataAccessHandler for the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ClubProfileDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ClubProfileService extends Service {


    private static final String id = "33";


    /**
     * The same base URL as the other club services, so this request differs from theirs by id,
     * assetsUrl and handler.
     */
    private static final String httpUrl = ServicesUrl.REYADA_BASEUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "ClubProfile";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Each instance wraps the one static properties object in its own
     * ClubProfileDataAccessHandler.
     */
    public ClubProfileService() {
        super(new ClubProfileDataAccessHandler(serviceProperties));
    }

}
