package com.renrara.shoppingguide.page.rank.presenter;

import com.renrara.shoppingguide.page.rank.SnapUpListView;
import com.renrara.shoppingguide.ui.adapter.GoodsListLoader;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

/**
 * Loads a rank category's goods in rank order. The first load (70004) shows the loading panel, a
 * refresh (70001) ends the pull.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    private GoodsListLoader loader;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    /**
     * Called whenever the page shows: the shared float buttons then follow this page's list.
     */
    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getAttachedActivity(), 20005, view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getEmptyBaseLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), new ListFloatHelper(view.getRecyclerView(), view.getFloatBtnLayout(),
                        view.getToTopLayout(), view.getCurrentNumText(), view.getTotalNumText()));
    }

    @Override
    public void loadData(int loadType) {
        loader.load(loadType == 70004, "rank/goods", "cid", view.getCategoryId());
    }
}
