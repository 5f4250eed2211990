/*
 * Performs blocking HTTP GET and POST calls and returns the response body as a string. Both
 * request methods share one path. establishConnection parses the URL and applies timeouts, and the
 * caller sets the method and body. startConnection then connects, reads the body of a 200 reply
 * through ResponseUtils, and turns any other status into a ServiceException.
 */
package com.renvodex.reyada.engine.utilities.connection;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeoutException;

public class HttpConnection {

    /**
     * The limits are ten seconds to connect and thirty to read. Exceeding either surfaces as a
     * SocketTimeoutException, which is an IOException.
     */
    private final static int CONNECTION_TIME_OUT = 10 * 1000;
    private final static int CONNECTION_READ_TIME_OUT = 30 * 1000;
    public final static String TYPE_POST = "POST";
    public final static String TYPE_GET = "GET";
    private final static String LOG_TAG = "HttpConnection";

    /*
     * Establish connection by add connection parameters and return
     * HttpURLConnection object
     */
    private HttpURLConnection establishConnection(String serviceUrl)
            throws TimeoutException, IOException {
        // A malformed string fails here with MalformedURLException, before any connection is
        // opened.
        URL url = new URL(serviceUrl);

        Logger.Log_I(LOG_TAG + " : #establishConnection: url = " + url);

        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        // Set the connection parameters.
        urlConn.setConnectTimeout(CONNECTION_TIME_OUT);
        urlConn.setDefaultUseCaches(false);
        urlConn.setReadTimeout(CONNECTION_READ_TIME_OUT);

        return urlConn;
    }

    /*
     * Send get request to service
     */
    public String sendGetRequest(String serviceUrl) throws TimeoutException,
            IOException, ServiceException {

        Logger.Log_I(LOG_TAG + " : #sendGetRequest: urlString = "
                + serviceUrl);

        GeneralUtilities.isInUIThread("HttpConnection sendGetRequest");

        HttpURLConnection urlConn = establishConnection(serviceUrl);
        urlConn.setRequestMethod(TYPE_GET);

        String reponse = null;
        reponse = startConnection(urlConn, serviceUrl);

        Logger.Log_I(LOG_TAG + " : #sendGetRequest: response = " + reponse);

        return reponse;

    }

    /*
     * Send post requaest to service
     */
    public String sendPostRequest(String serviceUrl, String jsonString)
            throws TimeoutException, IOException, ServiceException {

        Logger.Log_I(LOG_TAG + " : #sendPostRequest: urlString = "
                + serviceUrl);

        HttpURLConnection urlConn = establishConnection(serviceUrl);
        // Output must be enabled before getOutputStream is called. A null jsonString sends the
        // POST with an empty body.
        urlConn.setDoOutput(true);
        urlConn.setRequestMethod(TYPE_POST);
        urlConn.setRequestProperty("Content-Type", "application/json");

        if (jsonString != null) {

            OutputStream output = urlConn.getOutputStream();
            // The body is encoded with the platform default charset.
            output.write(jsonString.getBytes());
            output.flush();
            output.close();

        }

        // Writing a body has already opened the connection, so the connect() call inside
        // startConnection is then ignored.
        String response = startConnection(urlConn, serviceUrl);

        Logger.Log_I(LOG_TAG + " : #sendPostRequest: response = "
                + response);

        return response;

    }

    /*
     * Start connection and return the data in response
     */
    private String startConnection(HttpURLConnection urlConn, String url) throws ServiceException, IOException {

        String reponse = null;
        // A null connection is skipped and yields null.
        if (urlConn != null) {
            urlConn.connect();
            int responseCode = urlConn.getResponseCode();
            Logger.Log_V(" url : " + url + "  ,  " + responseCode);
            // Only 200 counts as success. Any other code, such as 201, 404 or 500, disconnects and
            // throws ServiceException code 3 with the time-out message.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reponse = ResponseUtils.getResponseString(urlConn.getInputStream());
                // The connection is released only after the whole body has been read.
                urlConn.disconnect();
            } else {
                urlConn.disconnect();
                throw new ServiceException(3,
                        GApplication.getAppContext().getResources().getString(R.string.time_out_error));
            }


        }

        return reponse;
    }

}
