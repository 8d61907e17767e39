/*
 * Drives the round pager of IndexDdqPagerView. loadData swaps the error panel for the loading
 * panel, requests the signed rounds list off the main thread, and shows either the rounds or the
 * error panel. showRounds builds one page per round and attaches the indicator; showError wires
 * retry back to loadData.
 */
package com.renrara.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.renrara.shoppingguide.model.RushBuyRoundBean;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.renrara.shoppingguide.page.index.ddq.IndexDdqPagerView;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the flash-sale rounds: the indicator shows them and the pager one goods page per round,
 * starting at the current round; a failed load shows the error panel, whose retry loads again.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final IndexDdqPagerView view;

    public DdqPresenterImpl(IndexDdqPagerView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // The parameters are signed with the owner activity. The call runs on the io scheduler,
        // and results arrive on the Android main thread, where views may be changed.
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getRounds(ParamSigner.sign(ParamSigner.params("ddq/rounds"), view.getOwnerActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null pager is taken to mean the view is gone, and the result is dropped.
                    if (view.getRoundPager() == null) {
                        return;
                    }
                    view.getLoadingLayout().setVisibility(View.GONE);
                    // Only status 0 with a data list counts as success; any other status, or a
                    // missing list, shows the error panel.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        showRounds(response.getData());
                    } else {
                        showError();
                    }
                }, e -> {
                    LogUtil.error("DdqPresenterImpl-rounds-->" + e);
                    if (view.getRoundPager() != null) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showError();
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        List<String> states = new ArrayList<>();
        // The last round whose getCurrent() is 1 wins, and with none the first round is shown. For
        // flags 0, 1, 0 the pager opens on index 1.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            states.add(rounds.get(i).getStatus_text());
            if (rounds.get(i).getCurrent() == 1) {
                current = i;
            }
        }
        HackyViewPager pager = view.getRoundPager();
        pager.setAdapter(new FragmentPagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Jumps without animation to the current round before the indicator is attached.
        pager.setCurrentItem(current, false);
        view.getPageIndicator().setViewPager(pager, titles, states);
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Setting the listener again on each error replaces the previous one, so one tap starts
        // one reload.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
