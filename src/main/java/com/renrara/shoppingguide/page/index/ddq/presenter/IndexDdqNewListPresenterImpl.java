package com.renrara.shoppingguide.page.index.ddq.presenter;

import com.renrara.shoppingguide.page.index.ddq.IndexDdqNewListView;

public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
