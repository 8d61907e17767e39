/*
 * Finds each view of an IndexCollectFragment's layout by resource id and stores it in the matching
 * fragment field, then clears those fields again. bind runs one find-and-cast step per field
 * inside the view passed as source, and unbind sets the same fields back to null.
 * IndexCollectFragment calls ButterKnife.bind from onCreateView and ButterKnife.unbind from
 * onDestroyView, so the fields are non-null only between those two calls. Any field added here
 * needs a matching @Bind field in the fragment and a matching null line in unbind.
 */
package com.renrara.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;

/**
 * T is bounded by IndexCollectFragment so the field writes below compile against that class's
 * fields, which must stay non-private because they are assigned directly from this class in the
 * same package.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment>
        implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root view from the fragment's onCreateView, and finder searches inside it. The
     * assignments do not depend on each other, but the first id missing from the layout throws and
     * ends the method, leaving the fields before it set and the fields after it null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each step is a lookup then a cast: findRequiredView returns the view with that id or
        // fails, and castView checks its type. Both receive the same id and "field ..." text, so
        // an error message names the field that failed.
        target.tvGoodsListTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_goods_list_title, "field 'tvGoodsListTitle'"),
                R.id.tv_goods_list_title,
                "field 'tvGoodsListTitle'");
        target.linearLeftBack = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_left_back,
                "field 'linearLeftBack'"),
                R.id.linear_left_back,
                "field 'linearLeftBack'");
        // This container and the text view after it reach the presenter through the fragment's
        // FavoriteView getters, such as getLinearCollectManage and getTvCollectManage.
        target.linear_collect_manage = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_collect_manage,
                "field 'linear_collect_manage'"),
                R.id.linear_collect_manage,
                "field 'linear_collect_manage'");
        target.tv_collect_manage = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_manage,
                "field 'tv_collect_manage'"),
                R.id.tv_collect_manage,
                "field 'tv_collect_manage'");
        // Start of the invalid-items row: a base container, a checkbox container, the checkbox and
        // four text views. The checkbox is cast to CheckBox, so the layout must declare that id as
        // a CheckBox or a subclass of it, or castView fails.
        target.linear_invalid_base = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_invalid_base,
                "field 'linear_invalid_base'"),
                R.id.linear_invalid_base,
                "field 'linear_invalid_base'");
        target.linear_invalid_cbx = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_invalid_cbx,
                "field 'linear_invalid_cbx'"),
                R.id.linear_invalid_cbx,
                "field 'linear_invalid_cbx'");
        target.checkbox_collect_invalid = (CheckBox) finder.castView((View) finder.findRequiredView(
                source,
                R.id.checkbox_collect_invalid,
                "field 'checkbox_collect_invalid'"),
                R.id.checkbox_collect_invalid,
                "field 'checkbox_collect_invalid'");
        target.tv_collect_invalid_remind = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_invalid_remind,
                "field 'tv_collect_invalid_remind'"),
                R.id.tv_collect_invalid_remind,
                "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_bracket1 = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_invalid_bracket1,
                "field 'tv_collect_invalid_bracket1'"),
                R.id.tv_collect_invalid_bracket1,
                "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_num = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_invalid_num,
                "field 'tv_collect_invalid_num'"),
                R.id.tv_collect_invalid_num,
                "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_bracket2 = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_invalid_bracket2,
                "field 'tv_collect_invalid_bracket2'"),
                R.id.tv_collect_invalid_bracket2,
                "field 'tv_collect_invalid_bracket2'");
        // The all-items row repeats the invalid row's shape using the _all_ ids. Each of its seven
        // views again has its own getter on the fragment.
        target.linear_all_base = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_all_base,
                "field 'linear_all_base'"),
                R.id.linear_all_base,
                "field 'linear_all_base'");
        target.linear_all_cbx = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_all_cbx,
                "field 'linear_all_cbx'"),
                R.id.linear_all_cbx,
                "field 'linear_all_cbx'");
        target.checkbox_collect_all = (CheckBox) finder.castView((View) finder.findRequiredView(
                source,
                R.id.checkbox_collect_all,
                "field 'checkbox_collect_all'"),
                R.id.checkbox_collect_all,
                "field 'checkbox_collect_all'");
        target.tv_collect_all_remind = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_all_remind,
                "field 'tv_collect_all_remind'"),
                R.id.tv_collect_all_remind,
                "field 'tv_collect_all_remind'");
        target.tv_collect_all_bracket1 = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_all_bracket1,
                "field 'tv_collect_all_bracket1'"),
                R.id.tv_collect_all_bracket1,
                "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_num = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_all_num,
                "field 'tv_collect_all_num'"),
                R.id.tv_collect_all_num,
                "field 'tv_collect_all_num'");
        target.tv_collect_all_bracket2 = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_collect_all_bracket2,
                "field 'tv_collect_all_bracket2'"),
                R.id.tv_collect_all_bracket2,
                "field 'tv_collect_all_bracket2'");
        // The delete container is handed out through getLinearCollectDelete, like the rows above.
        target.linear_collect_delete = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_collect_delete,
                "field 'linear_collect_delete'"),
                R.id.linear_collect_delete,
                "field 'linear_collect_delete'");
        // This field is found by the id swipe_target, not by an id built from its name, so the
        // message text says recyclerGoodsList while the id says swipe_target. Renaming either one
        // means changing both the fragment's @Bind annotation and this call.
        target.recyclerGoodsList = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.swipe_target,
                "field 'recyclerGoodsList'"),
                R.id.swipe_target,
                "field 'recyclerGoodsList'");
        // The fragment registers itself as this layout's OnRefreshListener in initViews, so this
        // field must already be set when that runs.
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        // The floating-button views are cast to RelativeLayout, LinearLayout and TextView. The
        // layout's declared view types must match these casts.
        target.relativeFloatBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.relative_float_btn,
                "field 'relativeFloatBtn'"),
                R.id.relative_float_btn,
                "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_float_btn_num,
                "field 'linearFloatBtnNum'"),
                R.id.linear_float_btn_num,
                "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_float_btn_num_current,
                "field 'tvFloatBtnNumCurrent'"),
                R.id.tv_float_btn_num_current,
                "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_float_btn_num_total,
                "field 'tvFloatBtnNumTotal'"),
                R.id.tv_float_btn_num_total,
                "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_float_btn_to_top,
                "field 'linearFloatBtnToTop'"),
                R.id.linear_float_btn_to_top,
                "field 'linearFloatBtnToTop'");
        // Error-state views. btnErrorReload and linearErrorReload also reach the presenter through
        // getters.
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.image_error_reminder,
                "field 'imageErrorReminder'"),
                R.id.image_error_reminder,
                "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.tv_error_reminder,
                "field 'tvErrorReminder'"),
                R.id.tv_error_reminder,
                "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(
                source,
                R.id.btn_error_reload,
                "field 'btnErrorReload'"),
                R.id.btn_error_reload,
                "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_error_reload,
                "field 'linearErrorReload'"),
                R.id.linear_error_reload,
                "field 'linearErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_loading,
                "field 'linearLoading'"),
                R.id.linear_loading,
                "field 'linearLoading'");
        // Like swipe_target, this id (custom_dialog_progress_message) does not follow the field
        // name tvLoadingMessage.
        target.tvLoadingMessage = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.custom_dialog_progress_message,
                "field 'tvLoadingMessage'"),
                R.id.custom_dialog_progress_message,
                "field 'tvLoadingMessage'");
        target.linear_not_login = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source,
                R.id.linear_not_login,
                "field 'linear_not_login'"),
                R.id.linear_not_login,
                "field 'linear_not_login'");
        // The cast is to TextView, so the layout may declare this id as a Button, which extends
        // TextView, or as any other TextView.
        target.btn_to_login = (TextView) finder.castView((View) finder.findRequiredView(
                source,
                R.id.btn_to_login,
                "field 'btn_to_login'"),
                R.id.btn_to_login,
                "field 'btn_to_login'");
    }

    /**
     * Clears the same fields that bind set, in the same order, so the fragment does not keep its
     * old view tree after onDestroyView. It looks nothing up, so it still completes if bind
     * stopped partway, since setting an unset field to null does nothing harmful.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
