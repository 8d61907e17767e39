/*
 * Site search actions: redraw history, set up listeners, load hot words and categories, search a
 * word.
 */
package com.renrara.shoppingguide.page.search.presenter;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

    void refresh();

    void loadData();

    void loadSearchWords();

    void searchKeyword(Goods_Search_Hot_New keyword);
}
