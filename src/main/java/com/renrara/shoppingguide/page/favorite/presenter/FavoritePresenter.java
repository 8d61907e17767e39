/*
 * Declares the favourites presenter: init wires the page once, and loadData fetches the list with
 * a load type.
 */
package com.renrara.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {

    void init();

    void loadData(int loadType);
}
