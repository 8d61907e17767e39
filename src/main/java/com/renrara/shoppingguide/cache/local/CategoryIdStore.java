package com.renrara.shoppingguide.cache.local;

/**
 * Holds the category id that a push asks the home page to show ("-1" for none).
 */
public class CategoryIdStore {

    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String newCid) {
        cid = newCid;
    }
}
