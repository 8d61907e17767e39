/*
 * Holds one hot search word that Gson fills from JSON. Every field has a setter, but only name,
 * describe and assign have getters, so type and act can be set and never read back through this
 * class.
 */
package com.renrara.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word. assign 1 marks the word shown in the search boxes.
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private String describe;
    private int type;
    /**
     * The assign field is what marks a word for the search boxes. No other field here carries that
     * meaning.
     */
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
