/*
 * Gives the presenter the favourites page's widgets and host activity. The presenter sets
 * listeners, texts and visibility on these widgets itself.
 */
package com.renrara.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites page as its presenter sees it: the list, its state panels, the manage bar and
 * selection rows, the not-logged-in panel and the host activity.
 */
public interface FavoriteView {

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    Button getBtnErrorReload();

    LinearLayout getLinearErrorReload();

    /**
     * The presenter treats a null loading panel as a sign that the page's views are gone, and then
     * stops updating.
     */
    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    LinearLayout getLinearInvalidBase();

    /**
     * The whole selector row takes the clicks. The presenter makes the check box inside
     * non-clickable and only sets its tick.
     */
    LinearLayout getLinearInvalidCbx();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    /**
     * Returns the count of selected invalid goods, shown between the two bracket text views.
     */
    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    /**
     * Returns the count of all selected goods, shown between the two bracket text views.
     */
    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearNotLogin();

    /**
     * Returns the activity used for the adapter, login checks, the uid and starting the login
     * page.
     */
    Activity getHostActivity();
}
