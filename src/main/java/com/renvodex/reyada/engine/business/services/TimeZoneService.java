/*
 * Hands the base Service a TimeZoneDataAccessHandler configured with fixed GET settings whose URL
 * comes from the TimeZoneServiceURL constant.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.TimeZoneDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class TimeZoneService extends Service
{
    private static final String assetsUrl = "TimeZone";
    private static final String connType = "GET";
    private static final String id = "34";
    private static final String httpUrl = ServicesUrl.TimeZoneServiceURL;

    /**
     * Created once at class load and shared by every TimeZoneService. Each constructor call wraps
     * it in a new handler.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public TimeZoneService()
    {
        super(new TimeZoneDataAccessHandler(serviceProperties));
    }
}
