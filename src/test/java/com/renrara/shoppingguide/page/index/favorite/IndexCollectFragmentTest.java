package com.renrara.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.page.personal.login.UserLoginActivity;
import com.renrara.shoppingguide.util.common.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.shownTexts;
import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private IndexActivity activity;
    private View page;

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

    private void launch(String uid) {
        if (uid != null) {
            LoginUtil.login(RuntimeEnvironment.getApplication(), uid, uid);
        }
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
    }

    private void openTab(String uid) {
        if (activity == null) {
            launch(uid);
        }
        tab(4);
        page = activity.getSupportFragmentManager().findFragmentByTag("index_tab_4").getView();
    }

    private void tab(int i) {
        ((LinearLayout) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(i).performClick();
    }

    private View v(int id) {
        return page.findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) v(R.id.swipe_target);
    }

    private ViewGroup item(int i) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list().getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    private void waitForItems(int n) {
        waitFor(() -> list().getAdapter().getItemCount() == n && !v(R.id.linear_loading).isShown());
    }

    private String counts() {
        return ((TextView) v(R.id.tv_collect_invalid_num)).getText() + "/" + ((TextView) v(R.id.tv_collect_all_num)).getText()
                + (((CheckBox) v(R.id.checkbox_collect_invalid)).isChecked() ? " invalid" : "")
                + (((CheckBox) v(R.id.checkbox_collect_all)).isChecked() ? " all" : "");
    }

    private void refresh() {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) v(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
    }

    private void loginAs(UserLoginActivity login, String name) {
        ((EditText) login.findViewById(R.id.edit_login_name)).setText(name);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loggedOutOpensLoginOnceAndLoginPageSignsIn() {
        openTab(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(v(R.id.linear_not_login).isShown());
        tab(0);
        tab(4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        v(R.id.btn_to_login).performClick();
        assertEquals(intent.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        TextView message = (TextView) login.findViewById(R.id.tv_login_message);
        for (String wrong : new String[]{"nobody", " "}) {
            message.setText("");
            loginAs(login, wrong);
            waitFor(() -> message.getText().length() > 0);
            assertEquals("用户不存在", message.getText().toString());
            assertFalse(login.isFinishing() || LoginUtil.isLoggedIn(login));
        }
        loginAs(login, " xiaoming ");
        waitFor(login::isFinishing);
        assertEquals("u1", LoginUtil.getUid(login));
        assertEquals("xiaoming", LoginUtil.getUserName(login));

        tab(0);
        tab(4);
        waitForItems(4);
        assertFalse(v(R.id.linear_not_login).isShown());
    }

    @Test
    public void listShowsFavouritesMarksInvalidAndOpensDetail() {
        openTab("u1");
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitForItems(4);
        List<String> texts = new ArrayList<>();
        shownTexts(list(), texts);
        assertEquals(1, texts.stream().filter(t -> t.contains("已失效")).count());
        assertEquals("我的收藏", ((TextView) v(R.id.tv_goods_list_title)).getText().toString());
        refresh();
        assertEquals(4, list().getAdapter().getItemCount());

        item(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1001", ((IntentGoodsDetailBean) detail.getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS)).getId());
    }

    @Test
    public void manageSelectsInvalidDeletesOnServerAndLeaves() {
        openTab("u1");
        waitForItems(4);
        v(R.id.linear_collect_manage).performClick();
        assertEquals("完成", ((TextView) v(R.id.tv_collect_manage)).getText().toString());
        assertTrue(v(R.id.linear_invalid_base).isShown() && v(R.id.linear_all_base).isShown() && v(R.id.linear_collect_delete).isShown());
        v(R.id.linear_invalid_cbx).performClick();
        assertEquals("1/1 invalid", counts());
        assertTrue(((CheckBox) item(2).findViewById(R.id.checkbox_goods_select)).isChecked());
        v(R.id.linear_collect_delete).performClick();
        waitForItems(3);
        assertEquals("0/0", counts());
        refresh();
        assertEquals(3, list().getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        shownTexts(list(), texts);
        assertFalse(texts.toString().contains("已失效"));

        v(R.id.linear_collect_manage).performClick();
        assertEquals("管理", ((TextView) v(R.id.tv_collect_manage)).getText().toString());
        assertFalse(v(R.id.linear_invalid_base).isShown() || v(R.id.linear_all_base).isShown() || v(R.id.linear_collect_delete).isShown());
        assertFalse(item(0).findViewById(R.id.checkbox_goods_select).isShown());
    }

    @Test
    public void statesShowLoadingErrorReloadAndEmptyList() {
        launch("u1");
        ApiStubServer.setFailing(true);
        openTab(null);
        assertTrue(v(R.id.linear_loading).isShown());
        assertEquals("正在加载收藏...", ((TextView) v(R.id.custom_dialog_progress_message)).getText().toString());
        waitFor(() -> v(R.id.linear_error_reload).isShown() && !v(R.id.linear_loading).isShown());
        ApiStubServer.setFailing(false);
        v(R.id.btn_error_reload).performClick();
        assertTrue(v(R.id.linear_loading).isShown() && !v(R.id.linear_error_reload).isShown());
        waitForItems(4);

        LoginUtil.login(activity, "u2", "xiaohong");
        refresh();
        assertEquals(0, list().getAdapter().getItemCount());
        assertFalse(v(R.id.linear_error_reload).isShown() || v(R.id.linear_not_login).isShown());
    }

    @Test
    public void selectionCountsFollowTicksAndTaps() {
        openTab("u1");
        waitForItems(4);
        v(R.id.linear_collect_manage).performClick();
        v(R.id.linear_all_cbx).performClick();
        assertEquals("1/4 all", counts());
        v(R.id.linear_invalid_cbx).performClick();
        assertEquals("1/1 invalid", counts());
        item(0).performClick();
        assertEquals("1/2", counts());
        assertNull(shadowOf(activity).getNextStartedActivity());
        item(1).performClick();
        item(3).performClick();
        assertEquals("1/4 all", counts());
        item(2).performClick();
        assertEquals("0/3", counts());
        v(R.id.linear_all_cbx).performClick();
        v(R.id.linear_all_cbx).performClick();
        assertEquals("0/0", counts());
        v(R.id.linear_invalid_cbx).performClick();
        v(R.id.linear_invalid_cbx).performClick();
        assertEquals("0/0", counts());
        v(R.id.linear_all_cbx).performClick();
        v(R.id.linear_collect_manage).performClick();
        v(R.id.linear_collect_manage).performClick();
        assertEquals("0/0", counts());
    }
}
