/*
 * Declares what a pull-to-refresh recycler page exposes: its activity, the recycler view and its
 * grid layout manager, swipe layout, floating count and back-to-top controls, a divider, and a
 * reloadData callback.
 */
package com.renrara.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {

    Activity getPageActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrentView();

    TextView getFloatNumTotalView();

    LinearLayout getFloatToTopLayout();

    View getCutLine();

    /**
     * Implementations decide what reloading does; the interface fixes only the call.
     */
    void reloadData();

    GridLayoutManager getLayoutManager();

}
