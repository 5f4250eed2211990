/*
 * Gives the base Service a SectionMainNewsDataAccessHandler with fixed GET request values. Unlike
 * most services, its URL and properties fields are not final.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.SectionMainNewsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class SectionMainNewsService extends Service
{
    private static final String assetsUrl = "sectionMainNews";
    private static final String connType = "GET";
    private static final String id = "2";
    /**
     * Read only once, when serviceProperties is built at class load, so assigning a new URL later
     * would not change the properties already created.
     */
    private static String httpUrl = ServicesUrl.SectionMainNewsServiceUrl;


    /**
     * Static and not final: every instance uses whatever object this field holds when its
     * constructor runs.
     */
    private static ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public SectionMainNewsService()
    {
        super(new SectionMainNewsDataAccessHandler(serviceProperties));
    }
}
