package com.renrara.shoppingguide.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the pages the user has seen, in order.
 */
public class PageStatUtil {

    public static final List<String> PAGES = new ArrayList<>();

    public static void recordPage(Context context, String pageName) {
        PAGES.add(pageName);
    }
}
