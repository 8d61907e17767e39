/*
 * Shows one category's 9.9 goods in a list that is fetched on the page's first show and kept
 * afterwards. lazyLoad is where things meet: it waits until the views are built and the page is
 * visible, points the shared float buttons at this list, and starts the fetch if there is no
 * adapter yet. loadGoods keeps the loading and error panels in step with the request and stores
 * the server total so that later shows can restore it.
 */
package com.renrara.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.util.recycler.ListFloatHelper;
import com.renrara.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One page of the 9.9 pager: the 9.9 goods of the category cid. The float buttons it uses
 * belong to IndexNineNewFragment; each time the page is shown they are tied to its list.
 */
public class IndexNineNewListFragment extends BaseFragment {

    private int cid;
    private RecyclerView recyclerGoods;
    private LinearLayoutManager layoutManager;
    private LinearLayout linearLoading;
    private LinearLayout linearErrorReload;
    private RecGoodsListAdapter adapter;
    private ListFloatHelper floatHelper;
    /**
     * The item count from the last successful load. It is 0 until then and is written back to the
     * float buttons on every show.
     */
    private int total;

    public static IndexNineNewListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // The category is kept in the arguments so that a fragment recreated by the system still
        // knows it.
        args.putInt("cid", cid);
        IndexNineNewListFragment fragment = new IndexNineNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        cid = getArguments().getInt("cid");
    }

    @Override
    protected void initViews() {
        recyclerGoods = (RecyclerView) rootView.findViewById(R.id.recycler_nine_new_goods);
        layoutManager = new LinearLayoutManager(activity);
        recyclerGoods.setLayoutManager(layoutManager);
        recyclerGoods.addItemDecoration(new SpaceItemDecoration(activity, 10016, 5));
        linearLoading = (LinearLayout) rootView.findViewById(R.id.linear_loading);
        linearErrorReload = (LinearLayout) rootView.findViewById(R.id.linear_error_reload);
        rootView.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry fetches directly, without the visibility guard of lazyLoad.
                loadGoods();
            }
        });
        // Calling lazyLoad here covers a page that became visible before its views existed. In any
        // other case the guard stops it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // The helper is built on the first show and then kept. It binds this page's list to the
        // float views fetched from IndexNineNewFragment.
        if (floatHelper == null) {
            LinearLayout numLayout = IndexNineNewFragment.getFloatBtnNumLayout();
            floatHelper = new ListFloatHelper(recyclerGoods, IndexNineNewFragment.getFloatBtnLayout(),
                    IndexNineNewFragment.getFloatBtnToTopLayout(),
                    (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                    (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total));
        }
        // Every page shares the float views, so each show rewrites them. For example, with the
        // last visible item at index 9, the current number becomes 10.
        floatHelper.setTotal(total);
        floatHelper.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
        // Only the first show fetches; later shows reuse the loaded adapter.
        if (adapter == null) {
            loadGoods();
        }
    }

    private void loadGoods() {
        linearLoading.setVisibility(View.VISIBLE);
        linearErrorReload.setVisibility(View.GONE);
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsList(ParamSigner.sign(ParamSigner.params("nine/goods", "cid", cid), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response may land after the fragment's view is destroyed, and then the
                    // panels are left alone.
                    if (getView() == null) {
                        return;
                    }
                    linearLoading.setVisibility(View.GONE);
                    if (response.getStatus() != 0 || response.getData() == null) {
                        linearErrorReload.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A new adapter is made on each success, so a retry replaces the list rather
                    // than adding to it.
                    adapter = new RecGoodsListAdapter(activity, 10009);
                    adapter.setData(response.getData());
                    recyclerGoods.setAdapter(adapter);
                    total = Integer.parseInt(response.getTotal());
                    // While this page is hidden, the float views show another page, so the total
                    // waits in the field until lazyLoad runs again.
                    if (isVisibleToUser) {
                        floatHelper.setTotal(total);
                    }
                }, e -> {
                    // Failures use the same guard, so a destroyed view is not touched.
                    if (getView() != null) {
                        linearLoading.setVisibility(View.GONE);
                        linearErrorReload.setVisibility(View.VISIBLE);
                    }
                });
    }
}
