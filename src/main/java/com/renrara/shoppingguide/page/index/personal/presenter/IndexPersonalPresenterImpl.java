/*
 * Drives the personal page through IndexPersonalView. init reads the installed version once and
 * wires the login entry, refresh redraws the logged-in or logged-out state from LoginUtil, and
 * loadData then fills the name, saved money and logo from user/info. Every server call is signed
 * by ParamSigner, runs on the io scheduler and is handled on the main thread, where a status other
 * than 0 or null data counts as no result. versionCode, set in init, is what checkUpdate compares
 * the server version against, so init has to run before either update check. The downloading flag
 * is read and written only on the main thread and keeps one download running at a time.
 */
package com.renrara.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.AppVersionBean;
import com.renrara.shoppingguide.model.PersonalLinkBean;
import com.renrara.shoppingguide.model.UserInfoBean;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ApiService;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.personal.IndexPersonalView;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.util.common.LoginUtil;
import com.renrara.shoppingguide.util.intent.IntentUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shoptrade.ShopTrade;

/**
 * Fills the personal page: the login state at once on every show and the user's name, logo and
 * saved money from the API server; opens the entries (links from personal/links, cart and orders
 * through the shop service); shares the app; checks for a newer version and downloads it into the
 * app's files.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /**
     * The page this presenter works on; every method reaches views through its getters instead of
     * keeping them.
     */
    private final IndexPersonalView view;
    /**
     * Installed version code, read in init; it stays 0 if the package lookup fails, so any server
     * version above 0 then counts as newer.
     */
    private int versionCode;
    /**
     * True from the start of a download until its result is shown on the UI thread; a
     * newer-version reply arriving meanwhile starts no second download.
     */
    private boolean downloading;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    /**
     * Asks ApiClientFactory for a client on BASE_URL on each call; every request in this presenter
     * goes through it.
     */
    private static ApiService api() {
        return ApiClientFactory.create(ApiClientFactory.BASE_URL);
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        try {
            // Flag 0 asks for no extra package details; only versionCode and versionName are used.
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionCode = info.versionCode;
            // The old and the new-version layouts both show the same installed version name.
            view.getVersionNameOldView().setText(info.versionName);
            view.getVersionNameProView().setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version texts keep their layout text and versionCode stays 0.
            LogUtil.error("IndexPersonalPresenter-version-->" + e);
        }
        // The login entry always opens the login page; refresh decides whether it is visible.
        view.getLoginRegisterView().setOnClickListener(
                v -> activity.startActivity(new Intent(activity, UserLoginActivity.class)));
    }

    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        // A logged-out user gets no request, so the views keep what refresh put there.
        if (!LoginUtil.isLoggedIn(activity)) {
            return;
        }
        api().getUserInfo(ParamSigner.sign(ParamSigner.params("user/info", "uid", LoginUtil.getUid(activity)), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UserInfoBean user = response.getData();
                    // The login is checked again because the user may log out while the request
                    // runs; a null name view also ends the handler before any view is touched.
                    if (view.getUserNameView() == null || response.getStatus() != 0 || user == null
                            || !LoginUtil.isLoggedIn(activity)) {
                        return;
                    }
                    view.getUserNameView().setText(user.getName());
                    // Saved money is shown as the value followed by 元.
                    view.getSaveMoneyValueView().setText(user.getSave_money() + "元");
                    // With no logo URL the logo view keeps its current image.
                    if (user.getLogo() != null && !user.getLogo().isEmpty()) {
                        PicLoadUtil.loadImage(activity, user.getLogo(), view.getUserLogoView());
                    }
                }, e -> LogUtil.error("IndexPersonalPresenter-user-->" + e));
    }

    @Override
    public void refresh() {
        Activity activity = view.getHostActivity();
        boolean loggedIn = LoginUtil.isLoggedIn(activity);
        // The login entry and the user name swap visibility; the saved-money block follows the
        // name.
        view.getLoginRegisterView().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The locally stored name is shown at once and is later replaced by loadData's reply when
        // that succeeds.
        view.getUserNameView().setText(LoginUtil.getUserName(activity));
        view.getSaveMoneyBaseLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Logging out clears a logo that loadData may have loaded earlier.
        if (!loggedIn) {
            view.getUserLogoView().setImageDrawable(null);
        }
    }

    @Override
    public void openPage(int pageType) {
        Activity activity = view.getHostActivity();
        // Types 20005 and 20006 open local pages without a request; every other type fetches the
        // link list.
        if (pageType == 20005) {
            ((IndexActivity) activity).showTab(4);
        } else if (pageType == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            api().getPersonalLinks(ParamSigner.sign(ParamSigner.params("personal/links"), activity))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            return;
                        }
                        // Every link whose type equals pageType is opened through IntentUtil.jump
                        // with mode 5, so two matching links open two pages and no match opens
                        // nothing.
                        for (PersonalLinkBean link : response.getData()) {
                            if (link.getType() == pageType) {
                                IntentUtil.jump(activity, 5, link.getUrl(), link.getTitle());
                            }
                        }
                    }, e -> LogUtil.error("IndexPersonalPresenter-links-->" + e));
        }
    }

    @Override
    public void openTradePage(int pageType) {
        // 30001 opens the cart; any other value opens the orders.
        if (pageType == 30001) {
            ShopTrade.showCart(view.getHostActivity());
        } else {
            ShopTrade.showOrders(view.getHostActivity());
        }
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        // A chooser with no title lists the apps that accept the plain-text share.
        activity.startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void checkUpdateOld() {
        checkUpdate(true);
    }

    @Override
    public void checkUpdatePro() {
        checkUpdate(false);
    }

    /**
     * Asks the server for the latest version: the same one is reported in the clicked layout's
     * notification; a newer one switches to the new-version layout, shows its notification and
     * downloads it.
     */
    private void checkUpdate(boolean old) {
        Activity activity = view.getHostActivity();
        api().getAppVersion(ParamSigner.sign(ParamSigner.params("app/version"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AppVersionBean latest = response.getData();
                    // A non-zero status or no data reports failure in the notification of the
                    // layout that was clicked.
                    if (response.getStatus() != 0 || latest == null) {
                        showNotification(old, "检查更新失败");
                    } else if (latest.getVersion_code() <= versionCode) {
                        showNotification(old, "已是最新版本");
                    } else if (view.getUpdateOldLayout() != null) {
                        view.getUpdateOldLayout().setVisibility(View.GONE);
                        view.getUpdateProLayout().setVisibility(View.VISIBLE);
                        // The server's text goes to the new-version notification whichever layout
                        // was clicked, because that layout is the one now visible.
                        showNotification(false, latest.getNotification());
                        // Started from the main-thread handler, which is where downloading is
                        // checked and set.
                        download(activity, latest.getUrl());
                    }
                }, e -> showNotification(old, "检查更新失败"));
    }

    private void showNotification(boolean old, String text) {
        // old picks the old-layout notification, otherwise the new one; a null view skips the
        // text.
        TextView notification = old ? view.getVersionNameNotificationOldView() : view.getVersionNameNotificationProView();
        if (notification != null) {
            notification.setText(text);
            notification.setVisibility(View.VISIBLE);
        }
    }

    private void download(Activity activity, String url) {
        // While a download runs, further calls return at once.
        if (downloading) {
            return;
        }
        downloading = true;
        showDownloadStatus("下载中");
        // The copy runs on its own thread, and the result comes back through runOnUiThread, which
        // also clears downloading.
        new Thread(() -> {
            // Always writes update.apk in the app's files dir; FileOutputStream truncates an
            // earlier copy.
            boolean done = save(url, new File(activity.getFilesDir(), "update.apk"));
            activity.runOnUiThread(() -> {
                downloading = false;
                showDownloadStatus(done ? "下载完成" : "下载失败");
            });
        }).start();
    }

    private static boolean save(String url, File file) {
        // try-with-resources closes both streams on success and on error.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.error("IndexPersonalPresenter-download-->" + e);
            return false;
        }
    }

    private void showDownloadStatus(String status) {
        // Everything is skipped when the status text view is null.
        if (view.getDownloadStatusView() != null) {
            view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
            view.getDownloadStatusView().setText(status);
        }
    }
}
