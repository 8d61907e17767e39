/*
 * Shows the goods of one rush-buy round as a vertical list inside a swipe-to-refresh layout, one
 * fragment per round. newInstance stores the round in the arguments, initRootView inflates the
 * layout and reads the round back, onCreateView binds the views on the root the base class
 * returns, and initViews sets up the list and marks the fragment prepared. Loading is lazy:
 * lazyLoad only works once the fragment is visible and prepared, then either builds the list and
 * asks for the first load or, if an adapter already exists, checks the scroll position again.
 * GoodsListPresenterImpl reaches all views through GoodsListView, with the float buttons taken
 * from the HalfFareNewActivity host.
 */
package com.renrara.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.RushBuyRoundBean;
import com.renrara.shoppingguide.page.mrbj.presenter.GoodsListPresenter;
import com.renrara.shoppingguide.page.mrbj.presenter.GoodsListPresenterImpl;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.page.PageTracker;

public class HalfFareNewGoodsListFragment extends BaseFragment implements GoodsListView, OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initPresenter; lazyLoad and onRefresh both call it, so it must exist before
     * either runs.
     */
    private GoodsListPresenter presenter;
    /**
     * Null until initViews; getLayoutManager and lazyLoad's scroll check both read it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Starts non-null so getRushBuyRound has a value before initRootView. It is replaced there by
     * the argument and becomes null if "rushRound" is absent.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

    private int pageIndex = 0;

    /**
     * Shared by all instances. It is 1 after onPause() and 0 after onResume().
     */
    public static int pausedFlag = 0;

    /**
     * The key "rushRound" must match the one initRootView reads back.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
        Bundle bundle = new Bundle();
        // Serializable lets the round object survive in the arguments when the fragment is
        // recreated.
        bundle.putSerializable("rushRound", rushBuyRoundBean);
        HalfFareNewGoodsListFragment halfFareGoodsListFragment = new HalfFareNewGoodsListFragment();
        halfFareGoodsListFragment.setArguments(bundle);
        return halfFareGoodsListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Assigns the inherited rootView field, which the base class's onCreateView hands back.
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // Needs arguments set by newInstance; getArguments() returns null for a fragment built any
        // other way.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The local rootView hides the inherited field of the same name; both hold the same
        // inflated view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding against rootView makes the ids resolve inside this fragment's layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        // Tells RecyclerView that item changes do not change its own size, so it can skip a full
        // layout when the adapter changes.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // isPrepared is set only after the layout manager exists, because lazyLoad may call
        // layoutManager.findLastVisibleItemPosition(). The lazyLoad here covers a fragment that is
        // already visible when its views are ready.
        isPrepared = true;
        lazyLoad();
        // Attached after the first lazyLoad, so a pull to refresh maps to onRefresh only from this
        // point.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisibleToUser-->" + isVisibleToUser);
        // Loads only when the page is visible, its views are ready, and it is still bound;
        // onDestroyView() unbinds and nulls recyclerGoodsList.
        if (!isVisibleToUser || !isPrepared || recyclerGoodsList == null) {
            return;
        }
        // Always called with 1 first; when an adapter exists a second call follows with the real
        // position.
        presenter.checkScrollPosition(1);
        // No adapter means this view has not been filled yet: initList builds it and loadData asks
        // for the first page with code 70004. The getActivity() check skips this while the
        // fragment is detached.
        if (recyclerGoodsList.getAdapter() == null) {
            if (getActivity() != null) {
                presenter.initList();
                presenter.loadData(70004);
            }
        } else {
            // 手动检查一下滚动位置
            presenter.checkScrollPosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

    @Override
    public void onRefresh() {
        // A pull to refresh loads with code 70001, a different code from the first load in
        // lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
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
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These come from the host activity and are null until it has run initView.
        return ((HalfFareNewActivity) activity).getRelativeFloatBtn();
    }

    /**
     * Each float getter casts activity to HalfFareNewActivity, so this fragment must be hosted by
     * that activity or these calls throw ClassCastException.
     */
    @Override
    public LinearLayout getFloatNumLayout() {
        return ((HalfFareNewActivity) activity).getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrentView() {
        return ((HalfFareNewActivity) activity).getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotalView() {
        return ((HalfFareNewActivity) activity).getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return ((HalfFareNewActivity) activity).getLinearFloatBtnToTop();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Names the page from the class name and round, so a round of 3 tracks as
        // "HalfFareNewGoodsListFragment_3". It needs rushBuyRound to be non-null.
        PageTracker.onPageStart(getClass().getSimpleName() + "_" + rushBuyRound.getRound());
        PageStatUtil.recordPage(getContext(), "每日半价");
        // Set on every resume, so the shared flag shows the state of whichever instance was
        // resumed or paused last.
        pausedFlag = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd is called only when the inherited wasVisible flag says the page was shown.
        if (wasVisible) {
            PageTracker.onPageEnd();
        }
        pausedFlag = 1;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its GoodsListView.
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public Activity getHostActivity() {
        // activity is inherited from BaseFragment; the float getters above cast this same
        // reference.
        return activity;
    }
}
