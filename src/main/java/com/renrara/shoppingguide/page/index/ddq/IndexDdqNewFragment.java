/*
 * Fragment page hosting a tabbed pager with a recycler indicator, loading and error-reload views
 * and a floating button area; it hands the view work to a DdqPresenterImpl through the
 * IndexDdqPagerView getters. initPresenter must create the presenter before the first load, and
 * inflateLayout must run before initViews. inflateLayout stores the floating-button, coordinator
 * and app-bar views in static fields and binds the rest. initViews then tracks the app bar offset
 * and triggers lazyLoad, which asks the presenter for data only when the page is visible, prepared
 * and has no pager adapter yet. onVisible and onInvisible report page start and end to statistics,
 * and onDestroyView releases both the bound and the static views.
 */
package com.renrara.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.ddq.presenter.DdqPresenter;
import com.renrara.shoppingguide.page.index.ddq.presenter.DdqPresenterImpl;
import com.renrara.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.renrara.shoppingguide.ui.widget.HackyViewPager;
import com.renrara.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.b.i;

// 新版的 Ddq Fragment
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqPagerView {

    /**
     * Assigned by the generated binder after inflation and nulled by ButterKnife.unbind; the
     * presenter reaches these through the view getters below.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * Created in initPresenter. If lazyLoad runs first, the null dereference is caught and only
     * logged, so no data is loaded.
     */
    private DdqPresenter presenter;

    /**
     * These view fields are static, so all instances share them. Each inflateLayout call overwrites
     * them with the newest inflated layout, the static getters return that layout, and
     * onDestroyView() clears them when the view is destroyed.
     */
    public static CoordinatorLayout coordinatorLayout;
    private static LinearLayout toTopLayout;
    private static TextView currentNumText, totalNumText;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the latest offset from the listener registered in initViews. It stays 0 until the
     * first report.
     */
    public static int verticalOffset = 0; // 垂直方向的偏移
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    /**
     * The loading and error views reach the presenter through getLoadingLayout,
     * getErrorReloadLayout and getRetryButton.
     */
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
     * These static getters return whatever the last inflated instance stored. After any instance's
     * onDestroyView they return null, so callers must check for null.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK. The event argument is never read, so null is accepted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    protected void lazyLoad() {
        // 页面可见且视图就绪后才加载数据
        if (isVisibleToUser && isPrepared) {
            // Any exception from the presenter, including a null presenter, is logged rather than
            // rethrown.
            try {
                // An adapter already on the pager is taken as a finished load, so later visibility
                // changes don't reload. A null pager, as after unbind, also skips the load.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Passes tag through the arguments bundle under the key "tag", so it survives re-creation of
     * the fragment by the fragment manager.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same page label is passed to every statistics call here and to onPageEnd, so page
        // start and page end pair up.
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        i.b(this.getClass().getSimpleName() + "_" + "\u549a\u549a\u62a2");
        PageStatUtil.recordPage(getPageContext(), "\u549a\u549a\u62a2");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only once the view is ready, while onVisible reports page start
        // without that check.
        if (isViewReady) {
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            i.d();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Uses the static appBarLayout set in inflateLayout, which must already have run or this call
        // fails on null.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset is 0 while the app bar is fully expanded and grows more negative as the
                // bar collapses.
                verticalOffset = offset;
            }
        });
        // Set the flag before calling lazyLoad, which requires it. In the reverse order
        // the first load would be skipped.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // findViewById returns null when an id is missing from the layout. These static fields
        // then stay null without error, unlike the bound fields.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        // Runs the generated binder, which throws if any bound id is missing from rootView.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, including viewpager, which lazyLoad then
        // treats as "do not load".
        ButterKnife.unbind(this);
        // These are shared statics, so destroying this view also clears them if another instance
        // has overwritten them since.
        coordinatorLayout = null;
        appBarLayout = null;
        toTopLayout = null;
        currentNumText = totalNumText = null;
        floatBtnLayout = null;
        floatBtnNumLayout = null;
    }

    /**
     * The getters from here on hand bound fields to the presenter. They return null before binding
     * and after onDestroyView.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    public RelativeLayout getTabBackgroundLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getRoundPager() {
        return viewpager;
    }

    @Override
    public Activity getOwnerActivity() {
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child fragment manager, so any fragments added through it are nested in this
        // fragment and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getPageIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
