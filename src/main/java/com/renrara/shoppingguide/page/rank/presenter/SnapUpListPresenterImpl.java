package com.renrara.shoppingguide.page.rank.presenter;

import android.view.View;

import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.rank.SnapUpListView;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

import java.util.List;

import d.a.b.a_2;
import d.g.d_2;

/**
 * Loads a rank category's goods in rank order. The first load (70004) shows the loading panel, a
 * refresh (70001) ends the pull; an empty category shows the empty panel, a failed request the
 * error panel, whose reload loads again.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    private RecGoodsListAdapter adapter;
    private ListFloatHelper floatHelper;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    /**
     * Called whenever the page shows: the shared float buttons then follow this page's list.
     */
    @Override
    public void updatePosition(int position) {
        if (floatHelper == null) {
            return;
        }
        floatHelper.updatePosition(position);
    }

    @Override
    public void init() {
        adapter = new RecGoodsListAdapter(view.getAttachedActivity(), 20005);
        view.getRecyclerView().setAdapter(adapter);
        floatHelper = new ListFloatHelper(view.getRecyclerView(), view.getFloatBtnLayout(), view.getToTopLayout(),
                view.getCurrentNumText(), view.getTotalNumText());
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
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
                .getGoodsList(ParamSigner.sign(ParamSigner.params("rank/goods", "cid", view.getCategoryId(),
                        "size", 100), view.getAttachedActivity()))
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
                    view.getEmptyBaseLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                    floatHelper.setTotal(goods.size());
                    floatHelper.updatePosition(1);
                }, e -> {
                    LogUtil.error("SnapUpListPresenterImpl-loadData-->" + e);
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
