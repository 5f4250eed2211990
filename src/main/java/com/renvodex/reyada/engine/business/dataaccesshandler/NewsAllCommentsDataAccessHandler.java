/*
 * Fetches all comments of a news item and parses them with org.json rather than Gson. The reply's
 * response array is turned into Comment objects, and that list is returned unchanged for display.
 * The URL and body come from the base class defaults, and nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.caching.database.entities.Comment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAllCommentsDataAccessHandler extends DataAccessHandler {

	public NewsAllCommentsDataAccessHandler(ServiceProperties serviceProperties) {
		super(serviceProperties);
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs)
			throws JsonSyntaxException {
		// The Gson instance is not used. JSON errors are handled inside getValidObject, so this
		// path never reaches getData's JsonSyntaxException handling.
		List<Comment> response =getValidObject(jsonData);			
		return response;
	}
	private List<Comment> getValidObject(String jsonString) {
		if(!TextUtils.isEmpty(jsonString))
		{
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				// A missing, non-array or empty response field falls through to an empty list.
				// Each element is read with optJSONObject, which gives null for an element that is
				// not an object.
				if(jsonObject.optJSONArray("response")!=null&&jsonObject.optJSONArray("response").length()>0)
				{
					JSONArray categories = jsonObject	.optJSONArray("response");
					int length = categories.length();
					List<Comment> list = new ArrayList<Comment>();
					for (int i = 0; i < length; i++) {
						list.add(new Comment(categories.optJSONObject(i)));
					}
					return list;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Malformed JSON is printed and also ends in an empty list. Collections.emptyList is
			// immutable, so callers must not add to the returned list.
			return Collections.emptyList();
		}
		return Collections.emptyList();
	}
	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) {
		return responseObject;
	}

	@Override
	public boolean cacheData(Object responseObject) throws IOException {
		return false;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params)
			throws IOException {
		return null;
	}

}
