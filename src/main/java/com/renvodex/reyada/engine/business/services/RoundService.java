/*
 * Provides the base Service with a RoundsAccessHandler whose GET request takes its URL from the
 * ChampsFixturesServiceUrl constant. All request values are fixed at class load.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.RoundsAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class RoundService extends Service {
    private static final String assetsUrl = "ChampRound";
    private static final String connType = "GET";
    private static final String id = "30";
    private static final String httpUrl = ServicesUrl.ChampsFixturesServiceUrl;
    /**
     * One static ServiceProperties built from the four constants above, so every RoundService
     * hands the same object to its handler.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public RoundService()
    {

        super(new RoundsAccessHandler(serviceProperties));
    }
}
