/*
 * Fills IndexHomeFragment's @Bind fields from a view hierarchy and clears them again. bind looks
 * each id up with the finder in the given source object, casts the result to the field's type and
 * assigns it, and unbind sets the same sixteen fields back to null. The ids and field names match
 * the @Bind annotations on IndexHomeFragment, so adding, renaming or removing one of those fields
 * needs the same change here. IndexHomeFragment reaches this class through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.renrara.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrara.shoppingguide.ui.widget.DragFloatView;

/**
 * T is bounded by IndexHomeFragment so bind and unbind can write its package-private fields
 * directly; private fields could not be reached from this class.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements butterknife.ButterKnife.ViewBinder<T>
{

    public IndexHomeFragment$$ViewBinder()
    {
    }

    /**
     * obj is the root the finder searches, which for this fragment is the view passed to
     * ButterKnife.bind. findRequiredView throws when an id is absent from the layout, so one
     * missing id stops binding at that field and leaves the later fields unset.
     */
    public void bind(butterknife.ButterKnife.Finder finder, T t, Object obj)
    {
        // Each description string appears twice: findRequiredView uses it to name the field when
        // the view is missing, and castView uses it when the view has the wrong type.
        t.linearTitleSearchBac = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.linear_title_search_bac, "field 'linearTitleSearchBac'"), com.dataoke.shoppingguide.app676486.R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        t.tvTitleSearchDesc = (TextView)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.tv_search_keyword, "field 'tvTitleSearchDesc'"), com.dataoke.shoppingguide.app676486.R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        t.linearTitleFoot = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.linear_title_foot, "field 'linearTitleFoot'"), com.dataoke.shoppingguide.app676486.R.id.linear_title_foot, "field 'linearTitleFoot'");
        t.linearTodayDeploy = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.linear_today_deploy, "field 'linearTodayDeploy'"), com.dataoke.shoppingguide.app676486.R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        // FrameLayout is written with its full package because it is not imported in this file.
        t.tab = (android.widget.FrameLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.tab, "field 'tab'"), com.dataoke.shoppingguide.app676486.R.id.tab, "field 'tab'");
        t.linearTab = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.linear_tab, "field 'linearTab'"), com.dataoke.shoppingguide.app676486.R.id.linear_tab, "field 'linearTab'");
        t.linear_tab_pick = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.linear_tab_pick, "field 'linear_tab_pick'"), com.dataoke.shoppingguide.app676486.R.id.linear_tab_pick, "field 'linear_tab_pick'");
        t.tv_tab_pick = (TextView)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.tv_tab_pick, "field 'tv_tab_pick'"), com.dataoke.shoppingguide.app676486.R.id.tv_tab_pick, "field 'tv_tab_pick'");
        t.imageErrorReminder = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.image_error_reminder, "field 'imageErrorReminder'"), com.dataoke.shoppingguide.app676486.R.id.image_error_reminder, "field 'imageErrorReminder'");
        t.tvErrorReminder = (TextView)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.tv_error_reminder, "field 'tvErrorReminder'"), com.dataoke.shoppingguide.app676486.R.id.tv_error_reminder, "field 'tvErrorReminder'");
        t.btnErrorReload = (Button)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.btn_error_reload, "field 'btnErrorReload'"), com.dataoke.shoppingguide.app676486.R.id.btn_error_reload, "field 'btnErrorReload'");
        t.linearErrorReload = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.linear_error_reload, "field 'linearErrorReload'"), com.dataoke.shoppingguide.app676486.R.id.linear_error_reload, "field 'linearErrorReload'");
        t.dragFloatViewBase = (DragFloatView)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'"), com.dataoke.shoppingguide.app676486.R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        t.linearFloatClose = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.linear_float_close, "field 'linearFloatClose'"), com.dataoke.shoppingguide.app676486.R.id.linear_float_close, "field 'linearFloatClose'");
        t.imageFloatContent = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.image_float_index_ad, "field 'imageFloatContent'"), com.dataoke.shoppingguide.app676486.R.id.image_float_index_ad, "field 'imageFloatContent'");
        // The field's type is plain View, so the found view needs no castView step.
        t.viewCutLineIndicator = (View)finder.findRequiredView(obj, com.dataoke.shoppingguide.app676486.R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
    }

    /**
     * Clearing the fields drops the fragment's references to the old views; any of them read after
     * this is null, so unbind must come after the last use.
     */
    public void unbind(T t)
    {
        t.linearTitleSearchBac = null;
        t.tvTitleSearchDesc = null;
        t.linearTitleFoot = null;
        t.linearTodayDeploy = null;
        t.tab = null;
        t.linearTab = null;
        t.linear_tab_pick = null;
        t.tv_tab_pick = null;
        t.imageErrorReminder = null;
        t.tvErrorReminder = null;
        t.btnErrorReload = null;
        t.linearErrorReload = null;
        t.dragFloatViewBase = null;
        t.linearFloatClose = null;
        t.imageFloatContent = null;
        t.viewCutLineIndicator = null;
    }
}
