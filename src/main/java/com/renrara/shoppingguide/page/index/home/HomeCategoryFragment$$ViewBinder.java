/*
 * Connects HomeCategoryFragment's view fields to the views of its inflated layout and clears them
 * again. bind looks up each of eight views by resource id in the source, casts it to the field's
 * type and stores it on the target. unbind sets the same eight fields back to null. ButterKnife
 * calls bind when the fragment binds its view and unbind when it is released, so both methods must
 * list the same fields.
 */
package com.renrara.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.ui.widget.GoodsListOrderByView;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 绑定布局
 */
public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field, such as 'field
        // recyclerGoodsList', when the id is absent from the layout. castView fails the same way
        // when the view is not a BetterRecyclerView. swipe_target is the id the SwipeToLoadLayout
        // library expects for its content view.
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"),
                R.id.swipe_target, "field 'recyclerGoodsList'");

        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        target.orderView = (GoodsListOrderByView) finder.castView(
                (View) finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'"),
                R.id.order_view_today_category, "field 'orderView'");

        target.imageErrorReminder = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"),
                R.id.image_error_reminder, "field 'imageErrorReminder'");

        target.tvErrorReminder = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                R.id.tv_error_reminder, "field 'tvErrorReminder'");

        target.btnErrorReload = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"),
                R.id.btn_error_reload, "field 'btnErrorReload'");

        target.linearErrorReload = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"),
                R.id.linear_error_reload, "field 'linearErrorReload'");

        target.linearLoading = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's references to the old view tree, so those views
        // can be collected while the fragment object lives on. A field added to bind but not
        // cleared here would keep pointing at a destroyed view.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;

    }
}
