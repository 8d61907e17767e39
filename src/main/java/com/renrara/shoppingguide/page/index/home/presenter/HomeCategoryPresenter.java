/*
 * Drives a home category page's goods list through a GoodsListLoader built on the page's own
 * views. initList must run before loadData, because loadData uses the loader without a null check.
 * initOrderView ties the order bar to a reload that carries the chosen sort.
 */
package com.renrara.shoppingguide.page.index.home.presenter;

import com.renrara.shoppingguide.page.index.home.GoodsPageViews;
import com.renrara.shoppingguide.ui.adapter.GoodsListLoader;
import com.renrara.shoppingguide.ui.widget.GoodsListOrderByView;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

/**
 * Loads a home category's goods (the page's tag is the category id) in the order chosen in the
 * order bar. The first load (70002) shows the loading panel; a refresh (70001) ends the pull.
 */
public class HomeCategoryPresenter implements CategoryPresenter {

    private final GoodsPageViews view;
    private GoodsListLoader loader;
    /**
     * The sort sent with each load. It stays 0 until the order bar reports a change.
     */
    private int order;

    public HomeCategoryPresenter(GoodsPageViews view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getPageActivity(), 20001, view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), null, view.getErrorReloadLayout(), view.getRetryButton(),
                new ListFloatHelper(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatToTopLayout(),
                        view.getFloatNumCurrentView(), view.getFloatNumTotalView()));
    }

    @Override
    public void initOrderView() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int newOrder) {
                // The order is stored before the reload so that the request carries the new sort.
                order = newOrder;
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        // Only 70002 passes true to the loader. Any other type, such as 70001, passes false.
        loader.load(loadType == 70002, "goods/list", "cid", view.getPageTag(), "sort", order);
    }
}
