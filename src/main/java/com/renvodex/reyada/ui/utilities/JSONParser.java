package com.renvodex.reyada.ui.utilities;

import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.utilities.connection.HttpConnection;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Fetches JSON text for the widget over the app's HttpConnection.
 */
public class JSONParser {

	/**
	 * GETs the url and returns the response body.
	 */
	public static String getResponseFromServer(String url) throws TimeoutException, IOException,
			ServiceException {
		return new HttpConnection().sendGetRequest(url);
	}
}
