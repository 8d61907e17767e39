/*
 * Hosts the daily half-price page: a title bar with a back button, a tab strip inflated into a
 * frame, a view pager, a loading view and floating buttons. It implements HalfFareView so that
 * ActivityPresenterImpl, created in initPresenter, can reach the tab layout, pager, loading view
 * and tab background. initView reads the bound views, finds the float button views and ends by
 * calling presenter.init(), so it relies on initPresenter having run. The list fragments in the
 * pager reach the float buttons through the public getters, which return null until initView has
 * set them.
 */
package com.renrara.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.mrbj.presenter.ActivityPresenter;
import com.renrara.shoppingguide.page.mrbj.presenter.ActivityPresenterImpl;
import com.renrara.shoppingguide.ui.activity.base.BaseActivity;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.renrara.shoppingguide.util.PageStatUtil;

public class HalfFareNewActivity extends BaseActivity implements HalfFareView {

    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    /**
     * The list fragments reach the float button views through the activity that hosts them. They
     * are set in initView and null before that.
     */
    private TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private RelativeLayout relativeFloatBtn;
    private ActivityPresenter presenter;
    /**
     * Placeholder text that initView replaces with the "intent_title" extra of the launching
     * intent.
     */
    private String title = "Title";


    /**
     * Found inside the inflated indicator layout in initView; null before that.
     */
    CustomTabLayout customTabLayout;

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initView(Bundle bundle) {
        // intent is inherited from BaseActivity and must be set before initView runs.
        title = intent.getStringExtra("intent_title");
        // 布局填充Indicator
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate
                (R.layout.layout_indicator_custom_tab_half_fare,
                        indicatorBase, false));
        // The search runs in indicatorBase, so it finds the tab layout in the layout that was just
        // added.
        customTabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        // 设置标题等字体大小
        customTabLayout.setTextSizes(17f, 20f);
        customTabLayout.setScrollOffset(35);
        // The float button views are looked up in the whole activity layout, not in indicatorBase.
        // Fragments read them only through the getters.
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        tvTitle.setText(title);
        // The activity is its own click listener; onClick sorts clicks by view id.
        linearLeftBack.setOnClickListener(this);
        // Runs last, after the tab layout, float views and title are set, so the presenter sees
        // them through the HalfFareView getters.
        presenter.init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                back();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its HalfFareView.
        presenter = new ActivityPresenterImpl(this);
    }

    public void back() {
        finish();
    }

    @Override
    public BaseActivity getActivity() {
        // The qualified this returns the activity, typed as BaseActivity for the view interface.
        return HalfFareNewActivity.this;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page on every resume under a fixed name; the list fragments record the same
        // name in their own onResume.
        PageStatUtil.recordPage(getApplicationContext(), "每日半价");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
