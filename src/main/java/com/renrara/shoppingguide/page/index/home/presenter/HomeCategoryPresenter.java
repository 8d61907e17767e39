package com.renrara.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.index.home.GoodsPageViews;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.ui.widget.GoodsListOrderByView;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

import d.a.b.a_2;
import d.g.d_2;

/**
 * Loads a home category's goods (the page's tag is the category id) in the order chosen in the
 * order bar. The first load (70002) shows the loading panel; a refresh (70001) ends the pull.
 * A failed request shows the error panel, whose reload loads again.
 */
public class HomeCategoryPresenter implements CategoryPresenter {

    private final GoodsPageViews view;
    private RecGoodsListAdapter adapter;
    private ListFloatHelper floatHelper;
    private int order;

    public HomeCategoryPresenter(GoodsPageViews view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (floatHelper != null) {
            floatHelper.updatePosition(position);
        }
    }

    @Override
    public void initList() {
        adapter = new RecGoodsListAdapter(view.getPageActivity(), 20001);
        view.getRecyclerView().setAdapter(adapter);
        floatHelper = new ListFloatHelper(view.getRecyclerView(), view.getHeaderLayout(), view.getFooterLayout(),
                view.getTitleView(), view.getSubtitleView());
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    @Override
    public void initOrderView() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int newOrder) {
                order = newOrder;
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(final int loadType) {
        if (loadType == 70002) {
            view.getEmptyLayout().setVisibility(View.VISIBLE);
        }
        view.getBottomLayout().setVisibility(View.GONE);
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsList(ParamSigner.sign(ParamSigner.params("goods/list", "cid", view.getPageTag(),
                        "sort", order, "size", 100), view.getPageActivity()))
                .b(d_2.c())
                .a(a_2.a())
                .a(response -> {
                    if (view.getRecyclerView() == null) {
                        return;
                    }
                    endLoading();
                    if (response.getStatus() != 0 || response.getData() == null) {
                        view.getBottomLayout().setVisibility(View.VISIBLE);
                        return;
                    }
                    adapter.setData(response.getData());
                    floatHelper.setTotal(response.getData().size());
                    view.getRecyclerView().scrollToPosition(0);
                    floatHelper.updatePosition(1);
                }, e -> {
                    LogUtil.error("HomeCategoryPresenter-loadData-->" + e);
                    if (view.getRecyclerView() != null) {
                        endLoading();
                        view.getBottomLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void endLoading() {
        view.getEmptyLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }
}
