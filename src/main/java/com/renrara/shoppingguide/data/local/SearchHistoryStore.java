/*
 * Keeps the searched keywords as one JSON array string under a single SharedPreferences key. Each
 * add reads the whole list, moves the keyword to the front and writes the list back.
 */
package com.renrara.shoppingguide.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The searched keywords, newest first and each once, kept in SharedPreferences.
 */
public class SearchHistoryStore {

    private static final String KEY = "keywords";

    public static List<String> getHistory(Context context) {
        // When nothing is stored yet, the default "[]" parses to an empty array, so the history
        // starts as an empty, growable list.
        String[] words = new Gson().fromJson(prefs(context).getString(KEY, "[]"), String[].class);
        return new ArrayList<>(Arrays.asList(words));
    }

    public static void add(Context context, String keyword) {
        List<String> words = getHistory(context);
        // Removing the old entry before inserting at index 0 keeps each keyword once. For example,
        // adding "b" to [a, b, c] gives [b, a, c].
        words.remove(keyword);
        words.add(0, keyword);
        prefs(context).edit().putString(KEY, new Gson().toJson(words)).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }
}
