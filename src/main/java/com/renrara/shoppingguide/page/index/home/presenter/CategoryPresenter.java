/*
 * Declares what a home category page asks of its goods presenter.
 */
package com.renrara.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {

    void updatePosition(int position);

    void initList();

    void initOrderView();

    void loadData(int loadType);
}
