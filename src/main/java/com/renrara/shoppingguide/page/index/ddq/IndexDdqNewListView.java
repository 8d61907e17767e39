/*
 * Lists what the presenter needs from a goods-list page: its host activity, its list views, its
 * loading, error and empty layouts, and the round data. The fragment returns its own bound views
 * for most getters, and layouts from its parent screen for the getParent ones.
 */
package com.renrara.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.model.RushBuyRoundBean;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页主页面-低价抢购中抢购日期Fragment
 * 接口类
 */

public interface IndexDdqNewListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * The fragment returns null here until its views are set up.
     */
    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getParentFloatBtnLayout();

    LinearLayout getParentToTopLayout();

    LinearLayout getParentFloatNumLayout();

    CoordinatorLayout getParentCoordinatorLayout();

    AppBarLayout getParentAppBarLayout();


    LinearLayout getErrorReloadLayout(); // 加载失败提示布局

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
