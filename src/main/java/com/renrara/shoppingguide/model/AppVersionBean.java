package com.renrara.shoppingguide.model;

/**
 * The latest app version as app/version answers: its code, download url and notification.
 */
public class AppVersionBean {

    private int version_code;
    private String url;
    private String notification;

    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }

    public String getNotification() {
        return notification;
    }
}
