/*
 * Sets up the app-info GET request. Its URL is the result of ServicesUrl.onHost applied to a fixed
 * address, and it is bundled into a shared ServiceProperties that an AppInfoDataAccessHandler
 * wraps for the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.AppInfoDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

/**
 * Implementation of Service for app info.
 */
public class AppInfoService extends Service {

    private static final String id = "20";

    /**
     * onHost runs once while the class initialises, before the static block below, so its result
     * stays fixed for the life of the class.
     */
    private static final String httpUrl = ServicesUrl.onHost("https://static.news-portal.example/resources/mobile_apps/reyada/app.json");

    private static final String connType = "GET";

    private static final String assetsUrl = "AppInfo";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Each instance wraps the same static properties in its own AppInfoDataAccessHandler.
     */
    public AppInfoService() {
        super(new AppInfoDataAccessHandler(serviceProperties));
    }

}
