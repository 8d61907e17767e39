/*
 * Holds one goods item as Gson fills it from the server's JSON, so the field names must match the
 * JSON keys, underscores included. There are only getters, and the class is Serializable.
 */
package com.renrara.shoppingguide.model;

import java.io.Serializable;

/**
 * A goods item as the API server lists it. invalid is 1 for a favourite that is no longer valid.
 */
public class NormGoodsBean implements Serializable {

    private String id;
    private String title;
    private String pic;
    /**
     * The detail page shows price as the after-coupon price and original_price as the price before
     * it.
     */
    private double price;
    private double original_price;
    private double coupon_value;
    private int sales;
    private int cid;
    private long create_time;
    private String link;
    /**
     * Code reading this compares it with 1 exactly, so any other value, 0 included, counts as a
     * valid favourite.
     */
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public int getSales() {
        return sales;
    }

    public int getCid() {
        return cid;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getLink() {
        return link;
    }

    public int getInvalid() {
        return invalid;
    }
}
