/*
 * Wraps one private preferences file: strings are read with an empty default, and maps are written
 * as JSON through Gson and parsed back on read. Each getInstance call makes a new wrapper over the
 * same file, and every write goes through apply().
 */
package com.elsanex.perfectreader.book.novel.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The app's small stored values (file "perfect_reader_pre"): strings, and maps of booleans
 * stored as JSON.
 */
public class SharedPreUtils {

    private static final String SHARED_NAME = "perfect_reader_pre";
    private final SharedPreferences mPreferences;

    private SharedPreUtils(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreUtils getInstance(Context context) {
        return new SharedPreUtils(context);
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    /**
     * The stored map, empty when there is none.
     */
    public HashMap<String, Boolean> getMap(String key) {
        // With no entry the string is null and fromJson returns null, which the next line turns
        // into an empty map; the anonymous TypeToken carries the full HashMap<String, Boolean>
        // type to Gson.
        HashMap<String, Boolean> map = new Gson().fromJson(mPreferences.getString(key, null),
                new TypeToken<HashMap<String, Boolean>>() {
                }.getType());
        return map != null ? map : new HashMap<>();
    }

    public void setMap(String key, HashMap<String, Boolean> map) {
        mPreferences.edit().putString(key, new Gson().toJson(map)).apply();
    }
}
