package com.renrara.shoppingguide.page.rank.presenter;

import com.renrara.shoppingguide.page.rank.SnapUpListView;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
