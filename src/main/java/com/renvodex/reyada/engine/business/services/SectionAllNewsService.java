/*
 * Configures a SectionAllNewsDataAccessHandler with unchanging GET request values and passes it to
 * the base Service, which handles background execution, cancellation and listener callbacks.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.SectionAllNewsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class SectionAllNewsService extends Service
{
    private static final String assetsUrl = "sectionAllNews";
    private static final String connType = "GET";
    private static final String id = "3";
    private static final String httpUrl = ServicesUrl.SectionAllNewsServiceUrl;

    /**
     * Static and final, so all SectionAllNewsService instances share this ServiceProperties, while
     * each instance gets a handler of its own.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public SectionAllNewsService()
    {
        super(new SectionAllNewsDataAccessHandler(serviceProperties));
    }
}
