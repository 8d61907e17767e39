/*
 * Fills the half-price page's pager from the server. init shows the loading panel, requests
 * mrbj/rounds signed with the activity on the io scheduler, and hides the panel in both the reply
 * and the error handler on the main thread. A status-0 reply with data goes to showRounds, which
 * builds the tab titles, an adapter that creates one goods fragment per round on demand, and the
 * initial selection; any other reply leaves the pager without an adapter.
 */
package com.renrara.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.renrara.shoppingguide.model.RushBuyRoundBean;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.renrara.shoppingguide.page.mrbj.HalfFareView;
import com.renrara.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the half-price rounds into the tabs, one goods page per round, and shows the running
 * round (current 1) first. The loading panel shows until the rounds arrive.
 */
public class ActivityPresenterImpl implements ActivityPresenter {

    private final HalfFareView view;

    public ActivityPresenterImpl(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getRounds(ParamSigner.sign(ParamSigner.params("mrbj/rounds"), view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    if (response.getStatus() == 0 && response.getData() != null) {
                        showRounds(response.getData());
                    }
                }, e -> {
                    LogUtil.error("ActivityPresenterImpl-init-->" + e);
                    view.getLoadingLayout().setVisibility(View.GONE);
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        // Starts at 0 so the first tab shows when no round has current 1; if several do, the last
        // one wins, e.g. flags 0,1,1 select index 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            if (rounds.get(i).getCurrent() == 1) {
                current = i;
            }
        }
        // The adapter reads the same rounds list as the titles, so position i is both tab i and
        // round i.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragments are created only when the pager asks for a position.
                return HalfFareNewGoodsListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // The tabs are bound after the adapter is set, with the titles in round order.
        view.getCustomTabLayout().setViewPager(view.getViewPager(), titles);
        // Selected last, once the pager and the tabs hold all rounds.
        view.getViewPager().setCurrentItem(current);
    }
}
