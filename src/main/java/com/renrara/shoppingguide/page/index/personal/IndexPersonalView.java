package com.renrara.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views the presenter fills in. The "Old" and "Pro" getters cover two separate update-check
 * layouts, both bound from the same page layout. Every getter returns null once the fragment has
 * unbound its views.
 */
public interface IndexPersonalView {

    /**
     * @return TextView
     * @Title: getSaveMoneyValueView
     * @Description: 节省金额
     */
    TextView getSaveMoneyValueView();

    /**
     * @return LinearLayout
     * @Title: getUpdateOldLayout
     * @Description: 更新检查(老版本)
     */
    LinearLayout getUpdateOldLayout();


    /**
     * @return TextView
     * @Title: getVersionNameOldView
     * @Description: 版本+名称(老版本)
     */
    TextView getVersionNameOldView();

    /**
     * @return TextView
     * @Title: getVersionNameNotificationOldView
     * @Description: 是否升级通知(老版本)
     */
    TextView getVersionNameNotificationOldView();

    /**
     * @return ImageView
     * @Title: getUserLogoView
     * @Description: '用户头像'
     */
    ImageView getUserLogoView();

    /**
     * @return TextView
     * @Title: getLoginRegisterView
     * @Description: '登录注册'
     */
    TextView getLoginRegisterView();

    /**
     * @return TextView
     * @Title: getUserNameView
     * @Description: '用户名称'
     */
    TextView getUserNameView();

    /**
     * @return LinearLayout
     * @Title: getSaveMoneyBaseLayout
     * @Description: 节省金额布局
     */
    LinearLayout getSaveMoneyBaseLayout();

    /**
     * @return LinearLayout
     * @Title: getShareLayout
     * @Description: 分享
     */
    LinearLayout getShareLayout();

    /**
     * @return TextView
     * @Title: getVersionNameRemindOldView
     * @Description: 版本+名称提醒(老版本)
     */
    TextView getVersionNameRemindOldView();

    /**
     * @return LinearLayout
     * @Title: getUpdateProLayout
     * @Description: '更新检查(最新版本)'
     */
    LinearLayout getUpdateProLayout();

    /**
     * @return LinearLayout
     * @Title: getVersionNameProLayout
     * @Description: '版本名称(最新版本)'
     */
    LinearLayout getVersionNameProLayout();

    /**
     * @return TextView
     * @Title: getVersionNameRemindProView
     * @Description: '标题(最新版本)'
     */
    TextView getVersionNameRemindProView();

    /**
     * @return TextView
     * @Title: getVersionNameProView
     * @Description: '版本名称(最新版本)'
     */
    TextView getVersionNameProView();

    /**
     * @return TextView
     * @Title: getVersionNameNotificationProView
     * @Description: '版本名称消息通知(最新版本)'
     */
    TextView getVersionNameNotificationProView();

    /**
     * @return LinearLayout
     * @Title: getDownloadStatusLayout
     * @Description: 下载状态
     */
    LinearLayout getDownloadStatusLayout();

    /**
     * @return TextView
     * @Title: getDownloadStatusView
     * @Description: 下载状态view
     */
    TextView getDownloadStatusView();

    /**
     * Lets the presenter reach an Activity without depending on the fragment type.
     */
    Activity getHostActivity();
}
