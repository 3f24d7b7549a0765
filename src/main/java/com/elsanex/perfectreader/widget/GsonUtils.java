/*
 * One static helper that turns the text of a JSON array into a typed ArrayList using Gson.
 */
package com.elsanex.perfectreader.widget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GsonUtils {
    /**
     * Parses a JSON array into a list of the given element type; empty text gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> parseJsonArray(String json, Class<T> clazz) {
        // getParameterized builds ArrayList<clazz>, so elements come out as clazz rather than
        // maps. Malformed JSON throws JsonSyntaxException.
        ArrayList<T> list = (ArrayList<T>) new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        return list != null ? list : new ArrayList<>();
    }
}
