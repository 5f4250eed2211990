/*
 * Holds the club videos GET settings in one static ServiceProperties and passes it, through a
 * ClubVideosAccessHandler, to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ClubVideosAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ClubVideosService extends Service {


    private static final String id = "36";


    /**
     * This base URL is shared with the other club services. The id and the ClubVideos assetsUrl
     * keep this one apart.
     */
    private static final String httpUrl = ServicesUrl.REYADA_BASEUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "ClubVideos";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * A fresh ClubVideosAccessHandler is made for each instance over the shared static properties.
     */
    public ClubVideosService() {
        super(new ClubVideosAccessHandler(serviceProperties));
    }

}
