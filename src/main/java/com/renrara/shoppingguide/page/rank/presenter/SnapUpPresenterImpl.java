package com.renrara.shoppingguide.page.rank.presenter;

import com.renrara.shoppingguide.page.rank.SnapUpActivityView;

public class SnapUpPresenterImpl implements SnapUpPresenter {

    private final SnapUpActivityView view;

    public SnapUpPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
