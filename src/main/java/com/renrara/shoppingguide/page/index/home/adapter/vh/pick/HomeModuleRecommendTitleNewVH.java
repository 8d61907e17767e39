/*
 * Fills the title row of a recommended-goods module and shows a total figure with a counting
 * animation. bind stores the module list bean, its module info and the total text. It then runs
 * bindTitle, which sets the row's visibility, title, height and margins, and showTotal, which
 * passes to setTotalMoney to write the total and start the animation. The stored fields are the
 * only state the helpers read, so they act on whatever was last bound.
 */
package com.renrara.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.renrara.shoppingguide.util.NumAnimUtil;
import com.renrara.shoppingguide.util.common.DensityUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.format.NumberFormatUtil;

/**
 * 描述：精品推荐模块-标题模块视图定义
 */

public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;

    private Context context;
    private Activity activity;
    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    /**
     * Placeholder total that each call to bind overwrites with its argument.
     */
    private String totalText = "2048";

    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

    private void setTotalMoney() {
        LogUtil.d("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalText);
        // The raw text goes in first so it stays visible when parsing below fails.
        tv_modules_home_recommend_title_total_hold.setText(totalText);
        try {
            // Text that is not a float, such as "1,024", or a null totalText makes parseFloat
            // throw; the catch then keeps the raw text and starts no animation.
            final float total = Float.parseFloat(totalText);
            tv_modules_home_recommend_title_total_hold.setText(NumberFormatUtil.formatNumber(total));
            // 数字滚动动画
            NumAnimUtil.startNumAnim(tv_modules_home_recommend_title_total, total, 350L);
        } catch (Throwable tr) {
        }
    }

    private void bindTitle() {
        // Without module info the row is left as an earlier bind set it.
        if (null == moduleInfo) {
            return;
        }
        int titleVisible = moduleInfo.getTitle_visible();
        // Only a value of exactly 1 shows the row; any other value hides it with GONE so it takes
        // no space.
        if (titleVisible == 1) {
            linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
            String title = moduleInfo.getTitle();
            // A null or empty title keeps the text from an earlier bind.
            if (!TextUtils.isEmpty(title)) {
                tv_home_modules_recommend_title.setText(title);
            }
            // The cast requires the row's parent to supply LinearLayout params; the row then gets
            // a fixed 50 dp height at full width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(50.0);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Margins come in dp from module info and are converted with dp2px; left and right
            // stay 0.
            int top = DensityUtil.dp2px(moduleInfo.getMargin_top());
            int bottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
            layoutParams.setMargins(0, top, 0, bottom);
            linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
        } else {
            linear_home_modules_recommend_title_base.setVisibility(View.GONE);
        }
    }

    private void showTotal() {
        setTotalMoney();
    }

    /**
     * 页面初始化
     */
    public void bind(HomePageModulesListBean moduleList, String totalText) {
        // moduleList must be non-null, as its module info is read at once.
        this.listBean = moduleList;
        this.moduleInfo = listBean.getModule_info();
        this.totalText = totalText;
        bindTitle();
        showTotal();
    }
}
