package com.renrara.shoppingguide.data.local;

/**
 * Holds the last clipboard text that the search page offered, so the same text is not offered
 * twice.
 */
public class LastKeywordStore {

    private static String lastKeyword = "";

    public static String getLastKeyword() {
        return lastKeyword;
    }

    public static void setLastKeyword(String keyword) {
        lastKeyword = keyword;
    }
}
