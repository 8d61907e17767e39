package com.renrara.shoppingguide.model;

import java.io.Serializable;

/**
 * What opening a goods detail page carries: the goods id and the page it was opened from.
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
