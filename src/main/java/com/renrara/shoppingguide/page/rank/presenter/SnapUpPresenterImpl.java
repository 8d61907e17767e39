/*
 * Fills the rank page's pager from the server. init requests rank/categories signed with the
 * activity on the io scheduler and, on a status-0 reply with data, passes the list to
 * showCategories on the main thread. showCategories collects the names as tab titles, sets an
 * adapter that creates a SnapUpListFragment for each category id on demand, and binds the tab
 * layout to the pager. A failed reply or an error only logs and leaves the pager empty; no page is
 * selected explicitly, so the pager starts on its first item.
 */
package com.renrara.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrara.shoppingguide.model.db.Today_Classify;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.rank.SnapUpActivityView;
import com.renrara.shoppingguide.page.rank.SnapUpListFragment;
import com.renrara.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the rank categories into the tabs, one list page per category.
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {

    private final SnapUpActivityView view;

    public SnapUpPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getClassify(ParamSigner.sign(ParamSigner.params("rank/categories"), view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-zero status or null data leaves the tabs as they were.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        showCategories(response.getData());
                    }
                }, e -> LogUtil.error("SnapUpPresenterImpl-init-->" + e));
    }

    private void showCategories(final List<Today_Classify> categories) {
        List<String> titles = new ArrayList<>();
        // Titles are kept in the list's order, so title i names categories.get(i).
        for (Today_Classify category : categories) {
            titles.add(category.getName());
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets only the category id and loads its own goods from it.
                return SnapUpListFragment.newInstance(categories.get(position).getCid());
            }

            @Override
            public int getCount() {
                // The count follows the list the adapter captured, so it stays equal to the number
                // of titles.
                return categories.size();
            }
        });
        // Bound after the adapter so the tabs can read the pager's pages.
        view.getTabLayout().setViewPager(view.getViewPager(), titles);
    }
}
