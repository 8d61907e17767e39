/*
 * Binds SnapUpNewActivity's four annotated views from source and nulls them in unbind: the back
 * control, the title text, the title image and the tab container.
 */
package com.renrara.shoppingguide.page.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;

/**
 * SnapUpNewActivity$$ViewBinder- 排行榜入口类 ViewBinder
 */

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up with findRequiredView and then cast to its declared type with
     * castView. The quoted text names the field in the error raised when either step fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
        target.linear_snap_up_back = finder.castView(view, R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
        view = finder.findRequiredView(source, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
        target.tv_snap_up_new_title = finder.castView(view, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
        view = finder.findRequiredView(source, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
        target.img_snap_up_new_title = finder.castView(view, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
        // tab is only a FrameLayout container; initView inflates the custom tab layout into it
        // after this binding.
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    }

    /**
     * Clears exactly the fields set in bind. The views set in onCreate are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;
        target.tab = null;
    }
}
