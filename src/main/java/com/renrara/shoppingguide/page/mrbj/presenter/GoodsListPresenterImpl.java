package com.renrara.shoppingguide.page.mrbj.presenter;

import com.renrara.shoppingguide.page.mrbj.GoodsListView;
import com.renrara.shoppingguide.ui.adapter.GoodsListLoader;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

/**
 * Loads the goods of a half-price round. The first load (70004) shows the loading panel, a refresh
 * (70001) ends the pull.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListView view;
    private GoodsListLoader loader;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    /**
     * Called whenever the page shows: the shared float buttons then follow this page's list.
     */
    @Override
    public void checkScrollPosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getHostActivity(), 20004, view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getEmptyLayout(), view.getErrorReloadLayout(), view.getReloadButton(),
                new ListFloatHelper(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatToTopLayout(),
                        view.getFloatNumCurrentView(), view.getFloatNumTotalView()));
    }

    @Override
    public void loadData(int loadType) {
        loader.load(loadType == 70004, "mrbj/goods", "round", view.getRushBuyRound().getRound());
    }
}
