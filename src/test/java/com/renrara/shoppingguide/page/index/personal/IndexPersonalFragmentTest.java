package com.renrara.shoppingguide.page.index.personal;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.page.personal.setting.UserSettingActivity;
import com.renrara.shoppingguide.util.common.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private IndexActivity activity;

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
    }

    @After
    public void tearDown() {
        LoginUtil.logout(RuntimeEnvironment.getApplication());
        ApiStubServer.reset();
    }

    private View openPersonal() {
        start();
        return personal();
    }

    private void start() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
    }

    private View personal() {
        tab(5);
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_5").getView();
    }

    private void tab(int i) {
        ((LinearLayout) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(i).performClick();
    }

    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInShowsNameAndSavedMoney() {
        LoginUtil.login(RuntimeEnvironment.getApplication(), "u1", "xiaoming");
        View page = openPersonal();
        assertFalse(page.findViewById(R.id.tv_personal_login_register).isShown());
        assertEquals("xiaoming", text(page, R.id.tv_personal_user_name));
        waitFor(() -> text(page, R.id.tv_personal_save_money_value).equals("110.00元"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedOutShowsLoginAndIsSentToLoginOnce() {
        View page = openPersonal();
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.findViewById(R.id.tv_personal_login_register).isShown());
        assertFalse(page.findViewById(R.id.linear_personal_save_money_base).isShown());
        tab(0);
        tab(5);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void titleBarFadesInAndOutWithScroll() {
        View page = openPersonal();
        View title = page.findViewById(R.id.linear_personal_title_base);
        View scroll = page.findViewById(R.id.scroll_personal);
        waitFor(() -> scroll.getHeight() > 0);
        assertEquals(0f, title.getAlpha(), 0f);
        scroll.scrollTo(0, 2000);
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(1f, title.getAlpha(), 0f);
        scroll.scrollTo(0, 0);
        assertEquals(0f, title.getAlpha(), 0f);
    }

    @Test
    public void settingsLogOutReturnsPageToLoginRegister() {
        LoginUtil.login(RuntimeEnvironment.getApplication(), "u1", "xiaoming");
        View page = openPersonal();
        page.findViewById(R.id.linear_personal_to_setting).performClick();
        Intent intent = nextStarted();
        assertEquals(UserSettingActivity.class.getName(), intent.getComponent().getClassName());
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.tv_setting_logout).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(LoginUtil.isLoggedIn(settings));
        tab(0);
        tab(5);
        assertTrue(page.findViewById(R.id.tv_personal_login_register).isShown());
        assertFalse(page.findViewById(R.id.tv_personal_user_name).isShown());
    }

    @Test
    public void entriesStartTheirPagesAndIntents() {
        View page = openPersonal();
        nextStarted(); // the login page, logged out
        page.findViewById(R.id.linear_personal_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());
        int[] links = {R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us, R.id.linear_personal_help};
        String[] urls = {"suggestion", "service", "about", "help"};
        for (int i = 0; i < links.length; i++) {
            page.findViewById(links[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://www.example.com/" + urls[i], intent.getDataString());
        }
        page.findViewById(R.id.linear_to_my_car).performClick();
        assertEquals("https://shop.example/cart", nextStarted().getDataString());
        page.findViewById(R.id.linear_to_my_order).performClick();
        assertEquals("https://shop.example/orders", nextStarted().getDataString());
        page.findViewById(R.id.linear_personal_share).performClick();
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.linear_personal_favorite).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("index_tab_4").getView().isShown());
        assertFalse(page.isShown());
    }

    @Test
    public void updateCheckSaysLatestOrDownloadsNewerVersion() {
        View page = openPersonal();
        assertEquals("1.0.0", text(page, R.id.tv_personal_version_name_old));
        assertEquals("1.0.0", text(page, R.id.tv_personal_version_name_pro));
        ApiStubServer.setLatestVersion(1, "1.0.0");
        page.findViewById(R.id.linear_personal_update_old).performClick();
        waitFor(() -> text(page, R.id.tv_personal_version_name_notification_old).equals("已是最新版本"));
        assertFalse(page.findViewById(R.id.linear_download_status).isShown());

        ApiStubServer.reset();
        page.findViewById(R.id.linear_personal_update_old).performClick();
        waitFor(() -> page.findViewById(R.id.linear_personal_update_pro).isShown());
        assertFalse(page.findViewById(R.id.linear_personal_update_old).isShown());
        assertEquals("新版本：修复了一些问题", text(page, R.id.tv_personal_version_name_notification_pro));
        waitFor(() -> text(page, R.id.tv_personal_app_update_download_status).equals("下载完成"));
        assertTrue(new File(activity.getFilesDir(), "update.apk").length() > 0);
    }

    @Test
    public void serverFailureIsReportedAndOpensNothing() {
        LoginUtil.login(RuntimeEnvironment.getApplication(), "u1", "xiaoming");
        start();
        ApiStubServer.setFailing(true);
        View page = personal();
        assertEquals("xiaoming", text(page, R.id.tv_personal_user_name));
        page.findViewById(R.id.linear_personal_help).performClick();
        page.findViewById(R.id.linear_personal_update_old).performClick();
        waitFor(() -> text(page, R.id.tv_personal_version_name_notification_old).equals("检查更新失败"));
        assertTrue(page.findViewById(R.id.linear_personal_update_old).isShown());
        assertEquals("0.00元", text(page, R.id.tv_personal_save_money_value));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
