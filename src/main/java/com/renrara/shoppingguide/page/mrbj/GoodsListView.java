/*
 * Declares what a goods list presenter reads from its page: the recycler view and its layout
 * manager, the swipe-to-refresh container, the round being listed, the empty, error, reload and
 * loading views, the float button views and the host activity. HalfFareNewGoodsListFragment
 * implements it and hands itself to GoodsListPresenterImpl.
 */
package com.renrara.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.model.RushBuyRoundBean;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 描述：半价商品列表Fragment View接口
 */
public interface GoodsListView {

    BetterRecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RushBuyRoundBean getRushBuyRound();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrentView();

    TextView getFloatNumTotalView();

    LinearLayout getFloatToTopLayout();

    Activity getHostActivity();

    Button getReloadButton();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();
}
