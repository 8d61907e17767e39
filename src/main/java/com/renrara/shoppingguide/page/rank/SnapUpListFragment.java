package com.renrara.shoppingguide.page.rank;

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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.renrara.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * SnapUpListFragment- 排行榜菜单- 单个菜单栏
 */

public class SnapUpListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SnapUpListView {

    /**
     * Set by the generated ViewBinder when onCreateView(...) binds the view, and set back to null
     * by onDestroyView().
     */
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
     * Created in initPresenter. lazyLoad and the refresh callback call it without a null check.
     */
    private SnapUpListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until initRootView reads the "cid" argument.
     */
    private int categoryId = -1;
    /**
     * Static, so all instances share it. onPause() sets it to 1 and onResume() sets it back to 0.
     */
    public static int sFragmentPaused = 0;
    private int state = 0;

    // 直接挂突抢-新的的页面
    SnapUpNewActivity hostActivity;

    public SnapUpListFragment() {

    }

    /**
     * 返回一个配置好的参数的Fragment实例
     */
    public static SnapUpListFragment newInstance(int cid) {
        // The id is stored under "cid", and initRootView reads it back with getInt, so both
        // keys must match.
        Bundle args = new Bundle();
        // 传cid值
        args.putSerializable("cid", cid);

        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set to 0 here; onPause() sets it back to 1.
        sFragmentPaused = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * 初始化UI控件
     */
    @Override
    protected void initViews() {
        // 使用这个属性可以提升性能并且保证RecyclerView的高度不变
        recyclerGoodsList.setHasFixedSize(true);
        // 设置布局管理器
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // The flag is set before lazyLoad so a page that is already visible loads at once.
        // lazyLoad does nothing while the flag is false.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Pull to refresh starts disabled. The listener is still registered so f_ is ready if
        // refreshing is enabled later.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }


    /**
     * 初始化 presenter
     */
    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * 生命周期方法处理控件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by super.a. No bound field can be used before this
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (SnapUpNewActivity) context;
    }

    /**
     * 生命周期方法处理控件
     *
     * @param inflater
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // If the bundle holds no "cid", getInt yields 0, not -1.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    protected void lazyLoad() {
        // 加载数据
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);

        // Loads only when the page is visible and initViews has finished. Whichever of the two
        // happens last triggers the load.
        if (isVisibleToUser && isPrepared) {
            presenter.updatePosition(1);
            // A null adapter means this page has not loaded yet. Later visits only update the
            // position from layoutManager.findLastVisibleItemPosition().
            if (recyclerGoodsList.getAdapter() == null) {
                // Skips the first load while activity is null.
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }


    /**
     * 释放资源，也即是与其它相关拆解化操作
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ViewBinder sets every bound view field to null, so none may be used after
        // onDestroyView().
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public Activity getAttachedActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void onPause() {
        super.onPause();
        sFragmentPaused = 1;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (wasVisible) {
            PageStatUtil.recordPage(getContext(), "榜单");
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
        } else {
            PageStatUtil.recordPage(getContext(), "榜单");
        }
    }

    // 刷新回调
    @Override
    public void onRefresh() {
        // The refresh reloads with a different request code than the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These read the views of the hosting SnapUpNewActivity, set in its onCreate.
        return hostActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return hostActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return hostActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return hostActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return hostActivity.getToTopLayout();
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

}
