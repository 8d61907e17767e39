/*
 * Renders a super-brand module: a container with margins and a background image or color, a
 * rounded store logo, a gradient-styled title and subtitle, and a horizontal strip of goods. bind
 * stores the module list bean, its module info and its module data, then calls bindSuperBrand.
 * That method lays out the container, picks the background and loads the logo. From the first data
 * entry only, it styles the title and subtitle and fills the goods list. Text gradients wait for a
 * layout pass because they need the view's width, and the adapter, layout manager and decoration
 * live in fields so later binds reuse or replace them.
 */
package com.renrara.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.renrara.shoppingguide.util.common.DensityUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.intent.IntentUtil;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;
import com.renrara.shoppingguide.util.picload.glide.GlideRoundTransform;
import com.renrara.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 描述：精品推荐模块-超级品牌视图定义
 */

public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;
    private Context context;
    private Activity activity;
    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    /**
     * Only the first entry of this list is read by bindSuperBrand.
     */
    private List<HomePageModulesDataBean> moduleData;
    /**
     * Created on the first non-empty goods list and refreshed on later ones, so it outlives single
     * binds.
     */
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;
    private LinearLayoutManager layoutManager;
    private SpaceItemDecoration itemDecoration;

    public HomeModuleSuperBrandVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        // One decoration instance per holder lets setGoodsList remove and re-add it without
        // stacking duplicates.
        itemDecoration = new SpaceItemDecoration(context, 10021, 5);
    }

    @Override
    public void onClick(View v) {

    }

    private void applyTitleStyle(HomePageModulesDataBean dataBean, final TextView textView) {
        // With no title bean the view keeps its text and styling from an earlier bind.
        HomePageModulesDataBean.TitleBean titleBean = dataBean.getTitle();
        if (null != titleBean) {
            final String text = titleBean.getText();
            textView.setText(text);
            // Text colors wait for the first layout pass because the gradient spans the measured
            // width, which is 0 before layout.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first makes the listener run once; each call to this method
                    // adds a fresh one.
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int tvWidth = textView.getWidth();
                    LogUtil.d("HomeModuleCabinet4VH---tvTitle-width-->" + tvWidth);
                    String colorStart = titleBean.getColor_start();
                    if (!TextUtils.isEmpty(colorStart)) {
                        try {
                            int colorStartAfter = Color.parseColor(colorStart);
                            String colorEnd = titleBean.getColor_end();
                            if (!TextUtils.isEmpty(colorEnd)) {
                                // The gradient runs horizontally from x 0 to the text width; with
                                // a width of 300 px the start color sits at the left edge and the
                                // end color at 300, repeating beyond.
                                int colorEndAfter = Color.parseColor(colorEnd);
                                //渲染器
                                LinearGradient linearGradient = new LinearGradient(0, 0, tvWidth, 0, colorStartAfter,
                                        colorEndAfter, Shader.TileMode.REPEAT);
                                textView.getPaint().setShader(linearGradient);
                                // Setting the same text again makes the view redraw with the new
                                // shader.
                                textView.setText(text);
                            } else {
                                // Without an end color the start color is used as a solid text
                                // color.
                                textView.setTextColor(colorStartAfter);
                            }
                        } catch (Throwable e) {
                            // Color.parseColor rejects strings it cannot read with
                            // IllegalArgumentException; the error is logged and the text color
                            // left unchanged.
                            LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });

            // The background needs no width, so it is applied at once rather than after layout.
            String bgStart = titleBean.getBg_start();
            if (!TextUtils.isEmpty(bgStart)) {
                try {
                    int bgStartAfter = Color.parseColor(bgStart);
                    String bgEnd = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bgEnd)) {
                        int bgEndAfter = Color.parseColor(bgEnd);
                        // Two background colors form a left-to-right gradient drawable; one alone
                        // becomes a flat background color.
                        textView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{bgStartAfter, bgEndAfter}));
                    } else {
                        textView.setBackgroundColor(bgStartAfter);
                    }
                } catch (Throwable e) {
                    LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }
        }
    }

    private void setGoodsList(List<HomePageModulesDataBean.NormGoodsBean> goodsBeanList) {
        // A null or empty list returns early, so the strip keeps goods from an earlier bind.
        if (null == goodsBeanList || goodsBeanList.size() <= 0) {
            return;
        }
        // A new horizontal layout manager is set on every non-empty bind.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_super_bran_goods.setLayoutManager(layoutManager);
        // Removing before adding keeps exactly one copy of the decoration however often the holder
        // is rebound.
        recycler_super_bran_goods.removeItemDecoration(itemDecoration);
        recycler_super_bran_goods.addItemDecoration(itemDecoration);
        // The first bind creates and attaches the adapter; later binds hand the new list to
        // refreshData on the same adapter.
        if (null == goodsAdapter) {
            LogUtil.d("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
            goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goodsBeanList);
            goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    HomePageModulesDataBean.NormGoodsBean goodsBean = goodsAdapter.getItem(position);
                    // Detail opens only when overdue is nonzero; a value of 0 makes the click do
                    // nothing.
                    if (goodsBean.getOverdue() != 0) {
                        IntentGoodsDetailBean data = new IntentGoodsDetailBean();
                        data.setId(goodsBean.getId());
                        // The detail request carries the goods id and a fixed fromType of 20011.
                        data.setFromType(20011);
                        IntentUtil.toGoodsDetail(activity, data);
                    }
                }
            });
            recycler_super_bran_goods.setAdapter(goodsAdapter);
        } else {
            LogUtil.d("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
            goodsAdapter.refreshData(goodsBeanList);
        }
    }

    /**
     * The view is hidden when show_count_down is 1, the subtitle is missing or its text is empty,
     * and shown when it has text.
     */
    private void applySubtitleStyle(HomePageModulesDataBean dataBean, final TextView textView) {
        HomePageModulesDataBean.SubtitleBean subTitleBean = dataBean.getSubtitle();
        // Only a show_count_down of exactly 1 counts as on; any other value lets the subtitle be
        // considered.
        boolean downShow = dataBean.getShow_count_down() == 1;
        if (!downShow) {
            if (null != subTitleBean) {
                final String text = subTitleBean.getText();
                if (TextUtils.isEmpty(text)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(text);
                    // As with the title, colors wait for layout so the gradient can use the
                    // measured width.
                    textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int tvWidth = textView.getWidth();
                            LogUtil.d("HomeModuleCabinet4VH---tvSubTitle-width-->" + tvWidth);
                            String colorStart = subTitleBean.getColor_start();
                            if (!TextUtils.isEmpty(colorStart)) {
                                try {
                                    int colorStartAfter = Color.parseColor(colorStart);
                                    String colorEnd = subTitleBean.getColor_end();
                                    if (!TextUtils.isEmpty(colorEnd)) {
                                        int colorEndAfter = Color.parseColor(colorEnd);
                                        //渲染器
                                        LinearGradient linearGradient = new LinearGradient(0, 0, tvWidth, 0, colorStartAfter,
                                                colorEndAfter, Shader.TileMode.REPEAT);
                                        textView.getPaint().setShader(linearGradient);
                                        textView.setText(text);
                                    } else {
                                        textView.setTextColor(colorStartAfter);
                                    }
                                } catch (Throwable e) {
                                    LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                                }
                            }
                        }
                    });

                    String bgStart = subTitleBean.getBg_start();
                    if (!TextUtils.isEmpty(bgStart)) {
                        try {
                            int bgStartAfter = Color.parseColor(bgStart);
                            String bgEnd = subTitleBean.getBg_end();
                            if (!TextUtils.isEmpty(bgEnd)) {
                                int bgEndAfter = Color.parseColor(bgEnd);
                                textView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        new int[]{bgStartAfter, bgEndAfter}));
                            } else {
                                textView.setBackgroundColor(bgStartAfter);
                            }
                        } catch (Throwable e) {
                            LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    } else {
                        // With no bg_start the background is cleared to transparent, so one from
                        // an earlier bind does not remain; the title has no such reset.
                        textView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void bindSuperBrand() {
        // Without module info nothing is changed, leaving the views as an earlier bind set them.
        if (null == moduleInfo) {
            return;
        }
        // The cast requires the container's parent to supply FrameLayout params; the container is
        // set to full width and content height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;

        // Margins from module info are converted by dp2px and applied only to top and bottom; left
        // and right stay 0.
        int TopMargin = DensityUtil.dp2px(moduleInfo.getMargin_top());
        int BottomMargin = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
        layoutParams.setMargins(0, TopMargin, 0, BottomMargin);
        LogUtil.d("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + TopMargin);
        LogUtil.d("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + BottomMargin);
        linear_home_modules_super_brand_base.setLayoutParams(layoutParams);

        String bg_image = moduleInfo.getBg_image();
        String bg_color = moduleInfo.getBg_color();
        // Background order: an image URL wins, otherwise a parsed bg_color, otherwise white.
        if (TextUtils.isEmpty(bg_image)) {
            //为空，取色值
            if (TextUtils.isEmpty(bg_color)) {
                linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            } else {
                try {
                    // If parseColor rejects bg_color, the catch sets white instead.
                    linear_super_brand_bac.setBackgroundColor(Color.parseColor(bg_color));
                } catch (Throwable e) {
                    e.printStackTrace();
                    linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                }
            }
        } else {
            //不为空，取图片
            Glide.with(context).load(bg_image).into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Glide delivers the drawable to this target and its current frame becomes the
                    // container background, since a bare ViewTarget sets nothing on the view
                    // itself.
                    linear_super_brand_bac.setBackgroundDrawable(resource.getCurrent());
                }
            });
        }

        String logo = moduleInfo.getLogo();
        // Logo corners use a 4 dp radius on all corners.
        int radius = DensityUtil.dp2px(4.0);

        PicLoadUtil.loadRoundImage(context, radius, 0, GlideRoundTransform.CornerType.ALL, logo, img_super_brand_store_icon);

        // Only the first data entry is used; a null or empty list, or a null first entry, leaves
        // title, subtitle and goods from an earlier bind.
        if (null != moduleData && moduleData.size() > 0) {
            HomePageModulesDataBean dataBean = moduleData.get(0);
            if (dataBean == null) {
                return;
            }
            // Title, subtitle and goods are styled from that one entry in this order; each step
            // touches its own view.
            applyTitleStyle(dataBean, tv_super_brand_title);
            applySubtitleStyle(dataBean, tv_super_brand_subtitle);

            setGoodsList(dataBean.getGoods_list());
        }


    }

    /**
     * 页面初始化
     */
    public void bind(HomePageModulesListBean moduleList) {
        this.listBean = moduleList;
        // moduleList must be non-null; its module info and data are read at once and may
        // themselves be null, which bindSuperBrand checks.
        this.moduleInfo = listBean.getModule_info();
        this.moduleData = listBean.getModule_data();
        bindSuperBrand();
    }
}
