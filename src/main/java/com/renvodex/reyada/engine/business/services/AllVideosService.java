/*
 * Builds one shared ServiceProperties for the all-videos GET request and gives each instance an
 * AllVideosDataAccessHandler around it, passed to the Service constructor.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.AllVideosDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

/**
 * Implementation of Service for all videos.
 */
public class AllVideosService extends Service {

    private static final String id = "9";

    private static final String httpUrl = ServicesUrl.AllVideosServiceUrl;

    private static final String connType = "GET";

    private static final String assetsUrl = "allvideos";

    private static final ServiceProperties serviceProperties;

    static {
        // Evaluated once during class initialisation, after id, httpUrl, connType and assetsUrl
        // are set, so all instances share one properties object.
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Creates a fresh AllVideosDataAccessHandler for each instance, bound to that shared static
     * properties object.
     */
    public AllVideosService() {
        super(new AllVideosDataAccessHandler(serviceProperties));
    }

}
