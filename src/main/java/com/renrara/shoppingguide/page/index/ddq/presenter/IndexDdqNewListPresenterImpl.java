package com.renrara.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

import d.a.b.a_2;
import d.g.d_2;

/**
 * Loads one round's goods into its page (70004 first load with the loading panel, 70001 refresh):
 * no goods shows the empty panel, a failure the error panel with reload. The tab's float buttons
 * follow the shown page.
 */
public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;
    private RecGoodsListAdapter adapter;
    private ListFloatHelper floatHelper;
    private int total;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    /**
     * Points the float buttons at this page's list, showing position of its total.
     */
    @Override
    public void setCurrentPosition(int position) {
        if (floatHelper == null) {
            return;
        }
        floatHelper.setTotal(total);
        floatHelper.updatePosition(position);
    }

    @Override
    public void initList() {
        adapter = new RecGoodsListAdapter(view.getHostActivity(), 20003);
        view.getRecyclerView().setAdapter(adapter);
        LinearLayout numLayout = view.getParentLoadingLayout();
        floatHelper = new ListFloatHelper(view.getRecyclerView(), view.getParentEmptyLayout(), view.getParentErrorLayout(),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total));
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
                .getGoodsList(ParamSigner.sign(ParamSigner.params("ddq/goods", "round",
                        view.getRushBuyRound().getRound()), view.getHostActivity()))
                .b(d_2.c())
                .a(a_2.a())
                .a(response -> {
                    if (view.getRecyclerView() == null) {
                        return;
                    }
                    if (response.getStatus() != 0 || response.getData() == null) {
                        showError();
                        return;
                    }
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    adapter.setData(response.getData());
                    view.getEmptyBaseLayout().setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    total = Integer.parseInt(response.getTotal());
                    if (view.getRecyclerView().isShown()) {
                        setCurrentPosition(1);
                    }
                }, e -> {
                    LogUtil.error("IndexDdqNewListPresenterImpl-goods-->" + e);
                    if (view.getRecyclerView() != null) {
                        showError();
                    }
                });
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }
}
