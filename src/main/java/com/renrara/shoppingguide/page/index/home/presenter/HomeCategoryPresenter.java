package com.renrara.shoppingguide.page.index.home.presenter;

import com.renrara.shoppingguide.page.index.home.GoodsPageViews;

public class HomeCategoryPresenter implements CategoryPresenter {

    private final GoodsPageViews view;

    public HomeCategoryPresenter(GoodsPageViews view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void initOrderView() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
