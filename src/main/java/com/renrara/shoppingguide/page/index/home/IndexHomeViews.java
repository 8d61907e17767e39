/*
 * Declares what the home page exposes to code that fills it: the category grid, search keyword
 * text, floating ad views, divider indicator, hosting activity and fragment manager, view pager,
 * tab strip, error reload layout and float close layout. IndexHomeFragment implements it and
 * passes itself to HotSearchHolder.
 */
package com.renrara.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrara.shoppingguide.ui.widget.DragFloatView;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.MyGridView;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViews {

    //  ======================= 控件 =======================

    MyGridView getTodayDeployGrid();

    TextView getSearchKeywordView();

    ImageView getFloatImageView();

    DragFloatView getFloatDragView();

    View getCutLineIndicator();


    //  ====================== activity fragment manager ===========================

    Activity getPageActivity();

    /**
     * IndexHomeFragment answers with its child fragment manager, so pages added through it belong
     * to that fragment.
     */
    FragmentManager getPageFragmentManager();

    HackyViewPager getViewPager();

    /**
     * IndexHomeFragment sets the strip in initViews, so this returns null before that runs.
     */
    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
