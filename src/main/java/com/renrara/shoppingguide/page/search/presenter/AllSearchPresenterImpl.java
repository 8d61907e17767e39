/*
 * Lets the all-goods page search through one SearchBox, created lazily on first use from any of
 * the three calls. The box gets no callback, unlike the site search. A confirmed word is first
 * written into the edit text, a plain keyword is only searched.
 */
package com.renrara.shoppingguide.page.search.presenter;

import com.renrara.shoppingguide.page.search.AllSearchView;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The all-goods search: its box searches (see SearchBox); a confirmed clipboard text is put in
 * the box and searched.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final AllSearchView view;
    /**
     * Created by box() on first use and reused afterwards.
     */
    private SearchBox searchBox;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        box();
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        // The box is created here if loadData has not run yet.
        box().search(keyword.getName());
    }

    @Override
    public void searchConfirmedKeyword(Goods_Search_Hot_New keyword) {
        // The text is set before the search, so the box shows the searched word.
        view.getSearchEditText().setText(keyword.getName());
        box().search(keyword.getName());
    }

    private SearchBox box() {
        if (searchBox == null) {
            // The null callback means no follow-up action after a search.
            searchBox = new SearchBox(view.getHostActivity(), view.getSearchEditText(), view.getSearchIconLayout(), null);
        }
        return searchBox;
    }
}
