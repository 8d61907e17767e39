/*
 * Half-price goods list: float-button position, list setup, then loads by type.
 */
package com.renrara.shoppingguide.page.mrbj.presenter;

public interface GoodsListPresenter {

    void checkScrollPosition(int position);

    void initList();

    void loadData(int loadType);
}
