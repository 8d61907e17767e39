/*
 * Declares what a goods-list page exposes to code that drives it: its activity, a recycler view
 * with its grid layout manager and swipe layout, floating count and back-to-top controls, error,
 * loading and sort-order views, a retry button and a divider.
 */
package com.renrara.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.ui.widget.GoodsListOrderByView;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsPageViews {

    Activity getPageActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns a string tag for the page; the interface itself fixes no format for it.
     */
    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * Named getGridLayoutManager here, while RecyclerPageViews calls the same role
     * getLayoutManager.
     */
    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrentView();

    TextView getFloatNumTotalView();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getCutLine();

}
