/*
 * Fetches app metadata. GET requests go to a fixed section-list URL, Gson parses the reply
 * straight into the MetaData entity, and that object is returned unchanged for display. Nothing is
 * cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.caching.database.entities.MetaData;
import com.renvodex.reyada.engine.constants.ServicesUrl;

import java.io.IOException;
import java.util.Hashtable;

public class MetaDataAccessHandler extends DataAccessHandler {

	public MetaDataAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		MetaData metaResponse =gs.fromJson(jsonData, MetaData.class);

		return metaResponse;
	}

	@Override
	protected String formatRequestBody(ArrayMap<String, String> params) {
		return super.formatRequestBody(params);
	}

	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) {

		// No conversion is done: the parsed MetaData is itself the displayed value.
		return responseObject;
	}



	@Override
	public boolean cacheData(Object responseObject) throws IOException {
		return false;
	}

	@Override
	protected String getCompleteUrl(String url, ArrayMap<String, String> params) {
		// Ignores both the base URL from ServiceProperties and params; the address is always
		// ServicesUrl.SectionListServiceUrl followed by .json.
		return ServicesUrl.SectionListServiceUrl+".json";
	}


	@Override
	protected Object getCachedData(Hashtable<String, String> params)
			throws IOException {
		return null;
	}

}
