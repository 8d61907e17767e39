package com.renrara.shoppingguide.page.index.ddq.presenter;

import com.renrara.shoppingguide.page.index.ddq.IndexDdqPagerView;

public class DdqPresenterImpl implements DdqPresenter {

    private final IndexDdqPagerView view;

    public DdqPresenterImpl(IndexDdqPagerView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
