/*
 * Shows a home-screen goods feed as a two-column grid with pull-to-refresh and an error view.
 * newInstance stores a page name argument, initRootView inflates the layout and onCreateView binds
 * the views. initViews reads the page name, builds the grid and triggers lazyLoad. A
 * HomePickPresenter does the loading and list work, reaching the views through the
 * RecyclerPageViews getters. Reload and refresh also call into IndexHomeFragment and the hosting
 * IndexActivity, and onVisible and onInvisible report page start and end to the analytics
 * services.
 */
package com.renrara.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.renrara.shoppingguide.page.index.home.presenter.PickPresenter;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.tracker.PageTracker;

/**
 * 今日上新
 *
 */

public class HomePickFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerPageViews {


    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    private GridLayoutManager layoutManager;
    private PickPresenter presenter;
    /**
     * lazyLoad sets all three flags to true, and onInvisible clears only isShowTop.
     * isOtherBuyTimerStart and isShowTop are printed by the lifecycle log lines.
     */
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;
    private boolean isDataLoaded = false;
    /**
     * pageName is set from the page_name argument in initViews and passed to PageStatUtil in
     * onVisible. It is still null if onVisible runs before initViews.
     */
    private String pageName;


    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // activity is needed for the application context. The Baidu page name is the fixed "首页",
        // the same as in onVisible, so start and end pair up.
        if (wasVisible && activity != null) {
            PageTracker.trackPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible and its views are bound. initViews sets
        // isPrepared first and then calls this.
        if (isVisibleToUser && isPrepared) {
            // The position is set to 1 first. A page that already has an adapter then overwrites
            // it with one past the last visible item, for example 6 when items up to index 5 are
            // on screen.
            presenter.updatePosition(1);
            isOtherBuyTimerStart = true;
            isDataLoaded = true;
            isShowTop = true;
            // Without an adapter the page has not loaded yet, so the presenter fetches. Unlike the
            // category page, there is no separate list or order-view setup before the fetch.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        // This read assumes the fragment came from newInstance; otherwise getArguments() returns
        // null.
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getPageActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The floating button views come from IndexHomeFragment through static accessors, not from
        // this fragment's layout.
        return IndexHomeFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexHomeFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatNumCurrentView() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotalView() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getFloatToTopLayout();
    }

    @Override
    public View getCutLine() {
        return IndexHomeFragment.getCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call and are set back to null by
        // ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The page-change and item-click callbacks are empty, so the listeners this class declares
     * produce no effect.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void reloadData() {
        // A reload request from the page rebuilds IndexHomeFragment's tabs instead of refetching
        // only this list.
        IndexHomeFragment.rebuildTabs();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // The application context comes from activity, so with no activity none of the trackers
        // run and isShowTop keeps its value. PageTracker uses a fixed name here, while
        // PageStatUtil uses pageName.
        if (activity!=null){
            isShowTop = true;
            PageTracker.trackPageStart("首页列表_精选");
            StatService.onPageStart(activity.getApplicationContext(), "首页");
            PageStatUtil.recordPage(getContext(),pageName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout is inflated here; the page_name argument is read later, in initViews.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Refresh resets the today tab in IndexHomeFragment, then reloads this list, then asks the
        // host activity to refresh its state and then its views.
        IndexHomeFragment.resetTodayTab();
        presenter.loadData();
        // The cast requires the host to be an IndexActivity; any other host throws
        // ClassCastException. A detached fragment gets null here and fails on refreshState.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.refreshState();
        activity.refreshViews();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}
