/*
 * Pairs a long saving amount with a list of NormGoodsBean goods through plain getters and setters;
 * the list reads null and saving reads 0 until set.
 */
package com.renrara.shoppingguide.page.index.home.bean;

import com.renrara.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private long saving;
    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
