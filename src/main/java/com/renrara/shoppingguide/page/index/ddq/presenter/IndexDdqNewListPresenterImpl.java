package com.renrara.shoppingguide.page.index.ddq.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.renrara.shoppingguide.ui.adapter.GoodsListLoader;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

/**
 * Loads one round's goods into its page (70004 first load with the loading panel, 70001 refresh).
 * The tab's float buttons follow the shown page.
 */
public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;
    private GoodsListLoader loader;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    /**
     * Points the float buttons at this page's list, showing position of its total.
     */
    @Override
    public void setCurrentPosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void initList() {
        LinearLayout numLayout = view.getParentFloatNumLayout();
        loader = new GoodsListLoader(view.getHostActivity(), 20003, view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getEmptyBaseLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), new ListFloatHelper(view.getRecyclerView(), view.getParentFloatBtnLayout(),
                        view.getParentToTopLayout(), (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                        (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total)));
    }

    @Override
    public void loadData(int loadType) {
        loader.load(loadType == 70004, "ddq/goods", "round", view.getRushBuyRound().getRound());
    }
}
