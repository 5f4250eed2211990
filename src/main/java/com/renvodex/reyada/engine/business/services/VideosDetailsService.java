/*
 * Gives the base Service a VideosDetailsDataAccessHandler built with constant GET request values.
 * The URL passed to ServiceProperties is taken from ServicesUrl.VideosDetailsService.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.VideosDetailsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class VideosDetailsService extends Service
{
    private static final String TESTING_URL = "http://static.newsportal.example/resources/mobile_apps/reyada/VideosDetails.json";

    private static final String assetsUrl = "videodetails";
    private static final String connType = "GET";
    private static final String id = "10";
    private static final String httpUrl = ServicesUrl.VideosDetailsService;

    /**
     * Static and final, so this one object, built from assetsUrl, connType, id and httpUrl, is
     * shared by all instances and passed to each new handler.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public VideosDetailsService()
    {
        super(new VideosDetailsDataAccessHandler(serviceProperties));
    }
}
