/*
 * Declares what the 9.9 page asks of its presenter: loading, refreshing.
 */
package com.renrara.shoppingguide.page.index.nine.presenter;

public interface IndexNineNewPresenter {

    void loadData(int loadType);

    void refresh();
}
