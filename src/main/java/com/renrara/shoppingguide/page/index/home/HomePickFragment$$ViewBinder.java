/*
 * Connects HomePickFragment's six view fields to views in its layout by resource id and clears
 * them again. bind finds each required view in the source, casts it to the field's type and
 * assigns it. unbind nulls the same six fields so the fragment no longer holds the destroyed view
 * tree. This layout has no order view or loading layout.
 */
package com.renrara.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The list is cast to a plain RecyclerView, so any RecyclerView subclass under
        // swipe_target will do. A missing id or a view of the wrong type throws an exception
        // naming the field.
        target.recyclerNewsArrival = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'"),
                R.id.swipe_target, "field 'recyclerNewsArrival'");

        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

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
    }
    @Override
    public void unbind(T target) {
        // The fields are cleared one by one. A field bound above but left out here would keep
        // pointing at the old view.
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

    }
}
