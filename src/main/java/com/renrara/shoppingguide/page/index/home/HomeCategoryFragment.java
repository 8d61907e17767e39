/*
 * Shows one home-screen category as a two-column goods grid with pull-to-refresh, sort controls,
 * and loading and error views. newInstance stores the category id and name as string arguments,
 * and initRootView inflates the layout and reads them back. onCreateView binds the views, and
 * initViews sets up the grid and then calls lazyLoad. A HomeCategoryPresenter does the loading and
 * reaches the views through the GoodsPageViews getters here, while the floating controls come from
 * IndexHomeFragment. onVisible and onInvisible report page start and end to the analytics services
 * under the category name.
 */
package com.renrara.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.renrara.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.ui.widget.GoodsListOrderByView;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.tracker.PageTracker;

/**
 * 今日分类
 *
 */

public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, GoodsPageViews {

    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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
    private GridLayoutManager layoutManager;
    private CategoryPresenter presenter;
    private String categoryId = "";
    private String categoryName = "";

    /**
     * Both values are stored as strings: an id of 12 becomes "12". A null name becomes the text
     * "null" through the string concatenation, and initRootView accepts that as non-empty.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", "" + categoryId);
        args.putString("category_name", "" + categoryName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The wasVisible check limits end events to pages the base class marked as having been
        // visible. The Baidu page name here is the same categoryName passed to onPageStart in
        // onVisible.
        if (wasVisible) {
            PageTracker.trackPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(),categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible and its views are bound. initViews sets
        // isPrepared and then calls this, so a page that became visible earlier still loads
        // once its views exist.
        if (isVisibleToUser && isPrepared) {
            // updatePosition is always called with 1 first. For a list that already has an
            // adapter, it is called again with the real position.
            presenter.updatePosition(1);
            // No adapter means this page has never loaded. In that case the presenter builds the
            // list and the sort view once and fetches with the first-load code; later visits take
            // the else branch.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initOrderView();
                // 首次加载
                presenter.loadData(70002);
            } else {
                // The value is one past the last visible grid index: with items 0 to 7 on screen
                // it is 8. With nothing laid out, findLastVisibleItemPosition returns -1, giving
                // 0.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans make a two-column grid. The same manager is handed to the presenter through
        // getGridLayoutManager and read again in lazyLoad.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);

        /**
         * 设置 Item 之间的间隔
         */
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its GoodsPageViews and reaches the list, swipe
        // layout, order view and status layouts through the getters below.
        presenter = new HomeCategoryPresenter(this);
    }

    @Override
    public Activity getPageActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageTag() {
        // The tag is the category id string, or an empty string when that argument was missing or
        // empty.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The floating button views are fetched from IndexHomeFragment through its static
        // accessors, not from this fragment's own layout.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call and are set back to null by
        // ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getFloatToTopLayout();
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLine() {
        return IndexHomeFragment.getCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is reported three ways: PageTracker gets the category name with a 首页列表_ prefix,
        // while StatService and PageStatUtil get the bare name.
        PageTracker.trackPageStart("首页列表_" + categoryName);
        StatService.onPageStart(activity.getApplicationContext(), categoryName);
        PageStatUtil.recordPage(getContext(), categoryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is non-null only when the fragment was created through newInstance. The
        // empty checks keep the "" defaults when an argument is missing or empty.
        String categoryIdArg = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(categoryIdArg)) {
            this.categoryId = categoryIdArg;
        }

        String categoryNameArg = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(categoryNameArg)) {
            this.categoryName = categoryNameArg;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-refresh reloads with a different code from the one lazyLoad uses for the first load;
     * the presenter acts on that code.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
