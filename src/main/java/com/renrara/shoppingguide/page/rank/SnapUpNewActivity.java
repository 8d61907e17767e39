/*
 * Hosts the ranking screen: a title bar with a back control, a tab strip, a view pager, and
 * SnapUpListFragment instances that attach to it. onCreate looks up the pager and the float button
 * views by hand, so hosted fragments can read them through this activity. initView fills the tab
 * container, sets the title from the launching intent and starts the presenter.
 * SnapUpPresenterImpl is built with this activity, which exposes its pager and tabs through the
 * SnapUpActivityView getters.
 */
package com.renrara.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.renrara.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.renrara.shoppingguide.ui.activity.base.BaseActivity;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.renrara.shoppingguide.util.PageStatUtil;

/**
 * SnapUpNewActivity- 排行榜入口类
 */

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    // 显示数的布局
    private LinearLayout floatNumLayout;
    // 当前数
    private TextView currentNumText;
    // 总数
    private TextView totalNumText;

    // 到顶的按钮
    private LinearLayout toTopLayout;
    // 悬浮按钮整体的view
    private RelativeLayout floatBtnLayout;

    /**
     * Bound views. The float button views above are looked up by hand in onCreate instead.
     */
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;
    // tabLayout 导航
    private CustomTabLayout tabLayout;
    // viewpager 容器
    public HackyViewPager viewPager;
    // 标题栏
    private String title = "Title";
    /**
     * Created in initPresenter. initView calls presenter.init(), so initPresenter must have run
     * before initView.
     */
    private SnapUpPresenter presenter;

    public SnapUpNewActivity() {}

    /**
     * The list fragments reach these views through the activity that hosts them. They are set in
     * onCreate and null before it.
     */
    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public TextView getCurrentNumText() {
        return currentNumText;
    }

    public TextView getTotalNumText() {
        return totalNumText;
    }

    public LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpPresenterImpl(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The indicator layout is inflated with tab as its parent but not attached, so it takes
        // tab's layout params, and is then added by hand. The CustomTabLayout is then found inside
        // it by id.
        tab.addView(LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);
        // Replaces the default "Title" even when the extra is absent, in which case title becomes
        // null.
        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);
        presenter.init();
        // Clicks come back to onClick, which matches the id and finishes the activity through
        // goBack.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }


    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    // 返回
    public void goBack() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled; any other id falls through to default and is ignored.
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are assigned only after super.onCreate returns, so until then the
        // fragment-facing getters and getViewPager return null.
        super.onCreate(savedInstanceState);
        // 初始化控件，方便 Fragment 调用
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        //悬浮按钮以及其数值设置
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page under the same label that SnapUpListFragment uses in onVisible.
        PageStatUtil.recordPage(getApplicationContext(),"榜单");
    }
}
