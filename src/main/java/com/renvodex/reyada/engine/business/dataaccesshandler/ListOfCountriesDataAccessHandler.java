/*
 * Fetches the country list, whose JSON top level is an array. Each entry is parsed into a
 * CountryListItemResponse, and the resulting list is wrapped in CountriesListResponse for display.
 * The URL and body come from the base class defaults, and nothing is cached.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.CountriesListResponse;
import com.renvodex.reyada.engine.business.items.response.CountryListItemResponse;

import java.util.ArrayList;
import java.util.Hashtable;

public class ListOfCountriesDataAccessHandler extends DataAccessHandler 
{

	public ListOfCountriesDataAccessHandler(ServiceProperties serviceProperties) 
	{
		super(serviceProperties);
		
	}

	@Override
	protected Object parseJsonItemData(String jsonData, Gson gs) throws JsonSyntaxException 
	{
		// A TypeToken is needed because ArrayList.class carries no element type; without it Gson
		// would not produce CountryListItemResponse elements.
		ArrayList<CountryListItemResponse> response = gs.fromJson(jsonData, new TypeToken<ArrayList<CountryListItemResponse>>(){}.getType());
		return response;
	}

	
	@Override
	protected String formatRequestBody(ArrayMap<String, String> params) 
	{
		return super.formatRequestBody(params);
	}	

	@Override
	public Object getDataToBeShown(Object responseObject, ArrayMap<String, String> params) 
	{	
		// The unchecked cast holds because getData passes exactly the list that parseJsonItemData
		// built.
		return new CountriesListResponse((ArrayList<CountryListItemResponse>) responseObject);
	}

	@Override
	public boolean cacheData(Object responseObject) 
	{
		return false;
	}

	@Override
	protected Object getCachedData(Hashtable<String, String> params) 
	{
		return null;
	}
}
