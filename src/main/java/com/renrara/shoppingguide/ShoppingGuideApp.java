package com.renrara.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for helpers that are called without one.
 */
public class ShoppingGuideApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
