/*
 * Actions of the personal page: setup, user data, redraw, opening pages and trade pages, sharing,
 * update checks.
 */
package com.renrara.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

    void init();

    void loadData();

    void refresh();

    void openPage(int pageType);

    void openTradePage(int pageType);

    void share();

    void checkUpdateOld();

    void checkUpdatePro();
}
