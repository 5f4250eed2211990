/*
 * Stores one object per class as JSON, using Gson in both directions, in a private
 * SharedPreferences file named after the class passed in. save overwrites a single "DATA" entry,
 * load decodes it back to that class, and clear empties the file.
 */
package com.renvodex.reyada.ui.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SavePrefs<T> {

    private SharedPreferences prefs;
    private final String DATA = "DATA";
    private String USER_PREFS_FILE_NAME;
    private Class<?> cls;

    public SavePrefs(Context context, Class<?> cls) {
        this.cls = cls;
        USER_PREFS_FILE_NAME = cls.getName();
        prefs = context.getSharedPreferences(USER_PREFS_FILE_NAME,
                Context.MODE_PRIVATE);
    }

    public void save(T data) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(DATA, new Gson().toJson(data));
        // commit writes to disk synchronously, blocking the calling thread until the write
        // finishes.
        editor.commit();
    }

    @SuppressWarnings("unchecked")
    public T load() {
        // When nothing has been saved, the default is "", and Gson returns null for empty input,
        // so load returns null.
        String json = prefs.getString(DATA, "");
        return (T) new Gson().fromJson(json, cls);
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
