package com.renrara.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * View side of the list page, implemented by SnapUpListFragment. Its float button getters return
 * the float views of the SnapUpNewActivity that hosts it.
 */
public interface SnapUpListView {
    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    Activity getAttachedActivity();

    BetterRecyclerView getRecyclerView();

    int getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    // 缺省布局
    RelativeLayout getEmptyBaseLayout();
    //请求错误时的布局
    LinearLayout getErrorReloadLayout();
    //加载中的布局
    LinearLayout getLoadingLayout();
    Button getErrorReloadButton();
}
