package com.renrara.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The 9.9 page as its presenter sees it: the navigation list, the tab strip, the pager with its
 * fragment manager, the refresh layout, the state panels and the host activity.
 */
public interface IndexNineNewView {

    RecyclerView getRecyclerNavigation();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    FragmentManager getFragmentManager();

    SwipeToLoadLayout getSwipeLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
