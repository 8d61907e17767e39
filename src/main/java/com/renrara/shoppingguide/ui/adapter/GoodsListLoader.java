package com.renrara.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;

import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a goods list page from a goods route: the goods go into the list (tapping one opens its
 * detail) and the float buttons; the loading panel shows during a first load, the empty panel
 * (where the page has one) when there are no goods, the error panel when the request fails, and
 * its reload runs the last request again as a first load. Every answer ends a pull to refresh.
 */
public class GoodsListLoader {

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout;
    private final View emptyLayout;
    private final View errorLayout;
    private final ListFloatHelper floatHelper;
    private final RecGoodsListAdapter adapter;
    private String route;
    private Object[] params;

    public GoodsListLoader(Activity activity, int fromType, RecyclerView recyclerView, SwipeToLoadLayout swipeLayout,
                           View loadingLayout, View emptyLayout, View errorLayout, View reloadButton,
                           ListFloatHelper floatHelper) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.floatHelper = floatHelper;
        adapter = new RecGoodsListAdapter(activity, fromType);
        recyclerView.setAdapter(adapter);
        reloadButton.setOnClickListener(v -> load(true, route, params));
    }

    public void updatePosition(int position) {
        floatHelper.updatePosition(position);
    }

    /**
     * Requests route with its key/value params; firstLoad shows the loading panel meanwhile.
     */
    public void load(boolean firstLoad, String route, Object... params) {
        this.route = route;
        this.params = params;
        if (firstLoad) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.GONE);
        Object[] all = Arrays.copyOf(params, params.length + 2);
        all[params.length] = "size";
        all[params.length + 1] = 100;
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsList(ParamSigner.sign(ParamSigner.params(route, all), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingLayout.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    if (response.getStatus() != 0 || response.getData() == null) {
                        errorLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    adapter.setData(response.getData());
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                    recyclerView.scrollToPosition(0);
                    floatHelper.setTotal(response.getData().size());
                    floatHelper.updatePosition(1);
                }, e -> {
                    LogUtil.error("GoodsListLoader-" + route + "-->" + e);
                    loadingLayout.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    errorLayout.setVisibility(View.VISIBLE);
                });
    }
}
