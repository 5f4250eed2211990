/*
 * Pairs a MetaDataAccessHandler with one fixed GET request description, so each new instance runs
 * its fetches through the base Service with identical settings.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.MetaDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class MetaDataService extends Service
{
    private static final String assetsUrl = "metaData";
    private static final String connType = "GET";
    private static final String id = "1";
    private static final String httpUrl = ServicesUrl.MetaDataServiceUrl;

    /**
     * Built once when the class loads, from the four values above, so all instances share one
     * ServiceProperties. The field is not final, so reassigning it would affect only instances
     * created afterwards.
     */
    private static ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public MetaDataService()
    {
        super(new MetaDataAccessHandler(serviceProperties));
    }
}
