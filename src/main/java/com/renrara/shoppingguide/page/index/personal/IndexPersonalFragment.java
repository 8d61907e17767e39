/*
 * Runs the personal page as a child fragment and hands its page logic to a presenter built in
 * initPresenter, which receives this fragment as its IndexPersonalView. ButterKnife fills the
 * fragment's widgets in onCreateView and empties them in onDestroyView. The presenter reaches the
 * widgets through the view getters, while the fragment routes clicks to presenter calls, updates
 * the title bar from the scroll offset and records page statistics. Loading is gated by the
 * inherited isVisibleToUser, isPrepared and isViewReady flags. initViews wires listeners, calls
 * presenter.init, marks the fragment prepared and tries lazyLoad; each onVisible refreshes, and
 * once per instance it sends a logged-out user to login.
 */
package com.renrara.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.renrara.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.page.personal.setting.UserSettingActivity;
import com.renrara.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.renrara.shoppingguide.ui.widget.NotifyingScrollView;
import com.renrara.shoppingguide.util.PageStatUtil;
import com.renrara.shoppingguide.util.ScrollTitleUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.common.LoginUtil;
import com.xckj.stat.sdk.b.i;

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;

    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;

    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;

    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;             //'用户头像'
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;        //'登录/注册'
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;             //'用户名称'

    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;       //'节省金额基础布局'
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;              //'节省钱数'
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;                 //'我的订单'
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;                 //'我的购物车'
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;                 //'我的收藏'
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;                 //'我的足迹'
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;                 //'我要建议'
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;                   //'联系客服'
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;                   //帮助说明
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;                   //'分享'
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;                 //'检查更新的老版本布局'
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;                 //'标题+版本名称的老版本布局'
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;          //'标题的老版本'
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;          //'版本名称的老版本'
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;          //'老版本布局是否升级消息通知'
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;                 //'检查更新的新版本布局'
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;                 //'标题+版本名称的新版本布局'
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;          //'标题的新版本'
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;          //'版本名称的新版本'
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;          //'新版本布局是否升级消息通知'
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;           //'下载状态父布局'
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;           //'下载状态提醒'
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;                   //'关于我们'

    /**
     * Used by lazyLoad, onVisible, initViews and onClick with no null check, so initPresenter has
     * to run before any of them.
     */
    private IndexPersonalPresenter presenter;
    /**
     * Set to true on the first call to redirectToLoginIfNeeded whether or not the user was logged
     * in. Later visits never reopen the login screen, even after logging out, until a new fragment
     * instance is created.
     */
    private boolean loginRedirected = false; // 是否已做过登录跳转判断

    // 滚动时调整标题栏
    private void setupScrollListener() {
        // Registered once from initViews. On each scroll, the new and previous vertical offsets
        // are passed with the title bar layout to ScrollTitleUtil.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                ScrollTitleUtil.updateTitle(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }

    // 未登录时跳转至登录页面，只判断一次
    private void redirectToLoginIfNeeded() {
        // Example: the page first shows with no login, so UserLoginActivity starts and the flag is
        // set. The user comes back still logged out and the page shows again, but the flag is
        // already true so nothing happens.
        if (!loginRedirected) {
            if (!LoginUtil.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginRedirected = true;
            } else {
                loginRedirected = true;
            }
        }
    }

    // 跳转至设置页面
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    // 判断是否不是返回键
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only the key code decides the result: KEYCODE_MENU gives true and KEYCODE_BACK gives
        // false.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static IndexPersonalFragment newInstance(String tag) {
        // The tag goes in the arguments bundle under the key "tag" because the framework keeps a
        // fragment's arguments when it recreates it through the no-argument constructor.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. isPrepared is set at the end of initViews, so a call made
        // before that, or while the page is hidden, does nothing.
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                // Any exception from loadData is logged and swallowed, so a failed load leaves the
                // widgets as they were.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Everything below depends on isViewReady; when it is false, neither the refresh, the
        // stats nor the login check run.
        if (isViewReady) {
            // refresh runs on every visible transition, not only the first, so each return to the
            // page calls the presenter again.
            presenter.refresh();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // The page name must match the one passed to StatService.onPageEnd in onInvisible so
            // the start and end records pair up.
            StatService.onPageStart(getActivity(), "我的页面");
            i.b(getClass().getSimpleName() + "_" + "我的页面");
            redirectToLoginIfNeeded(); // 页面显示时进行判断是否跳转至登录页面
            PageStatUtil.recordPage(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Uses the same isViewReady guard as onVisible, so a page end is only sent when the
        // matching start could have been sent.
        if (isViewReady) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            // Statistics failures are caught and logged at debug level, so hiding the page does
            // not throw from here.
            try {
                //百度统计
                StatService.onPageEnd(getActivity(), "我的页面");
                i.d();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }

        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after super fills every @Bind field from the returned view, so code that
        // reads those fields must run after this line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        // Each getter returns its bound field directly and is null before binding and after
        // onDestroyView.
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void initViews() {
        // Twelve rows get this fragment as their listener. The title bar, scroll view, avatar and
        // text views get none here, so onClick only has to cover these twelve ids.
        linear_personal_to_setting.setOnClickListener(IndexPersonalFragment.this);
        linearToMyOrder.setOnClickListener(IndexPersonalFragment.this);
        linearToMyCar.setOnClickListener(IndexPersonalFragment.this);
        linear_personal_favorite.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalFoot.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalSuggestion.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalService.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalAboutUs.setOnClickListener(IndexPersonalFragment.this);
        linear_personal_help.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalShare.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalUpdateOld.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalUpdatePro.setOnClickListener(IndexPersonalFragment.this);

        // Within initViews, presenter.init runs before the lazyLoad call below.
        presenter.init();
        setupScrollListener();

        //初始化fragment
        isPrepared = true;
        // Called here because the visible flag may already be true by the time the views are
        // ready; if the page is still hidden the check fails and nothing loads.
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // view is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls all 29 widget fields, so every getter returns null until the
        // view is recreated and bound again.
        ButterKnife.unbind(IndexPersonalFragment.this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    // 数字为交给presenter处理的页面类型编号
    @Override
    public void onClick(View view) {
        // Every id registered in initViews has a case, and an unmatched id does nothing. The order
        // and cart rows go to openTradePage and most other list rows go to openPage, each with its
        // own fixed number. The settings row opens UserSettingActivity directly, without the
        // presenter.
        switch (view.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            case R.id.linear_personal_favorite:
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_foot:
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_service:
                presenter.openPage(20008);
                break;
            case R.id.linear_personal_help:
                presenter.openPage(20010);
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update_old:
                presenter.checkUpdateOld();
                break;
            case R.id.linear_personal_update_pro:
                presenter.checkUpdatePro();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPage(20009);
                break;
            case R.id.linear_to_my_order:
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_my_car:
                presenter.openTradePage(30001);
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }
}
