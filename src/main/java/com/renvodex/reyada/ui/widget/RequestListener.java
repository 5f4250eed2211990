package com.renvodex.reyada.ui.widget;

import java.util.Hashtable;

/**
 *
 * Listener interface for receiving the results of requests.
 *
 */
public interface RequestListener {

    /**
     * Handles a failed request.
     *
     * @param errorId
     *            The error message id to lookup
     * @param requestCode
     *            The request code of the failed service
     */
    void handleException(int errorId, int requestCode);

    /**
     * Sends downloaded data to the UI.
     *
     * @param responseData
     *            The downloaded data to send to the UI.
     * @param requestCode
     *            The request code of the service that we are responding to the
     *            UI about.
     */
    void sendDataTobeShown(Object responseData, int requestCode);

    /**
     * Returns the data that was sent with the request.
     *
     * @param reqId
     *            The id of the original request
     * @return The data that was passed with the request
     */
    Hashtable<String, String> getUiData(int reqId);
}
