/*
 * All-goods search actions: prepare the search box, search a word, or show a confirmed word and
 * search it.
 */
package com.renrara.shoppingguide.page.search.presenter;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {

    void loadData();

    void searchKeyword(Goods_Search_Hot_New keyword);

    void searchConfirmedKeyword(Goods_Search_Hot_New keyword);
}
