/*
 * Robolectric tests for the index activity's favourites tab at position 4. They cover the
 * logged-out jump to the login page, the favourites list, manage mode with the invalid and all
 * select boxes and deletion, and the loading, error and empty states. Tests either log in through
 * LoginUtil before launching or pass a null uid. The private helpers look up views inside page,
 * the tab's root view, so openTab must run before any of them. counts() packs both counters and
 * both box states into one string such as "1/4 all" for short asserts.
 */
package com.renrara.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.util.common.LoginUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import stubserver.ApiStubServer;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private IndexActivity activity;
    private View page;

    @After
    public void tearDown() {
        // Runs after each test so the next test starts clean. Without it, the login would carry
        // over, and so would a favourite deleted on the stub server (the next test expects 4
        // again).
        LoginUtil.logout(RuntimeEnvironment.getApplication());
        ApiStubServer.reset();
    }

    /**
     * A null uid launches logged out; otherwise the uid is also used as the user name.
     */
    private void launch(String uid) {
        if (uid != null) {
            LoginUtil.login(RuntimeEnvironment.getApplication(), uid, uid);
        }
        activity = launchIndex();
    }

    /**
     * Launches only when no activity exists yet. A test that called launch first keeps its
     * activity, and the uid passed here is then ignored.
     */
    private void openTab(String uid) {
        if (activity == null) {
            launch(uid);
        }
        tapTab(activity, 4);
        // page is read again on every open, since the helpers resolve ids inside it.
        page = tab(activity, 4).getView();
    }

    /** Taps away to the home tab and back. */
    private void reshow() {
        // Leaving the tab and showing it again reruns its show logic; the tests use this to check
        // login and reloading.
        tapTab(activity, 0);
        tapTab(activity, 4);
    }

    private <T extends View> T v(int id) {
        return page.findViewById(id);
    }

    private boolean shown(int id) {
        return v(id).isShown();
    }

    /** Taps the views ids in turn. */
    private void tap(int... ids) {
        for (int id : ids) {
            v(id).performClick();
        }
    }

    /**
     * The goods list is the view with id swipe_target, cast to RecyclerView through the generic v.
     */
    private RecyclerView list() {
        return v(swipe_target);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    /**
     * Goods rows are the children of the first child of the list's first child, so row i is found
     * there rather than as adapter position i.
     */
    private ViewGroup item(int i) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list().getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    private void waitForItems(int n) {
        // Both conditions are checked, so a count seen while loading is still under way does not
        // end the wait.
        waitFor(() -> count() == n && !shown(linear_loading));
    }

    /**
     * The format is invalid count, a slash, the all count, then " invalid" and/or " all" for each
     * ticked box. For example, one invalid item ticked through the invalid box gives "1/1
     * invalid".
     */
    private String counts() {
        return text(v(tv_collect_invalid_num)) + "/" + text(v(tv_collect_all_num))
                + (this.<CheckBox>v(checkbox_collect_invalid).isChecked() ? " invalid" : "")
                + (this.<CheckBox>v(checkbox_collect_all).isChecked() ? " all" : "");
    }

    /**
     * Starts the refresh in code instead of by a drag, then waits until the layout reports it has
     * ended.
     */
    private void refresh() {
        SwipeToLoadLayout swipe = v(swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
    }

    /**
     * Types the name and taps login on the login activity. The tests check how blank and
     * space-padded names are handled.
     */
    private void loginAs(UserLoginActivity login, String name) {
        login.<EditText>findViewById(edit_login_name).setText(name);
        click(login, btn_login);
    }

    @Test
    public void loggedOutOpensLoginOnceAndLoginPageSignsIn() {
        openTab(null);
        // Opening the tab logged out starts the login page at once and shows the not-logged-in
        // panel.
        Intent intent = next(activity);
        assertEquals(UserLoginActivity.class.getName(), target(intent));
        assertTrue(shown(linear_not_login));
        // Showing the tab again must not start login a second time.
        reshow();
        assertNull(next(activity));
        // The panel's button still opens the same login component on demand.
        tap(btn_to_login);
        assertEquals(intent.getComponent(), next(activity).getComponent());

        var login = run(UserLoginActivity.class, intent);
        TextView message = login.findViewById(tv_login_message);
        // An unknown name and a blank one both get the same message, and the page stays open and
        // logged out. The message is cleared first so the wait sees the new text.
        for (String wrong : new String[]{"nobody", " "}) {
            message.setText("");
            loginAs(login, wrong);
            waitFor(() -> message.getText().length() > 0);
            assertEquals("用户不存在", message.getText().toString());
            assertFalse(login.isFinishing() || LoginUtil.isLoggedIn(login));
        }
        // Spaces around the name are trimmed: the user is stored as uid u1 with the name without
        // spaces.
        loginAs(login, " xiaoming ");
        waitFor(login::isFinishing);
        assertEquals("u1", LoginUtil.getUid(login));
        assertEquals("xiaoming", LoginUtil.getUserName(login));

        // Once logged in, showing the tab again loads the 4 favourites and hides the not-logged-in
        // panel.
        reshow();
        waitForItems(4);
        assertFalse(shown(linear_not_login));
    }

    @Test
    public void listShowsFavouritesMarksInvalidAndOpensDetail() {
        openTab("u1");
        // When already logged in, no login page is started.
        assertNull(next(activity));
        waitForItems(4);
        // Exactly one of the four favourites carries the invalid mark.
        assertEquals(1, shownTexts(list()).stream().filter(t -> t.contains("已失效")).count());
        assertEquals("我的收藏", text(v(tv_goods_list_title)));
        // The back control stays hidden on this tab.
        assertFalse(shown(linear_left_back));
        // A refresh reloads the same four favourites.
        refresh();
        assertEquals(4, count());

        item(0).performClick();
        Intent detail = next(activity);
        assertEquals(GoodsDetailActivity.class.getName(), target(detail));
        assertEquals("g1001", goodsOf(detail).getId());
    }

    @Test
    public void manageSelectsInvalidDeletesOnServerAndLeaves() {
        openTab("u1");
        waitForItems(4);
        // Manage switches its label and shows both select bars and the delete control.
        tap(linear_collect_manage);
        assertEquals("完成", text(v(tv_collect_manage)));
        assertTrue(shown(linear_invalid_base) && shown(linear_all_base) && shown(linear_collect_delete));
        // Ticking the invalid box selects only the invalid favourite, which is row 2.
        tap(linear_invalid_cbx);
        assertEquals("1/1 invalid", counts());
        assertTrue(((CheckBox) item(2).findViewById(checkbox_goods_select)).isChecked());
        // Deleting drops it from the list and resets both counters. The refresh confirms it is
        // also gone on the server side.
        tap(linear_collect_delete);
        waitForItems(3);
        assertEquals("0/0", counts());
        refresh();
        assertEquals(3, count());
        assertFalse(shownTexts(list()).toString().contains("已失效"));

        // Leaving manage mode switches the label back and hides the bars and the per-row select
        // boxes.
        tap(linear_collect_manage);
        assertEquals("管理", text(v(tv_collect_manage)));
        assertFalse(shown(linear_invalid_base) || shown(linear_all_base) || shown(linear_collect_delete));
        assertFalse(item(0).findViewById(checkbox_goods_select).isShown());
    }

    @Test
    public void statesShowLoadingErrorReloadAndEmptyList() {
        // Order matters: the activity is launched before failures are turned on, and openTab
        // reuses it, so only the tab's own load fails.
        launch("u1");
        setFailing(true);
        openTab(null);
        assertTrue(shown(linear_loading));
        // The loading panel shows its message while the favourites load.
        assertEquals("正在加载收藏...", text(v(custom_dialog_progress_message)));
        waitFor(() -> shown(linear_error_reload) && !shown(linear_loading));
        setFailing(false);
        tap(btn_error_reload);
        // The reload shows loading again at once, before the data arrives.
        assertTrue(shown(linear_loading) && !shown(linear_error_reload));
        waitForItems(4);

        // After switching the login to u2, who has no favourites, a refresh gives an empty list
        // with no error panel and no not-logged-in panel.
        LoginUtil.login(activity, "u2", "xiaohong");
        refresh();
        assertEquals(0, count());
        assertFalse(shown(linear_error_reload) || shown(linear_not_login));
    }

    @Test
    public void selectionCountsFollowTicksAndTaps() {
        openTab("u1");
        waitForItems(4);
        // Ticking all in manage mode selects all 4 favourites, one of which is invalid.
        tap(linear_collect_manage, linear_all_cbx);
        assertEquals("1/4 all", counts());
        // Ticking invalid narrows the selection to the invalid row and unticks all.
        tap(linear_invalid_cbx);
        assertEquals("1/1 invalid", counts());
        // In manage mode a row tap toggles that row's selection instead of opening detail. Adding
        // row 0 gives 1/2, and no box stays ticked.
        item(0).performClick();
        assertEquals("1/2", counts());
        assertNull(next(activity));
        // Once every row is selected, the all box is ticked again.
        item(1).performClick();
        item(3).performClick();
        assertEquals("1/4 all", counts());
        // Unselecting the invalid row 2 leaves 0/3.
        item(2).performClick();
        assertEquals("0/3", counts());
        // A second tap on a box clears what the first tap selected; the same holds for the invalid
        // box below.
        tap(linear_all_cbx, linear_all_cbx);
        assertEquals("0/0", counts());
        tap(linear_invalid_cbx, linear_invalid_cbx);
        assertEquals("0/0", counts());
        // Ticking all and then leaving and re-entering manage mode also ends with nothing
        // selected.
        tap(linear_all_cbx, linear_collect_manage, linear_collect_manage);
        assertEquals("0/0", counts());
    }
}
