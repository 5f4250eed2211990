/*
 * Configures a NewsDetailsDataAccessHandler with fixed GET request settings and passes it to the
 * base Service, which runs the fetch and reports to a listener.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.NewsDetailsDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class NewsDetailsService extends Service
{
    private static final String assetsUrl = "newsDetails";
    private static final String connType = "GET";
    private static final String id = "5";
    private static final String httpUrl = ServicesUrl.NewsDetailsServiceUrl;

    /**
     * Created once when the class loads; all NewsDetailsService instances share this object while
     * each gets a separate handler.
     */
    private static final ServiceProperties serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);

    public NewsDetailsService()
    {
        super(new NewsDetailsDataAccessHandler(serviceProperties));
    }
}
