package com.renrara.shoppingguide.model;

/**
 * A personal page link as personal/links answers: the entry's page type, title and url.
 */
public class PersonalLinkBean {

    private int type;
    private String title;
    private String url;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
