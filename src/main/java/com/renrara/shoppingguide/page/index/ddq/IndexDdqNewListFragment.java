/*
 * Shows one paged goods list inside a parent rush-buy screen, and drives a presenter that does the
 * loading. A RushBuyRoundBean passed to newInstance arrives through the arguments Bundle, and
 * ButterKnife fills the view fields. initViews sets up the list and calls lazyLoad, which either
 * starts the first load or records a resume position for the presenter. The presenter reaches the
 * views, the round bean and several layouts owned by IndexDdqNewFragment through the
 * IndexDdqNewListView getters. A pull to refresh reloads through onRefresh, and a touch listener
 * expands the parent's AppBar before it allows a refresh.
 */
package com.renrara.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.RushBuyRoundBean;
import com.renrara.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.renrara.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenterImpl;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 首页主页面-低价抢购中的抢购日期Fragment
 * 低价抢购日期列表加载
 */
public class IndexDdqNewListFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {
    /**
     * Static, so every list page shares this one flag; onPause() sets it to 1 and onResume() sets
     * it to 0, and whichever instance ran last decides its value.
     */
    public static int pausedFlag = 0;

    // 显示商品列表的RecyclerView
    @Bind(R.id.swipe_target) BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    // 页面状态布局
    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;     // 加载错误提示图片
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;            // 加载错误提示文字
    @Bind(R.id.btn_error_reload) Button btnErrorReload;                // 加载错误重新加载按钮
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;    // 加载错误布局
    @Bind(R.id.linear_loading) LinearLayout linearLoading;            // 初始加载布局
    @Bind(R.id.relative_empty_base) RelativeLayout relativeEmptyBase;   // 加载完成无数据布局

    /**
     * Created in initPresenter; lazyLoad and onRefresh both call into it, so it must exist before
     * either of them runs.
     */
    private IndexDdqNewListPresenter presenter;
    /**
     * Replaced in initRootView by the bean from the arguments, so this default empty bean only
     * lasts until the root view is built. onVisible reads its round_show.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean(); // 低价抢购日期列表数据
    /**
     * Set in initViews; the resume branch of lazyLoad reads it, so it stays null until the views
     * are set up.
     */
    private LinearLayoutManager layoutManager = null; // 列表布局管理器
    private int loadFlag = 0;
    // 上一次触摸事件的原始坐标
    int lastRawX = 0;
    int lastRawY = 0;

    /**
     * Stores the bean under the key "rushBuyRound", which initRootView reads back. A fragment
     * created any other way has no arguments for that read.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        pausedFlag = 0;
    }

    @Override
    protected void lazyLoad() {
        // isPrepared becomes true only in initViews, after the layout manager is attached, so
        // this guard keeps the recycler and layoutManager from being used before the views are
        // ready.
        if (isVisibleToUser && isPrepared) {
            // Reset to 1 first, then overwritten when a list already exists.
            presenter.setCurrentPosition(1);
            // 重新加载数据变回来时，停留在原来的位置
            if (recyclerGoodsList.getAdapter() == null) {
                // The first load only runs with an attached activity. initList prepares the list,
                // and loadData is called with 70004, a different code from the 70001 that
                // onRefresh sends.
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                // With an adapter already set, no data is fetched. The position becomes one past
                // the last visible item: for example, a last visible index of 9 gives 10.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition() + 1);
            }

        }
    }

    @Override
    protected void initViews() {
        // 设置显示商品列表的RecyclerView特性
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, //布局管理
                LinearLayoutManager.VERTICAL, //列表纵向布局
                false
        );
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 列表项间距
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // This must stay after setLayoutManager and before lazyLoad: the call returns
        // without loading while isPrepared is false, and its else branch reads layoutManager.
        isPrepared = true;
        lazyLoad();//加载可见的列表数据
        // The refresh listener is attached after the first lazyLoad call, so a pull only reaches
        // onRefresh once this line has run.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // 下拉时若AppBar未完全展开，先展开AppBar并禁用刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                // A gesture starts from where ACTION_DOWN lands; only ACTION_MOVE is inspected.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Screen Y grows downward, so a positive offset is a downward drag: for
                        // example, 500 then 520 gives 20. The last coordinates are updated on
                        // every move, so each offset covers one step only.
                        int offsetY = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        if (offsetY > 0) {
                            // A negative verticalOffset in the parent means its AppBar is not
                            // fully expanded, so the drag expands it and turns refresh off.
                            // Refresh is only turned back on by a later downward move made while
                            // the offset is zero or above. Upward moves leave the setting as it
                            // is.
                            if (IndexDdqNewFragment.verticalOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }

                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed by this listener, so the layout
                // still handles the drag itself.
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewListPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * This and the other getParent getters go through static accessors of IndexDdqNewFragment, so
     * they return whatever that parent currently holds.
     */
    @Override
    public RelativeLayout getParentFloatBtnLayout() {
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getParentToTopLayout() {
        return IndexDdqNewFragment.getToTopLayout();
    }

    @Override
    public LinearLayout getParentFloatNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @Bind fields from the returned view;
        // onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onItemClick(int currentPage) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A visit is recorded under a fixed page name only while the page is visible and the
        // round's round_show is non-null.
        if (isVisibleToUser && rushBuyRound.getRound_show() != null) {
            PageStatUtil.recordPage(getContext(), "\u549a\u549a\u62a2");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which nulls every view field, so no code that runs after
        // this may touch them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Unlike the first load in lazyLoad, no initList call comes before this load.
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedFlag = 1;
    }
}
