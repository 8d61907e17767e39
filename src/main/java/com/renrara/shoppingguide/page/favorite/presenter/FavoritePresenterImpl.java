/*
 * Drives the favourites page through FavoriteView. init creates the adapter and click listeners
 * and must run before loadData or any edit-mode change, which use the adapter. Each load checks
 * login, then fetches favorite/list for the uid, and only the latest load's answer is applied.
 * goods, selectedIds and editMode are shared by row taps, the selector rows and delete, and
 * updateSelection redraws counts, ticks and rows after each change. A successful delete removes
 * the ids from the shown list locally, without reloading.
 */
package com.renrara.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.favorite.FavoriteView;
import com.renrara.shoppingguide.page.favorite.adapter.RecFavoriteGoodsAdapter;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.util.common.LoginUtil;
import com.renrara.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the logged-in user's favourites (70002 with the loading panel, 70001 quietly, ending a
 * refresh) and runs the manage mode: selecting the invalid or all goods, the selected counts in
 * brackets, deleting the selection on the server.
 */
public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;
    /**
     * This set holds goods ids, and the adapter reads it to tick rows. Changes reach the rows
     * through updateSelection's notify.
     */
    private final Set<String> selectedIds = new HashSet<>();
    /**
     * This list is replaced, not changed, on each showGoods, so the toggle listener's positions
     * index the list last given to the adapter.
     */
    private List<NormGoodsBean> goods = new ArrayList<>();
    private RecFavoriteGoodsAdapter adapter;
    private boolean editMode;
    /**
     * Numbers the loads started. An answer is applied only if its number still equals this count:
     * with loads 1 and 2 running, a late answer to load 1 sees 1 != 2 and is dropped.
     */
    private int loadCount;

    /**
     * Used only in edit mode. remove returns false when the id was not selected, and then it is
     * added, so each tap flips that goods.
     */
    private final RecGoodsListAdapter.OnItemClickListener toggleListener = (v, position) -> {
        String id = goods.get(position).getId();
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        updateSelection();
    };

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        adapter = new RecFavoriteGoodsAdapter(activity, 20012, selectedIds);
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getTvLoadingMessage().setText("正在加载收藏...");
        view.getLinearCollectManage().setOnClickListener(v -> setEditMode(!editMode));
        // The boxes themselves take no clicks. Their rows do, and only updateSelection sets the
        // ticks.
        view.getCheckboxCollectInvalid().setClickable(false);
        view.getCheckboxCollectAll().setClickable(false);
        // The row passes the opposite of the current tick. Tapping it while ticked clears the
        // selection; while unticked, it selects just the invalid goods.
        view.getLinearInvalidCbx().setOnClickListener(v -> select(!view.getCheckboxCollectInvalid().isChecked(), true));
        view.getLinearAllCbx().setOnClickListener(v -> select(!view.getCheckboxCollectAll().isChecked(), false));
        view.getLinearCollectDelete().setOnClickListener(v -> delete());
        // A retry uses 70002, so the error panel hides and the loading panel shows again.
        view.getBtnErrorReload().setOnClickListener(v -> loadData(70002));
        // btn_to_login is looked up inside the not-logged-in panel.
        view.getLinearNotLogin().findViewById(R.id.btn_to_login).setOnClickListener(
                v -> activity.startActivity(new Intent(activity, UserLoginActivity.class)));
    }

    @Override
    public void loadData(int loadType) {
        Activity activity = view.getHostActivity();
        // Login is checked on every load, so a logout between loads empties the page at the next
        // load.
        boolean loggedIn = LoginUtil.isLoggedIn(activity);
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getLinearCollectManage().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // When logged out, edit mode ends, the list and selection are emptied, any refresh is
        // stopped and no request is sent.
        if (!loggedIn) {
            setEditMode(false);
            showGoods(new ArrayList<NormGoodsBean>());
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Only 70002 changes the panels before the request; 70001 loads quietly.
        if (loadType == 70002) {
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Only the latest load's answer is shown (the first show starts two).
        final int load = ++loadCount;
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsList(ParamSigner.sign(ParamSigner.params("favorite/list", "uid", LoginUtil.getUid(activity)), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Status 0 with null data counts as a failure, so showGoods is never handed
                    // null.
                    boolean ok = response.getStatus() == 0 && response.getData() != null;
                    // showState runs only for the latest load and returns true only when the
                    // answer is ok and the page's views still exist.
                    if (load == loadCount && showState(ok)) {
                        showGoods(response.getData());
                    }
                }, e -> {
                    LogUtil.error("FavoritePresenter-loadData-->" + e);
                    // A failure from an older load is ignored, so it cannot cover a newer load's
                    // list with the error panel.
                    if (load == loadCount) {
                        showState(false);
                    }
                });
    }

    /** Ends loading and refreshing, shows the error panel unless ok; false if the page is gone or not ok. */
    private boolean showState(boolean ok) {
        // A null loading panel is taken to mean the page's views are gone, so nothing is touched.
        if (view.getLinearLoading() == null) {
            return false;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(ok ? View.GONE : View.VISIBLE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        return ok;
    }

    /**
     * Keeps only selections still in the new list, then redraws. For example, selected {a, x} with
     * new list [a, b] leaves {a}.
     */
    private void showGoods(List<NormGoodsBean> list) {
        goods = list;
        Set<String> ids = new HashSet<>();
        for (NormGoodsBean item : list) {
            ids.add(item.getId());
        }
        selectedIds.retainAll(ids);
        adapter.setData(list);
        updateSelection();
    }

    /**
     * Both entering and leaving edit mode clear the selection. The toggle listener is attached
     * only in edit mode, so outside it a tap does not select.
     */
    private void setEditMode(boolean on) {
        editMode = on;
        selectedIds.clear();
        int shown = on ? View.VISIBLE : View.GONE;
        view.getTvCollectManage().setText(on ? "完成" : "管理");
        view.getLinearInvalidBase().setVisibility(shown);
        view.getLinearAllBase().setVisibility(shown);
        view.getLinearCollectDelete().setVisibility(shown);
        adapter.setOnItemClickListener(on ? toggleListener : null);
        adapter.setEditMode(on);
        updateSelection();
    }

    /** Ticking selects just the invalid goods (invalidOnly) or all goods; unticking clears the selection. */
    private void select(boolean on, boolean invalidOnly) {
        // Starting from an empty set makes ticking "invalid" after "all" replace the selection
        // instead of adding to it.
        selectedIds.clear();
        for (NormGoodsBean item : goods) {
            // When on is false nothing is added, so unticking either box leaves nothing selected.
            if (on && (!invalidOnly || item.getInvalid() == 1)) {
                selectedIds.add(item.getId());
            }
        }
        updateSelection();
    }

    /**
     * The brackets count the selected invalid goods and all selected goods; each box is ticked
     * while its choice is exactly the selection.
     */
    private void updateSelection() {
        int invalid = 0;
        int invalidSelected = 0;
        for (NormGoodsBean item : goods) {
            if (item.getInvalid() == 1) {
                invalid++;
                invalidSelected += selectedIds.contains(item.getId()) ? 1 : 0;
            }
        }
        view.getTvCollectInvalidNum().setText(String.valueOf(invalidSelected));
        view.getTvCollectAllNum().setText(String.valueOf(selectedIds.size()));
        // This box is ticked only when the selection is exactly the invalid goods. With 3 goods of
        // which 2 are invalid, selecting both invalid ones ticks it; also selecting the valid one
        // gives 3 != 2 and unticks it. A list without invalid goods never ticks it.
        view.getCheckboxCollectInvalid().setChecked(invalid > 0 && selectedIds.size() == invalid && invalidSelected == invalid);
        // This box is ticked when the number of selected ids equals the number of goods, and never
        // for an empty list.
        view.getCheckboxCollectAll().setChecked(!goods.isEmpty() && selectedIds.size() == goods.size());
        // Rebinds every row so the marks follow the set.
        adapter.notifyDataSetChanged();
    }

    private void delete() {
        // With nothing selected, no request is sent.
        if (selectedIds.isEmpty()) {
            return;
        }
        final Activity activity = view.getHostActivity();
        // A copy is taken so the request and its answer use the ids chosen at the tap, even if the
        // selection changes meanwhile.
        final Set<String> ids = new HashSet<>(selectedIds);
        // The ids are sent comma-joined in the set's iteration order, for example "a,b".
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getFields(ParamSigner.sign(ParamSigner.params("favorite/delete", "uid", LoginUtil.getUid(activity),
                        "ids", TextUtils.join(",", ids)), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer is dropped if the page is gone or the status is not 0. An error
                    // is only logged, and the list and selection stay as they were.
                    if (view.getLinearLoading() == null || response.getStatus() != 0) {
                        return;
                    }
                    // Filters the list shown now, which may come from a newer load than the one at
                    // the tap. showGoods then drops the deleted ids from the selection too.
                    List<NormGoodsBean> left = new ArrayList<>();
                    for (NormGoodsBean item : goods) {
                        if (!ids.contains(item.getId())) {
                            left.add(item);
                        }
                    }
                    showGoods(left);
                }, e -> LogUtil.error("FavoritePresenter-delete-->" + e));
    }
}
