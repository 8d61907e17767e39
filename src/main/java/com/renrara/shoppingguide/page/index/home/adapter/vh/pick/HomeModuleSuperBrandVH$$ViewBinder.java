/*
 * Connects the eight views of the super-brand item layout (three containers, two images, two texts
 * and a goods list) to the holder's fields, then clears them. bind finds each id in source with
 * findRequiredView and casts it explicitly to the field's type before storing it. unbind nulls the
 * same eight fields.
 */
package com.renrara.shoppingguide.page.index.home.adapter.vh.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends com.renrara.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so the
        // layout must contain every one of these views.
        view = finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
        // The explicit cast to LinearLayout must agree with the field type; a layout whose view
        // under this id has another class fails at this point.
        target.linear_home_modules_super_brand_base = (LinearLayout) finder.castView(view, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
        view = finder.findRequiredView(source, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
        target.linear_super_brand_bac = (LinearLayout) finder.castView(view, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
        view = finder.findRequiredView(source, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
        target.img_super_brand_bac = (ImageView) finder.castView(view, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
        view = finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
        target.img_super_brand_store_icon = (ImageView) finder.castView(view, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
        view = finder.findRequiredView(source, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
        target.tv_super_brand_title = (TextView) finder.castView(view, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
        view = finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
        target.tv_super_brand_subtitle = (TextView) finder.castView(view, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
        view = finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
        target.linear_super_brand_goods_rec_base = (LinearLayout) finder.castView(view, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
        view = finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
        // The goods list is bound as a plain RecyclerView; its layout manager, decoration and
        // adapter are set afterwards by the holder's setGoodsList.
        target.recycler_super_bran_goods = (RecyclerView) finder.castView(view, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    }

    @Override
    public void unbind(T target) {

        // Each field that bind set is cleared so the holder no longer references the views; keep
        // this list matching bind.
        target.linear_home_modules_super_brand_base = null;
        target.linear_super_brand_bac = null;
        target.img_super_brand_bac = null;
        target.img_super_brand_store_icon = null;
        target.tv_super_brand_title = null;
        target.tv_super_brand_subtitle = null;
        target.linear_super_brand_goods_rec_base = null;
        target.recycler_super_bran_goods = null;
    }
}
