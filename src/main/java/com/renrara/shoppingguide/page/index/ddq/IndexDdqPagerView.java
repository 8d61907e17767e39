/*
 * Declares what a pager presenter needs from the screen holding the round tabs: a fragment
 * manager, the view pager and its indicator, a tab background, the owner activity, and loading and
 * error-retry views.
 */
package com.renrara.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页主页面-低价抢购中抢购日期Fragment
 * 接口类
 */

public interface IndexDdqPagerView {
    FragmentManager getSupportFragmentManager();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBackgroundLayout();

    Activity getOwnerActivity();

    Button getRetryButton();

    HackyViewPager getRoundPager();

    RecyclerIndicatorView getPageIndicator();

    LinearLayout getErrorReloadLayout();

}
