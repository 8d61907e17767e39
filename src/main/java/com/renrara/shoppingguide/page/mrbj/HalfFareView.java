/*
 * Lists what the half-price activity hands its presenter: tab layout, view pager, loading view,
 * tab background and the activity itself. HalfFareNewActivity implements it and passes itself to
 * ActivityPresenterImpl.
 */
package com.renrara.shoppingguide.page.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrara.shoppingguide.ui.activity.base.BaseActivity;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 描述：半价Activity View接口
 */
public interface HalfFareView {

    CustomTabLayout getCustomTabLayout();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBackLayout();

    BaseActivity getActivity();
}
