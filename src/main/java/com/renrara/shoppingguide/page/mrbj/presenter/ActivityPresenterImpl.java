package com.renrara.shoppingguide.page.mrbj.presenter;

import com.renrara.shoppingguide.page.mrbj.HalfFareView;

public class ActivityPresenterImpl implements ActivityPresenter {

    private final HalfFareView view;

    public ActivityPresenterImpl(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
