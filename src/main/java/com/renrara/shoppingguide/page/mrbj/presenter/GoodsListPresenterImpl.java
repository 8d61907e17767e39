package com.renrara.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.mrbj.GoodsListView;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

import java.util.List;

import d.a.b.a_2;
import d.g.d_2;

/**
 * Loads the goods of a half-price round. The first load (70004) shows the loading panel, a refresh
 * (70001) ends the pull; an empty round shows the empty panel, a failed request the error panel,
 * whose reload loads again.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListView view;
    private RecGoodsListAdapter adapter;
    private ListFloatHelper floatHelper;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    /**
     * Called whenever the page shows: the shared float buttons then follow this page's list.
     */
    @Override
    public void checkScrollPosition(int position) {
        if (floatHelper == null) {
            return;
        }
        floatHelper.updatePosition(position);
    }

    @Override
    public void initList() {
        adapter = new RecGoodsListAdapter(view.getHostActivity(), 20004);
        view.getRecyclerView().setAdapter(adapter);
        floatHelper = new ListFloatHelper(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatToTopLayout(),
                view.getFloatNumCurrentView(), view.getFloatNumTotalView());
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        if (loadType == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsList(ParamSigner.sign(ParamSigner.params("mrbj/goods", "round",
                        view.getRushBuyRound().getRound(), "size", 100), view.getHostActivity()))
                .b(d_2.c())
                .a(a_2.a())
                .a(response -> {
                    if (view.getRecyclerView() == null) {
                        return;
                    }
                    endLoading();
                    if (response.getStatus() != 0 || response.getData() == null) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        return;
                    }
                    List<NormGoodsBean> goods = response.getData();
                    adapter.setData(goods);
                    view.getEmptyLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                    floatHelper.setTotal(goods.size());
                    floatHelper.updatePosition(1);
                }, e -> {
                    LogUtil.error("GoodsListPresenterImpl-loadData-->" + e);
                    if (view.getRecyclerView() != null) {
                        endLoading();
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void endLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }
}
