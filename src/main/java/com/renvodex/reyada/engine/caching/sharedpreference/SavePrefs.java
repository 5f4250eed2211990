/*
 * Stores one object of type T as JSON under the single key DATA in a private SharedPreferences
 * file named after the class given to the constructor. save overwrites it, load parses it back
 * into that class, and clear empties the file.
 */
package com.renvodex.reyada.engine.caching.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SavePrefs<T>{
	private SharedPreferences prefs;
	private Class<?> cls;
	private String USER_PREFS_FILE_NAME;
	private final String DATA = "DATA";
	/**
	 * The class serves as both file name and parse target, so it should be the class of T.
	 */
	public SavePrefs(Context context,Class<?> className){
		this.cls = className;		
		USER_PREFS_FILE_NAME = className.getName();		 
		prefs = context.getSharedPreferences(USER_PREFS_FILE_NAME, Context.MODE_PRIVATE);		
	}
	
	public void save(T t){
		SharedPreferences.Editor ed = prefs.edit();
		Gson gson = new Gson();
		ed.putString(DATA, gson.toJson(t));
		ed.commit();			
	}
	
	public T load(){		
		// With nothing saved, the empty default is parsed, which Gson returns as null.
		String json = prefs.getString(DATA,"");
		Gson gson = new Gson();
		T obj = (T) gson.fromJson(json, cls);		
		return obj;		
	}
	
	public void clear(){
		prefs.edit().clear().commit();
	}
}
