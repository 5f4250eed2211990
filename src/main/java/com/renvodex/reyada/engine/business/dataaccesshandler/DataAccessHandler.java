/*
 * Base class for handlers that each fetch one kind of server data. getData checks connectivity and
 * sends a GET or a POST, chosen by the ServiceProperties connection type. The subclass then parses
 * the JSON text with the shared Gson and maps the parsed object into what the screen shows.
 * Subclasses supply parseJsonItemData, getDataToBeShown, cacheData and getCachedData, and may
 * override getCompleteUrl for GET or formatRequestBody for POST. Network, timeout and parse
 * failures surface as ServiceException carrying a message from the app's string resources.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.manager.GsonManager;
import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.engine.utilities.connection.HttpConnection;
import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataAccessHandler {


	/**
	 * Supplies the connection type and the base URL. Both are read through getConnType and
	 * getHttpUrl on every request.
	 */
	private final ServiceProperties mServiceProperties;


	public DataAccessHandler(ServiceProperties serviceProperties) {
		mServiceProperties = serviceProperties;
	}

	/**
	 * Receives the object built by parseJsonItemData together with the original params, and
	 * returns the value that getData hands to its caller.
	 */
	public abstract Object getDataToBeShown(
			Object parsedJsonItemData, ArrayMap<String, String> params);

	/**
	 * Turns the raw response text into an object. A JsonSyntaxException thrown here becomes a
	 * ServiceException in getData.
	 */
	protected abstract Object parseJsonItemData(String jsonValue, Gson gs)
			throws JsonSyntaxException;

	private final boolean isCachedData = false;

	public abstract boolean cacheData(Object Object) throws IOException;

	/**
	 * Always returns false, whatever cachedData value a caller passes to getData.
	 */
	public boolean isCachedData() {
		return false;
	}

	/**
	 * The connection type decides the request form. POST sends the base URL unchanged with a JSON
	 * body from formatRequestBody, while GET puts params into the URL via getCompleteUrl. Any
	 * other type returns null without contacting the server.
	 */
	private Object getDataFromServer(ArrayMap<String, String> params)
			throws ServiceException {

		GeneralUtilities
				.isInUIThread("DataAccessHandler getDataFromServer");
		String connectionType = getConnType();
		Object response = null;
		// equals is called on the type, so ServiceProperties must return a non-null connection
		// type.
		if (connectionType.equals("POST")) {
			String httpUrl = getHttpUrl();
			String requestBody = formatRequestBody(params);
			response = getDataFromServer(httpUrl, connectionType, requestBody);
		} else if (getConnType().equals("GET")) {
			String completeUrl = getCompleteUrl(getHttpUrl(), params);
			response = getDataFromServer(completeUrl, connectionType, null);
		}
		return response;
	}

	/**
	 * Default GET URL: appends "?" and then key=value& for each entry, with values URL-encoded.
	 * For example, {id: "a b"} gives url + "?id=a+b&". Null params leave the URL unchanged.
	 */
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		if (params != null) {

			url += "?";
			for (String key : params.keySet()) {
				url += key + "=" + URLEncoder.encode(params.get(key));
				url += "&";
			}
		}
		return url;
	}

	/**
	 * Default POST body: a JSON object whose values are URL-encoded as UTF-8, so {q: "a b"}
	 * becomes {"q":"a+b"}. Null or empty params give a null body.
	 */
	protected String formatRequestBody(ArrayMap<String, String> params) {
		if (params != null && params.size() > 0) {
			JSONObject jsonObject = new JSONObject();
			for (String key : params.keySet()) {
				String value = params.get(key);
				try {
					// If encoding or put throws, the stack trace is printed and that key is left
					// out, while the remaining keys are still written.
					jsonObject.put(key, URLEncoder.encode(value, "UTF-8"));
				} catch (JSONException | UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			return jsonObject.toString();
		}
		return null;
	}

	/**
	 * postFlag is expected to be GET or POST; for any other value no request is sent and null is
	 * returned.
	 */
	private Object getDataFromServer(String url, String postFlag, String postedData)
			throws ServiceException {

		Logger.Log_V("getDataFromServer : url = " + url);

		// This is a second connectivity check, separate from the one in getData, and it fails with
		// its own error code.
		if (!HttpConnectionUtilities
				.isInternetAvailable(GApplication.getAppContext())) {
			throw new ServiceException(
					2,
					GApplication.getAppContext().getResources()
							.getString(R.string.internet_error));
		}

		HttpConnection connection = new HttpConnection();
		String response = null;
		// MalformedURLException and SocketTimeoutException both extend IOException, so their catch
		// clauses must stay above the IOException one; Java rejects the reverse order.
		try {
			if (postFlag.equals("GET")) {
				response = connection
						.sendGetRequest(url);
			} else if (postFlag.equals("POST")) {
				response = connection
						.sendPostRequest(url, postedData);

			}
		} catch (TimeoutException exception) {
			Logger.Log_D("TimeoutException", exception);
			throw new ServiceException(ServiceException.ERROR_CODE_CONNECTION_TIME_OUT,
					GApplication.getAppContext().getResources()
					.getString(R.string.time_out_error));
		} catch (MalformedURLException exception) {
			Logger.Log_D("MalformedURLException :", exception);
			throw new ServiceException(ServiceException.ERROR_CODE_MALFORMED_URL,
					GApplication.getAppContext().getResources()
					.getString(R.string.time_out_error));
		} catch (SocketTimeoutException exception) {
			Logger.Log_D("SocketTimeoutException :", exception);
			throw new ServiceException(ServiceException.ERROR_CODE_CONNECTION_TIME_OUT,
					GApplication.getAppContext().getResources()
					.getString(R.string.time_out_error));
		} catch (IOException exception) {
			Logger.Log_D("IOException :", exception);
			throw new ServiceException(ServiceException.ERROR_CODE_INTERNET_CONNECTION_ERROR,
					GApplication.getAppContext().getResources()
					.getString(R.string.internet_error));
		}
		return response;
	}

	/**
	 * Returns previously cached data; getData itself never calls it.
	 */
	protected abstract Object getCachedData(Hashtable<String, String> params)
			throws IOException;

	/**
	 * Attempts to get Data, will first check for network availability and if
	 * not will throw exception. The ArrayMap argument contains all parameters
	 * that need to be passed to server
	 * 
	 * Otherwise, it will get the data from the server, parse it and return
	 * the data to be shown, or null if the server returned nothing.
	 * 
	 * @param params
	 * @return
	 * @throws ServiceException
	 */
	public Object getData(ArrayMap<String, String> params, boolean cachedData)
			throws ServiceException {

		// Fails fast, before any request is built, when no network connection exists.
		if (!HttpConnectionUtilities
				.isNetworkConnectionExists(GApplication.getAppContext())) {
			throw new ServiceException(
					4,
					GApplication.getAppContext().getResources()
							.getString(R.string.internet_error));
		}

		// Stays null when the server returns empty text, so callers must handle a null result.
		Object serverResponseData = null;
		// get data from server
		String responseData = (String) getDataFromServer(params);
		// The cast holds because the private helper returns only a String or null.
		if (!GeneralUtilities.isStringEmpty(responseData)) {
			try {
				// The Gson instance comes from the shared GsonManager rather than being created
				// per call.
				Gson gs = GsonManager.getInstance().getGson();
				// parse json data into an item object
				Object parsedJsonItemData = parseJsonItemData(responseData, gs);

				// get the data to be shown

				serverResponseData = getDataToBeShown(
						parsedJsonItemData, params);

			} catch (JsonSyntaxException e) {
				// Only JSON syntax errors are converted here; runtime exceptions from
				// getDataToBeShown propagate unchanged.
				e.printStackTrace();
				throw new ServiceException(
						5,
						GApplication.getAppContext().getResources()
								.getString(R.string.time_out_error));
			}
		}
		return serverResponseData;
	}

	private String getConnType() {
		return mServiceProperties.getConnType();
	}

	private String getHttpUrl() {
		return mServiceProperties.getHttpUrl();
	}

}
