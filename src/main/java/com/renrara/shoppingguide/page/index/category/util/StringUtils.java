package com.renrara.shoppingguide.page.index.category.util;

/**
 * Text checks for the category pages.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
