/*
 * Requests the 9.9 page data on the IO thread and handles it on the main thread. There, show
 * builds the navigation grid and the category pager, and showError reveals the error panel. Both
 * paths pass through endLoading first, which hides the loading panel, stops the refresh and
 * reports whether the views still exist.
 */
package com.renrara.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.index.nine.IndexNineNewListFragment;
import com.renrara.shoppingguide.page.index.nine.IndexNineNewView;
import com.renrara.shoppingguide.page.index.nine.adapter.RecNineNavigationAdapter;
import com.renrara.shoppingguide.page.index.nine.bean.NineIndexBean;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the 9.9 page (nine/index): the navigation icons, and one tab with its goods page per
 * category. The first load (70002) shows the loading panel, a refresh (70001) does not; either
 * ends the refresh, and a failure shows the error panel whose reload loads again.
 */
public class IndexNineNewPresenterImpl implements IndexNineNewPresenter {

    private final IndexNineNewView view;

    public IndexNineNewPresenterImpl(IndexNineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType) {
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Every load hides any error panel left by an earlier failure.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getNineIndex(ParamSigner.sign(ParamSigner.params("nine/index"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Status 0 with data counts as success. Any other status, null data or a
                    // thrown error goes to showError.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        show(response.getData());
                    } else {
                        showError();
                    }
                }, e -> showError());
    }

    @Override
    public void refresh() {
        // A refresh is load type 70001, which leaves the loading panel hidden.
        loadData(70001);
    }

    /**
     * Ends the loading and the refresh; false once the page's views are unbound.
     */
    private boolean endLoading() {
        // A null pager is taken as the sign that the views are unbound, and both callers then
        // stop.
        if (view.getViewPager() == null) {
            return false;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        return true;
    }

    private void show(NineIndexBean data) {
        if (!endLoading()) {
            return;
        }
        Activity activity = view.getHostActivity();
        // The navigation grid shows four icons per row.
        view.getRecyclerNavigation().setLayoutManager(new GridLayoutManager(activity, 4));
        view.getRecyclerNavigation().setAdapter(new RecNineNavigationAdapter(activity, data.getNavigation()));
        final List<NineIndexBean.Category> categories = data.getCategories();
        // The titles are collected in category order, which is also the order of the pager
        // positions, so tab i names page i.
        List<String> titles = new ArrayList<>();
        for (NineIndexBean.Category category : categories) {
            titles.add(category.getName());
        }
        // A fresh adapter is set on each success, so a refresh rebuilds the pages from the new
        // categories.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexNineNewListFragment.newInstance(categories.get(position).getCid());
            }

            @Override
            public int getCount() {
                return categories.size();
            }
        });
        // The tab strip is tied to the pager only after the pager has its new adapter.
        view.getTabLayout().setViewPager(view.getViewPager(), titles);
    }

    private void showError() {
        if (!endLoading()) {
            return;
        }
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on each failure. A retry uses the first-load type, so the
        // loading panel shows while it runs.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }
}
