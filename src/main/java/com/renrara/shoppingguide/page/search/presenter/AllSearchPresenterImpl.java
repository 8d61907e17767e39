package com.renrara.shoppingguide.page.search.presenter;

import com.renrara.shoppingguide.page.search.AllSearchView;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;

public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
    }

    @Override
    public void searchConfirmedKeyword(Goods_Search_Hot_New keyword) {
    }
}
