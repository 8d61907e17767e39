/*
 * Rank goods list: float-button position, list setup, then loads by type.
 */
package com.renrara.shoppingguide.page.rank.presenter;

public interface SnapUpListPresenter {

    void updatePosition(int position);

    void init();

    void loadData(int loadType);
}
