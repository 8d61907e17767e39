/*
 * Keeps the user id and name in the private "login" preferences file; isLoggedIn and the getters
 * read what login wrote, and logout empties it.
 */
package com.renrara.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the logged-in user (id and name) in the app's preferences.
 */
public class LoginUtil {

    private static final String PREFS = "login";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Only the uid decides; login with a null uid leaves the user logged out, since putting null
     * into SharedPreferences removes the key.
     */
    public static boolean isLoggedIn(Context context) {
        return getUid(context) != null;
    }

    public static String getUid(Context context) {
        return prefs(context).getString("uid", null);
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("name", null);
    }

    public static void login(Context context, String uid, String name) {
        prefs(context).edit().putString("uid", uid).putString("name", name).apply();
    }

    public static void logout(Context context) {
        // clear wipes every key in this preferences file, not just uid and name.
        prefs(context).edit().clear().apply();
    }
}
