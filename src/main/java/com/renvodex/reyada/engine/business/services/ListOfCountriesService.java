/*
 * Configures the list-of-countries GET request as one static ServiceProperties and passes it,
 * inside a ListOfCountriesDataAccessHandler, to the Service base class.
 */
package com.renvodex.reyada.engine.business.services;

import com.renvodex.reyada.engine.business.dataaccesshandler.ListOfCountriesDataAccessHandler;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.constants.ServicesUrl;

public class ListOfCountriesService extends Service {


    private static final String id = "39";


    /**
     * Uses its own URL constant rather than the shared base URL of the club services.
     */
    private static final String httpUrl = ServicesUrl.LIST_OF_COUNTRIES_URL;

    private static final String connType = "GET";

    private static final String assetsUrl = "ListOfCountries";

    private static final ServiceProperties serviceProperties;

    static {
        serviceProperties = new ServiceProperties(id, httpUrl, connType, assetsUrl);
    }

    /**
     * Builds a new ListOfCountriesDataAccessHandler for each instance over the shared properties.
     */
    public ListOfCountriesService() {
        super(new ListOfCountriesDataAccessHandler(serviceProperties));
    }

}
