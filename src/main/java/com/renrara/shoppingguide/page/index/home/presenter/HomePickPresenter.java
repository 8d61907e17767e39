package com.renrara.shoppingguide.page.index.home.presenter;

import com.renrara.shoppingguide.page.index.home.RecyclerPageViews;

public class HomePickPresenter implements PickPresenter {

    private final RecyclerPageViews view;

    public HomePickPresenter(RecyclerPageViews view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
