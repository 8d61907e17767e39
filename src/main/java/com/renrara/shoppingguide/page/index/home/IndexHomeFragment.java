/*
 * Hosts the home page: a title bar with search and footprint entries, a custom tab strip over a
 * view pager of category pages, and a drop-down grid of categories that switches pages.
 * HotSearchHolder, created in initPresenter with this fragment as its IndexHomeViews, loads the
 * classify data and builds tabs and grid, reaching the views through the getters below. initViews
 * relies on inflateLayout having filled the static views and on ButterKnife having filled the
 * @Bind fields. Because most view state is static, helpers such as applyPushPage, handleBackKey
 * and rebuildTabs act without an instance and need a created view and a live holder.
 */
package com.renrara.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.cache.local.CategoryIdStore;
import com.renrara.shoppingguide.model.db.Today_Classify;
import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.renrara.shoppingguide.ui.widget.DragFloatView;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.MyGridView;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.common.DensityUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.b.i;

import java.util.List;

/**
 * 首页 Fragment
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViews {


    //  ================================================= 页面控件 =======================================================

    /**
     * 标题栏 搜索view
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    /**
     * Returned by getSearchKeywordView so the holder can set the search hint text.
     */
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    /**
     * 标题栏 足迹view
     */
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    /**
     * 今日类型 标题view
     */
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    /**
     * Container for the custom tab strip: initViews inflates layout_indicator_custom_tab_new into
     * it and looks up tabLayout inside it.
     */
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * Clicking it scrolls the tab strip back to its start and selects page 0.
     */
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    /**
     * Its text color follows the pager: one color when page 0 is selected, another for any other
     * page.
     */
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    /**
     * 错误显示 layout
     */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    /**
     * Exposed through getErrorReloadLayout for the holder to show or hide.
     */
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * 活动广告float
     */
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    /**
     * Exposed through getFloatCloseLayout; what closing does is left to the holder.
     */
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    /**
     * 分割线指示器
     */
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    // 自定义 Tab 栏
    private CustomTabLayout tabLayout;

    // 页面绑定监听
    private VisibilityListener visibilityListener;

    // 布局
    private static LinearLayout todayPopLayout; // 弹出布局
    /**
     * Like todayPopLayout, these are static so the static helpers and getters can reach them
     * without an instance. inflateLayout reassigns them each time the view is created, so they
     * point at the most recently created view, and onDestroyView() clears them.
     */
    private static ImageView todayDeployImage;  // 图标 image view
    /**
     * Drop-down grid of categories; each item position is used directly as a pager page index.
     */
    private static MyGridView todayDeployGrid; // 第一层今日类型展开
    private static TextView tvTodayChoseType; // 当前选择的 type
    private static View popCloseView;
    private static LinearLayout titleTodayNewLayout;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    /**
     * 0 means collapsed and 1 expanded; toggleTodayPop writes it and the linearTodayDeploy click
     * reads it to choose between expanding and collapsing.
     */
    private static int deployState; // 当前展开的状态
    private static LinearLayout floatBtnNumLayout, floatToTopLayout; // float 按钮
    /**
     * Hidden when the grid expands and when a grid item is picked.
     */
    private static RelativeLayout floatButtonLayout;
    private static View cutLine;
    /**
     * Assigned in inflateLayout and null before that and after onDestroyView().
     */
    public static HackyViewPager viewPager;


    // 动画
    private static Animation deployRotateAnim, popAnim, popDismissAnim;

    // push 相关
    public static boolean pushPending = false;

    // 今日推荐 tab
    private static HotSearchHolder tabController;

    /**
     * These static getters return null until inflateLayout has run, and again after
     * onDestroyView().
     */
    public static View getCutLine() {
        return cutLine;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * 重置今日 tab
     */
    public static void resetTodayTab() {
        // Needs tabController, which exists only from initPresenter until onDestroy.
        tabController.initTabs();
    }


    /**
     * 重新 build tab
     */
    public static void rebuildTabs() {

        // The classify data must be loaded before the tabs are built and attached. initViews uses
        // the same order.
        tabController.loadClassifyData();
        tabController.initTabs();
        tabController.initTabs();
        // Attaches the tabs to the tab strip only after they have been built above.
        tabController.setupTabLayout();

    }

    /**
     * 执行 push View
     */
    public static void applyPushPage() {

        // 满足以下条件执行 push
        pushPending = todayPopLayout != null && IndexActivity.hasPush;

        // pushPending is recomputed on every call. It is true only when the pop layout exists and
        // IndexActivity.hasPush is set, and onDestroyView() sets it back to false.
        if (pushPending) {

            // Collapses the grid only if it is showing; when it is hidden this call changes
            // nothing.
            toggleTodayPop(false); // 隐藏折叠

            // 获取 pos
            int selectPosition = 0;
            // classifyList is static on HotSearchHolder, so it is read here without the holder
            // instance.
            List<Today_Classify> todayClassifyList = HotSearchHolder.classifyList;

            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());

            // 计算 pos
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                // Holds the pushed category id. onDestroyView() sets it to "-1".
                String currentCid = CategoryIdStore.getCid();  // push cid
                // Compares each cid as a string with the pushed cid, and a later match overwrites
                // an earlier one. Example: cids 3, 7, 12 and a pushed cid of "12" give position 2;
                // a pushed cid matching none leaves position 0.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(currentCid)) {
                        selectPosition = i;
                    }
                }
            }

            LogUtil.debug("push-currentPage-->" + selectPosition);

            // Clearing hasPush before switching means a second call without a new push does not
            // switch pages again.
            IndexActivity.hasPush = false;
            viewPager.setCurrentItem(selectPosition, true);
        }
    }

    /**
     * selected a tab
     *
     * @param position int
     */
    private void selectTab(int position) {
        // Collapses the grid before moving the pager so it does not stay open over the new page.
        toggleTodayPop(false); // collapsed and dismiss
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 监听返回事件
     *
     * @param keyCode KeyEvent.KEYCODE_BACK
     * @return boolean
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns true, meaning handled, for any key that is not back and for back while the grid
        // is showing, which collapses it; it returns false only for back with the grid hidden. For
        // the back key todayPopLayout must already be inflated.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayPopLayout.isShown()) {
                toggleTodayPop(false);
            } else {
                return false;
            }
        }
        return true;
    }


    @Override
    public MyGridView getTodayDeployGrid() {
        return todayDeployGrid;
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvTitleSearchDesc;
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getFloatDragView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Returns the child fragment manager, so fragments added through it are nested in this
     * fragment's lifecycle rather than the activity's.
     */
    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }


    /**
     * 绑定折叠事件
     * 切换 viewPager
     */
    private void bindPopItemClick() {

        // Called on every expand, so the holder refreshes the grid each time before the click
        // listener is set again.
        tabController.initPopGrid();

        // grid view item 点击事件
        todayDeployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking an item selects the page at the same position and hides the floating
                // buttons.
                selectTab(position); // selected
                floatButtonLayout.setVisibility(View.GONE);

            }
        });
    }

    //  ============================================== 页面切换 ======================================================

    @Override
    public void initPresenter() {
        // The holder keeps this fragment as its view source; it is created before initViews, which
        // calls into it.
        tabController = new HotSearchHolder(this);
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // 页面统计
        i.b(this.getClass().getSimpleName() + "_首页");
        // Records the page under the name 首页 each time it becomes visible.
        PageStatUtil.recordPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        // No setter is shown for this listener, so it stays null unless set from elsewhere.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The calls inside run only once the base class marks the view ready; the listener above
        // is notified either way.
        if (isViewReady) {
            i.d();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 第一层折叠 切换效果显示
     */
    private static void toggleTodayPop(boolean isExpand) {
        // Expanding rotates the icon 0 to 180 degrees, shows the pop layout, animates the grid in
        // and sets state 1. Collapsing only acts when the pop layout is showing: it rotates 180 to
        // 360 degrees, animates the grid out and sets state 0. Both branches reset
        // deployRotateAnim first, which works only after the deploy click has loaded one.
        if (isExpand) {

            // 执行旋转
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            todayDeployImage.startAnimation(deployRotateAnim);
            // itemView 弹出
            todayPopLayout.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            todayDeployGrid.startAnimation(popAnim);
            // --- 第一层 type
            tvTodayChoseType.setVisibility(View.VISIBLE);
            // 状态切换
            deployState = 1;

            // Floating buttons are hidden so they do not sit above the open grid.
            floatButtonLayout.setVisibility(View.GONE); // dismiss float btn

        } else if (todayPopLayout.isShown()) {

            // 执行旋转
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            todayDeployImage.startAnimation(deployRotateAnim);
            // 选择类型栏渐隐
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
            todayDeployGrid.startAnimation(popAnim);
            // 最后 popLayout 消失
            popDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);

            // The listener on the grid's exit animation hides the chosen-type text as it starts
            // and the whole pop layout when it ends, so the grid's fade-out stays visible until
            // finished.
            popAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Makes the close area clickable again once the layout is gone.
                    popCloseView.setClickable(true);
                    todayPopLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // 状态切换
            deployState = 0;
        }
    }


    /**
     * new instance
     *
     * @param tag String
     * @return IndexHomeFragment
     */
    public static IndexHomeFragment newInstance(String tag) {

        // The tag travels in the fragment arguments, which Android keeps when it recreates the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        // Only the search and footprint views get this listener in initViews; other ids fall
        // through unhandled.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;

            case R.id.linear_title_foot:
                onFootClick();
                break;
        }
    }

    /**
     * 搜索点击事件
     */
    private void onSearchClick() {
        // 统计
        i.a(activity, "linear_click_index_to_search", "index_to_search");
        // Collapses the grid before leaving the page, then hands search navigation to the holder.
        toggleTodayPop(false); // collapsed and dismiss
        tabController.toSearch();
    }

    /**
     * 足迹点击事件
     */
    private void onFootClick() {
        // 统计
        i.a(activity, "linear_click_index_to_foot", "index_to_foot");

        toggleTodayPop(false); // collapsed and dismiss

        // Opens the footprint list through the hosting activity.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }


    // 页面可见性监听
    public interface VisibilityListener {

        /**
         * Receives true from onVisible and false from onInvisible.
         */
        void onVisibilityChanged(boolean visible);
    }


    @Override
    public Activity getPageActivity() {
        return activity;
    }


    //  =================================== 页面view 初始化 ======================================


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is inflated without attaching to container; the lookups below fill the static
        // view fields from it.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);

        // pop
        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        todayDeployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        todayDeployGrid = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);

        // float btn
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        // 布局layout
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);

        // cut line
        cutLine = rootView.findViewById(R.id.view_cut_line);

    }

    @Override
    protected void initViews() {

        // 初始化 自定义 tablayout
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14.0F, 14.0F);
        // 所有tab偏移量
        int tabOffset = -DensityUtil.dp2px(28.d);
        tabLayout.setScrollOffset(tabOffset);

        // 构建 tab view
        tabController.loadClassifyData();
        tabController.initTabs();
        tabController.setupTabLayout();

        tabController.afterInit();

        // bind listener
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // 初始化折叠状态
        deployState = 0;
        // 第一层 popLayout 折叠点击
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toggleTodayPop(false); // collapsed and dismiss

            }
        });

        // popLayout 折叠
        todayPopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toggleTodayPop(false); // collapsed and dismiss
            }
        });

        // 展开折叠绑定监听
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Loading the rotation first gives toggleTodayPop an animation to reset.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                todayDeployImage.setAnimation(deployRotateAnim); // image animation

                // 折叠状态
                if (deployState == 0) {
                    // The grid is rebound before each expand so its contents and click handling
                    // are current.
                    bindPopItemClick();
                    toggleTodayPop(true);
                } else if (deployState == 1) {
                    // 收起
                    toggleTodayPop(false);
                    // 取消 viewPager 的焦点
                    viewPager.setFocusable(false);
                }
            }
        });

        // 监听 viewPager
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the pick tab, so only its label takes the highlight color.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the strip back to its start before selecting the first page, so the
                // selected tab is in view.
                IndexHomeFragment.this.tabLayout.scrollTo(0, 0);
                IndexHomeFragment.this.selectTab(0);

            }
        });
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the @Bind fields are null, and the static views are cleared too. With
        // the cid at "-1", a later push matches no classify unless one has cid -1, so position 0
        // is used.
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every @Bind field; the static views are cleared by
        // hand below.
        ButterKnife.unbind(this);  // unbind view
        todayPopLayout = titleTodayNewLayout = floatBtnNumLayout = floatToTopLayout = null;
        todayDeployImage = null;
        todayDeployGrid = null;
        tvTodayChoseType = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        popCloseView = cutLine = null;
        floatButtonLayout = null;
        viewPager = null;
        CategoryIdStore.setCid("-1"); // 初始化
        pushPending = false;

        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder made in initPresenter holds this page, so it goes with it.
        tabController = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; binding must use that returned view.
        final View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled only here, after super.a returns, so code that uses them,
        // such as initViews, must run after this.
        ButterKnife.bind(this, convertView); // view binder

        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");

        return convertView;
    }


}
