/*
 * Connects eight views from IndexNineNewFragment's layout to its fields and later releases them,
 * in the form that ButterKnife's ViewBinder interface expects. bind looks up each view by resource
 * id in the given source, casts it to the field's type and assigns it; unbind sets the same eight
 * fields to null. IndexNineNewFragment calls ButterKnife.bind with its inflated root view in
 * inflateLayout and ButterKnife.unbind in onDestroyView, so the fields hold views between those
 * two calls.
 */
package com.renrara.shoppingguide.page.index.nine;

import com.dataoke.shoppingguide.app676486.R;

public class IndexNineNewFragment$$ViewBinder<T extends com.renrara.shoppingguide.page.index.nine.IndexNineNewFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, and castView fails with the same text when the view has the wrong type. The
        // outer cast then narrows the result to the field's type.
        target.recyclerNineNewNavigation = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'"), R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        // The view with id tab is stored as indicatorBase; initViews later inflates the tab strip
        // into it.
        target.indicatorBase = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'"), R.id.tab, "field 'indicatorBase'");
        // The cast targets HackyViewPager, so the layout has to declare that class at this id; a
        // plain ViewPager there would make the bind fail.
        target.viewpager = (com.renrara.shoppingguide.ui.widget.HackyViewPager) finder.castView((android.view.View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.linearLoading = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.imageErrorReminder = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the fragment stops referencing these views once its
        // view is destroyed.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
