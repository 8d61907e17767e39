/*
 * Fetches the home modules with a signed request on the IO thread and handles the result on the
 * main thread. There, showModules or showError updates the page's views. The adapter and the float
 * helper are made together on the first success and kept for later loads, so updatePosition does
 * nothing until then.
 */
package com.renrara.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.index.home.RecyclerPageViews;
import com.renrara.shoppingguide.page.index.home.adapter.RecHomePickModulesAdapter;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the home modules from the API server and shows them on the pick page, each across both
 * columns; the float buttons follow the list, a failed load shows the error panel with retry.
 */
public class HomePickPresenter implements PickPresenter {

    private final RecyclerPageViews view;
    private RecHomePickModulesAdapter adapter;
    private ListFloatHelper floatHelper;

    public HomePickPresenter(RecyclerPageViews view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (floatHelper != null) {
            floatHelper.updatePosition(position);
        }
    }

    @Override
    public void loadData() {
        // Status 0 with data counts as success. Any other status, null data or a thrown error goes
        // to showError.
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getHomeModules(ParamSigner.sign(ParamSigner.params("home/modules"), view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus() == 0 && response.getData() != null) {
                        showModules(response.getData(), response.getTotal());
                    } else {
                        showError();
                    }
                }, e -> {
                    LogUtil.error("HomePickPresenter-modules-->" + e);
                    showError();
                });
    }

    private void showModules(List<HomePageModulesListBean> modules, String total) {
        RecyclerView recyclerView = view.getRecyclerView();
        // A null list means the page's views are gone by the time the response lands, so nothing
        // is touched.
        if (recyclerView == null) {
            return;
        }
        view.getSwipeLayout().setRefreshing(false);
        errorLayout().setVisibility(View.GONE);
        // This block runs once. Later loads only swap the data, and the span lookup and float
        // helper are not added again.
        if (adapter == null) {
            adapter = new RecHomePickModulesAdapter(view.getPageActivity());
            view.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 2;
                }
            });
            floatHelper = new ListFloatHelper(recyclerView, view.getFloatBtnLayout(), view.getFloatToTopLayout(),
                    view.getFloatNumCurrentView(), view.getFloatNumTotalView());
        }
        adapter.setData(modules, total);
        // setAdapter is skipped when this adapter is already attached, so a reload does not detach
        // and reattach it.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // The float total counts the adapter's items, not the server's total string.
        floatHelper.setTotal(adapter.getItemCount());
    }

    private void showError() {
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getSwipeLayout().setRefreshing(false);
        View errorLayout = errorLayout();
        errorLayout.setVisibility(View.VISIBLE);
        // Retry goes through the page's reloadData rather than calling loadData directly.
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(v -> view.reloadData());
    }

    /**
     * The page's own error panel, beside its swipe layout.
     */
    private View errorLayout() {
        // The lookup is scoped to the swipe layout's parent, so a panel with the same id elsewhere
        // in the hierarchy is not picked up.
        return ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
    }
}
