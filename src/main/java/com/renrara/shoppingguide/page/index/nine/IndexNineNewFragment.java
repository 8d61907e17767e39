/*
 * Shows a page with a top navigation list, a tab strip and a view pager, whose contents are loaded
 * and refreshed by IndexNineNewPresenter. inflateLayout inflates the layout, stores the swipe,
 * coordinator and app bar views in static fields and binds the annotated fields. initViews then
 * adds the tab strip, finds the floating-button views, ties pull-to-refresh to the app bar offset,
 * marks the page prepared and calls lazyLoad, so it has to run after inflateLayout. The presenter
 * reaches the views through the IndexNineNewView getters, and onDestroyView releases both the
 * bound and the static views.
 */
package com.renrara.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.renrara.shoppingguide.page.index.nine.presenter.IndexNineNewPresenterImpl;
import com.renrara.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.page.PageTracker;

/**
 * 首页-9块9
 */
public class IndexNineNewFragment
        extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineNewView {

    /**
     * Bound fields are package-private because the generated binder in this package assigns and
     * clears them directly.
     */
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These views are static, so every instance shares them. The latest inflateLayout or initViews
     * call overwrites them, the static getters return that instance's views, and onDestroyView()
     * clears them.
     */
    public static SwipeToLoadLayout swipeLayout;
    /**
     * Created in initPresenter; lazyLoad and onRefresh call it, so it must be set before either of
     * them runs.
     */
    IndexNineNewPresenter presenter;

    /**
     * Found inside indicatorBase in initViews and returned by getTabLayout; onDestroyView leaves
     * it set.
     */
    private CustomTabLayout tabLayout;
    /**
     * Set in initViews; the three layouts are read elsewhere through the static getters, while the
     * two text views have no getter here.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last offset reported by the app bar listener: 0 when the app bar is fully expanded and
     * negative as it collapses, e.g. -120 after it moves up 120 pixels. It is static and
     * onDestroyView does not reset it.
     */
    public static int verticalOffset = 0;

    /**
     * These getters return null before initViews runs and after onDestroyView.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * event is not consulted; the result is true for every key code except KEYCODE_BACK, whether
     * the back event is a press or a release.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Putting the tag into the arguments Bundle, rather than a field, keeps it when the system
     * re-creates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter works on the views through the
        // getters below.
        presenter = new IndexNineNewPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true: isPrepared is set in initViews, and isVisibleToUser must also
        // be true. The adapter check means a later call, such as one after switching back to this
        // tab, does not reload once the pager is filled. Exceptions from the check or the load are
        // caught and ignored.
        if (isVisibleToUser && isPrepared) {
            try {
                // 分页尚未建立时请求数据
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 页面可见时调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        // The page name is the class's simple name plus "_九块九". onInvisible ends this
        // tracked page.
        PageTracker.onPageStart(IndexNineNewFragment.this.getClass().getSimpleName() + "_九块九");
        PageStatUtil.recordPage(getContext(), "9块9");
    }

    /**
     * 页面不可见时调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is called only once the page's view is ready, so an early invisible callback
        // does not end a page that was never started.
        if (isViewReady) {
            PageTracker.onPageEnd();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment's view is attached to the container by the
        // fragment system, not by the inflater.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);

        // These three are looked up by id instead of through @Bind and are stored statically, so
        // other classes can reach them through the public fields.
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        // Must come after inflation, because the binder searches rootView for each id.
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViews() {
        // The tab strip is inflated with attachToRoot false and then added explicitly, so it can
        // be looked up inside indicatorBase on the next line.
        indicatorBase.addView((LayoutInflater.from(getActivity())).inflate(
                R.layout.layout_indicator_tab_nine_new,
                indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14f, 14f);
        tabLayout.setScrollOffset(5);
        swipeLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on only while the app bar
        // reports an offset of 0 or more.
        swipeLayout.setRefreshEnabled(false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 仅在顶部完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
                // For example, offset 0 enables refresh and offset -1 disables it, so a pull only
                // triggers a refresh while the header is fully expanded.
                if (verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });


        // 视图已准备好，尝试首次加载
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Returns the child manager, so every caller of getFragmentManager on this fragment, the
     * presenter included, gets fragments tied to this fragment's lifecycle.
     */
    @Override
    public FragmentManager getFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView() runs first, then unbind sets every bound field to null, and the
        // static views are cleared. Code touching viewpager or the error views after this gets
        // null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        currentNumText = totalNumText = null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 实现下拉刷新接口方法（刷新）
     */
    @Override
    public void onRefresh() {
        // Called by the swipe layout registered in initViews, which allows refresh only while the
        // app bar offset is 0 or more.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Returns the static field, so it returns null after onDestroyView, and after another
        // instance has inflated it returns that instance's view.
        return swipeLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }


    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
