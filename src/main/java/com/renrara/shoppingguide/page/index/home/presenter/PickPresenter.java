/*
 * Declares what the home pick page asks of its modules presenter.
 */
package com.renrara.shoppingguide.page.index.home.presenter;

public interface PickPresenter {

    void updatePosition(int position);

    void loadData();
}
