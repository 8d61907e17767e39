package com.renrara.shoppingguide.page.mrbj.presenter;

import com.renrara.shoppingguide.page.mrbj.GoodsListView;

public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListView view;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void checkScrollPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
