/*
 * Robolectric tests of the personal tab, the page at tab index 5 of IndexActivity. They cover the
 * logged-in and logged-out views, the title bar that fades with scrolling, logout from settings,
 * the entries that start other pages, the update check and a failing server. A test that needs a
 * user calls login() before openPersonal(), which launches the index and keeps the tab's view in
 * page. shown and tap read that kept view, so they only work after personal() has run. tearDown
 * logs out and resets ApiStubServer, so every test starts logged out against the server's default
 * data.
 */
package com.renrara.shoppingguide.page.index.personal;

import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.page.personal.setting.UserSettingActivity;
import com.renrara.shoppingguide.util.common.LoginUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import stubserver.ApiStubServer;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private IndexActivity activity;
    private View page;

    @After
    public void tearDown() {
        // Clears the user set by login(), so the next test starts logged out.
        LoginUtil.logout(RuntimeEnvironment.getApplication());
        // Undoes overrides such as setLatestVersion, so one test's server setup does not carry
        // into the next.
        ApiStubServer.reset();
    }

    private static void login() {
        LoginUtil.login(RuntimeEnvironment.getApplication(), "u1", "xiaoming");
    }

    private void openPersonal() {
        activity = launchIndex();
        personal();
    }

    private void personal() {
        tapTab(activity, 5);
        // The view is read after the tap, from the fragment at the same index, so it belongs to
        // the tab that was just opened.
        page = tab(activity, 5).getView();
    }

    private boolean shown(int id) {
        // isShown is true only when the view and every ancestor are visible, so a child of a
        // hidden group reads as not shown.
        return page.findViewById(id).isShown();
    }

    private void tap(int id) {
        click(page, id);
    }

    /** Taps entry id and returns the activity it starts. */
    private Intent open(int id) {
        tap(id);
        return nextStarted();
    }

    /** Taps away to the home tab and back. */
    private void reshow() {
        tapTab(activity, 0);
        tapTab(activity, 5);
    }

    private Intent nextStarted() {
        // A lambda can only capture effectively final locals, so this one-slot array carries the
        // intent found inside the wait back out.
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = next(activity)) != null);
        return found[0];
    }

    @Test
    public void loggedInShowsNameAndSavedMoney() {
        login();
        openPersonal();
        assertFalse(shown(tv_personal_login_register));
        assertEquals("xiaoming", text(page, tv_personal_user_name));
        // The name comes from login() and is checked at once, while the saved amount comes back
        // from the server and has to be waited for.
        waitFor(() -> text(page, tv_personal_save_money_value).equals("110.00元"));
        // A logged-in user is not sent to the login page, so no activity was started.
        assertNull(next(activity));
    }

    @Test
    public void loggedOutShowsLoginAndIsSentToLoginOnce() {
        openPersonal();
        // Opening the page while logged out starts the login page by itself, before anything is
        // tapped.
        assertEquals(UserLoginActivity.class.getName(), target(nextStarted()));
        assertTrue(shown(tv_personal_login_register));
        assertFalse(shown(linear_personal_save_money_base));
        // Going to the home tab and back must not start the login page a second time; only tapping
        // the login/register text does.
        reshow();
        assertNull(next(activity));
        assertEquals(UserLoginActivity.class.getName(), target(open(tv_personal_login_register)));
    }

    @Test
    public void titleBarFadesInAndOutWithScroll() {
        openPersonal();
        View title = page.findViewById(linear_personal_title_base);
        View scroll = page.findViewById(scroll_personal);
        // Alpha and scroll position only mean something once layout has given the scroll view a
        // height.
        waitFor(() -> scroll.getHeight() > 0);
        assertEquals(0f, title.getAlpha(), 0f);
        // Walks from the settings entry up to the page root and checks that each view on the way
        // is fully opaque, so the settings entry does not fade with the title bar.
        for (View v = page.findViewById(linear_personal_to_setting); v != page; v = (View) v.getParent()) {
            assertEquals(1f, v.getAlpha(), 0f);
        }
        assertTrue(shown(linear_personal_to_setting));
        // ScrollView clamps scrollTo to its range, so 2000 goes to the bottom, and the next check
        // proves the content is taller than the view.
        scroll.scrollTo(0, 2000);
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(1f, title.getAlpha(), 0f);
        scroll.scrollTo(0, 0);
        assertEquals(0f, title.getAlpha(), 0f);
    }

    @Test
    public void settingsLogOutReturnsPageToLoginRegister() {
        login();
        openPersonal();
        tap(linear_personal_to_setting);
        Intent intent = nextStarted();
        assertEquals(UserSettingActivity.class.getName(), target(intent));
        var settings = run(UserSettingActivity.class, intent);
        click(settings, tv_setting_logout);
        assertTrue(settings.isFinishing());
        assertFalse(LoginUtil.isLoggedIn(settings));
        // The activity's own onPause and onResume are called directly, as when returning from
        // settings, so the page reads the login state again.
        ReflectionHelpers.callInstanceMethod(activity, "onPause");
        ReflectionHelpers.callInstanceMethod(activity, "onResume");
        assertTrue(shown(tv_personal_login_register));
        assertFalse(shown(tv_personal_user_name));
    }

    @Test
    public void entriesStartTheirPagesAndIntents() {
        openPersonal();
        // Takes the login page that was started on opening, so each open() below gets the intent
        // of its own entry.
        nextStarted(); // the login page, logged out
        assertEquals(BrowseGoodsActivity.class.getName(), target(open(linear_personal_foot)));
        // links and urls are paired by index: tapping linear_personal_service must view the
        // address ending in service.
        int[] links = {linear_personal_suggestion, linear_personal_service,
                linear_personal_about_us, linear_personal_help};
        String[] urls = {"suggestion", "service", "about", "help"};
        for (int i = 0; i < links.length; i++) {
            Intent intent = open(links[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://www.example.com/" + urls[i], intent.getDataString());
        }
        assertEquals("https://shop.example/cart", open(linear_to_my_car).getDataString());
        assertEquals("https://shop.example/orders", open(linear_to_my_order).getDataString());
        // The share entry starts an intent that carries the ACTION_SEND intent in EXTRA_INTENT, so
        // the text is read from that inner intent.
        Intent send = open(linear_personal_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        // The favorite entry switches to tab 4 instead of starting an activity.
        tap(linear_personal_favorite);
        assertTrue(tab(activity, 4).getView().isShown());
        assertFalse(page.isShown());
    }

    @Test
    public void updateCheckSaysLatestOrDownloadsNewerVersion() {
        openPersonal();
        assertEquals("1.0.0", text(page, tv_personal_version_name_old));
        assertEquals("1.0.0", text(page, tv_personal_version_name_pro));
        // The server's latest version is set equal to the installed 1.0.0, so the check reports
        // the app as current and no download row appears.
        ApiStubServer.setLatestVersion(1, "1.0.0");
        tap(linear_personal_update_old);
        waitFor(() -> text(page, tv_personal_version_name_notification_old).equals("已是最新版本"));
        assertFalse(shown(linear_download_status));

        // With the default server data a newer version is offered, so the new-version row replaces
        // the old one and the download runs until its finished message.
        ApiStubServer.reset();
        tap(linear_personal_update_old);
        waitFor(() -> shown(linear_personal_update_pro));
        assertFalse(shown(linear_personal_update_old));
        assertEquals("新版本：修复了一些问题", text(page, tv_personal_version_name_notification_pro));
        waitFor(() -> text(page, tv_personal_app_update_download_status).equals("下载完成"));
        assertTrue(new File(activity.getFilesDir(), "update.apk").length() > 0);
    }

    @Test
    public void serverFailureIsReportedAndOpensNothing() {
        login();
        activity = launchIndex();
        // Failure is switched on after the index has loaded but before the personal tab opens, so
        // only that page's requests fail.
        setFailing(true);
        personal();
        // The name still shows, because it comes from login() and not from the server.
        assertEquals("xiaoming", text(page, tv_personal_user_name));
        tap(linear_personal_help);
        tap(linear_personal_update_old);
        waitFor(() -> text(page, tv_personal_version_name_notification_old).equals("检查更新失败"));
        assertTrue(shown(linear_personal_update_old));
        // The saved amount falls back to zero, and neither help nor the update check started an
        // activity.
        assertEquals("0.00元", text(page, tv_personal_save_money_value));
        assertNull(next(activity));
    }
}
