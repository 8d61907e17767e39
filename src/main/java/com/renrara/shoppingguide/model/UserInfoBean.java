package com.renrara.shoppingguide.model;

/**
 * A user as user/info answers: name, logo and the money saved so far.
 */
public class UserInfoBean {

    private String name;
    private String logo;
    private String save_money;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSave_money() {
        return save_money;
    }
}
