/*
 * Connects the seven views of HalfFareNewActivity's layout to the activity's package-private
 * fields by id, and clears them again. bind looks each view up in source and casts it to the
 * field's type, and unbind sets the same seven fields back to null. It is used when the activity
 * calls ButterKnife.bind(this) in onCreate.
 */
package com.renrara.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required: if an id is missing from the layout, ButterKnife raises an
		// error whose message names the field given in the description string.
		view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
		// castView turns the found View into the field's declared type, so an id pointing at a
		// view of another class fails here rather than later.
		target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
		target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
		target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");
		view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
		target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
		view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
		target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
	}

	@Override
	public void unbind(T target) {
		target.indicatorBase = null;
		target.viewpager = null;
		target.relativeTabBac = null;
		target.tvTitle = null;
		target.imgTitle = null;
		target.linearLeftBack = null;
		target.linearLoading = null;
	}
}
