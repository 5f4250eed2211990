/*
 * Wraps a PlayerProfileDataAccessHandler in the base Service using fixed GET settings. Its httpUrl
 * is the shared base constant rather than a constant specific to this service.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.PlayerProfileDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class PlayerProfileService extends Service
{
    private static final String assetsUrl = "PlayerProfile";
    private static final String connType = "GET";
    private static final String id = "32";
    private static final String httpUrl = ServicesUrl.REYADA_BASEUrl;

    /**
     * Shared by every instance because it is static; the constructor never builds a new one, only
     * a new handler around it.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public PlayerProfileService()
    {
        super(new PlayerProfileDataAccessHandler(serviceProperties));
    }
}
