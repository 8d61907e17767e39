/*
 * Lets code that holds only this interface reach the host activity, its view pager and its tab
 * layout; SnapUpNewActivity implements it.
 */
package com.renrara.shoppingguide.page.rank;

import com.renrara.shoppingguide.ui.activity.base.BaseActivity;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
