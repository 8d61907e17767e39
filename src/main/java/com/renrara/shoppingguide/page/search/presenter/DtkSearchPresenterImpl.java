package com.renrara.shoppingguide.page.search.presenter;

import com.renrara.shoppingguide.page.search.DtkSearchView;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadSearchWords() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
    }
}
