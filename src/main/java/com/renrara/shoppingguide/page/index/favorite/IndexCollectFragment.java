/*
 * Hosts a favorites list page. It inflates fragment_index_collect, binds its views and creates a
 * FavoritePresenterImpl. The fragment drives the presenter through init and loadData, and the
 * presenter reaches back through the FavoriteView getters. Data loads with loadData(70002) once in
 * initViews, and with loadData(70001) on each pull-to-refresh and each time the page becomes
 * visible once the view is ready. On visibility it also runs a one-time login check that can open
 * UserLoginActivity, and it records a page visit under the title. The presenter must exist before
 * initViews runs.
 */
package com.renrara.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.favorite.FavoriteView;
import com.renrara.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.renrara.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.common.LoginUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * 首页 - Fragment - （收藏列表）
 */
public class IndexCollectFragment
        extends
        BaseChildFragment
        implements View.OnClickListener,
        OnRefreshListener,
        FavoriteView {

    /**
     * IndexCollectFragment$$ViewBinder assigns these fields directly, so they must stay
     * non-private. Each id here must also match the id used in that binder.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    // 错误提示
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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Set in initPresenter. initViews, onRefresh and onVisible call it with no null check, so
     * initPresenter has to run before any of them.
     */
    private FavoritePresenter presenter;
    /**
     * Replaced with a new instance each time inflateLayout runs.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Holds the text shown in tvGoodsListTitle and the page name recorded by PageStatUtil.
     * initViews replaces the default value.
     */
    private String title            = "Title";
    /**
     * Set true after the first check whatever the result, so the login redirect happens at most
     * once per fragment instance.
     */
    private boolean loginChecked    = false;

    /**
     * Example: a logged-out user opens the page, is sent to UserLoginActivity and comes back
     * without logging in. On the next onVisible, loginChecked is already true, so no second
     * redirect happens.
     */
    private void checkLogin(){
        if (!loginChecked){
            if (!LoginUtil.isLoggedIn(getContext())){
                // 未登录 - 跳转到登录界面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            }else{
                loginChecked = true;
            }
        }
    }

    /**
     * 创建 IndexCollectFragment 的实例
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments Bundle, which the framework keeps
        // with the fragment when it is recreated.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        // attachToRoot must be false: with true, inflate would return viewGroup rather than the
        // layout root, and the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_index_collect,
                viewGroup,
                false);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Binding has to follow super.onCreateView so there is a view to search. If the layout
        // lacks any bound id, the failure surfaces here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, so the FavoriteView getters return null until
        // the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * These getters hand the bound views to the presenter as they are. A presenter callback
     * arriving after onDestroyView gets null.
     */
    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }


    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    /**
     * Order matters here. The refresh listener and title are set first, then presenter.init, then
     * the first load with 70002, which is a different code from the 70001 used by onRefresh and
     * onVisible.
     */
    @Override
    protected void initViews() {
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "我的收藏";
        tvGoodsListTitle.setText(title);

        presenter.init();
        presenter.loadData(70002);

        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this on pull-down because initViews registered this fragment as
        // its listener.
        presenter.loadData(70001);
    }

    @Override
    protected void lazyLoad() {
        // Acts only when the page is both visible and prepared. initViews sets isPrepared just
        // before it calls this method.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing runs until isViewReady is set. After that, each time the page becomes visible it
        // reloads with 70001, runs the one-time login check, and records a visit under the current
        // title.
        if(isViewReady){
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 登录校验
            checkLogin();
            // 统计点击页面
            PageStatUtil.recordPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isViewReady){
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so the presenter gets null
        // in that state.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
