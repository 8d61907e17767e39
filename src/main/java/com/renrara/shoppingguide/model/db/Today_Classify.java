package com.renrara.shoppingguide.model.db;

/**
 * One of today's goods categories shown as a home tab.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public Today_Classify(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
