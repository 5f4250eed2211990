/*
 * Binds a SectionHomeNewsDataAccessHandler to fixed GET settings whose URL comes from ServicesUrl.
 * The base Service then uses that handler for fetches and for getDataToBeShown.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.SectionHomeNewsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class SectionHomeNewsService extends Service
{
    private static final String assetsUrl = "SectionHomeNews";
    private static final String connType = "GET";
    private static final String id = "29";
    private static final String httpUrl = ServicesUrl.SectionHomeNewsServiceUrl;

    /**
     * Built once from the four fields above when the class loads; every instance passes this same
     * object into its new handler.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public SectionHomeNewsService()
    {
        super(new SectionHomeNewsDataAccessHandler(serviceProperties));
    }
}
