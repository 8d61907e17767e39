package com.renrara.shoppingguide.page.index.ddq;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.common.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.shownTexts;
import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    private IndexActivity activity;

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
    }

    private IndexDdqNewFragment openTab(boolean failing) {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
        ApiStubServer.setFailing(failing);
        ((LinearLayout) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(2).performClick();
        return (IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_2");
    }

    private static TextView find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : (TextView) out.get(0);
    }

    private static boolean shows(View root, String text) {
        List<String> texts = new ArrayList<>();
        shownTexts(root, texts);
        return texts.contains(text);
    }

    private static View item(View root, String text) {
        return (View) find(root, text).getParent();
    }

    @Test
    public void roundsFillIndicatorAndPagerFromCurrentRound() {
        IndexDdqNewFragment tab = openTab(false);
        assertTrue(tab.linearLoading.isShown());
        waitFor(() -> tab.viewpager.getAdapter() != null);
        assertFalse(tab.linearLoading.isShown());
        List<String> texts = new ArrayList<>();
        shownTexts(tab.recIndicator, texts);
        assertEquals(Arrays.asList("10:00", "已开抢", "15:00", "抢购中", "20:00", "即将开始"), texts);
        assertEquals(1, tab.viewpager.getCurrentItem());
        assertTrue(item(tab.recIndicator, "15:00").isSelected());
        item(tab.recIndicator, "10:00").performClick();
        assertEquals(0, tab.viewpager.getCurrentItem());
        tab.viewpager.setCurrentItem(2);
        assertTrue(item(tab.recIndicator, "20:00").isSelected());
        assertFalse(item(tab.recIndicator, "10:00").isSelected());
    }

    @Test
    public void roundPageShowsItsGoodsAndOpensDetail() {
        IndexDdqNewFragment tab = openTab(false);
        waitFor(() -> shows(tab.getView(), "完美日记丝绒哑光口红"));
        assertFalse(shows(tab.getView(), "维达抽纸纸巾3层120抽*6包"));
        View first = (View) item(tab.getView(), "完美日记丝绒哑光口红").getParent();
        View second = (View) item(tab.getView(), "三只松鼠每日坚果礼盒750g").getParent();
        assertEquals(first.getLeft(), second.getLeft());
        assertEquals(DensityUtil.dp2px(15), second.getTop() - first.getBottom());
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g1002", ((IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS)).getId());
        item(tab.recIndicator, "10:00").performClick();
        waitFor(() -> shows(tab.getView(), "维达抽纸纸巾3层120抽*6包"));
        assertFalse(shows(tab.getView(), "完美日记丝绒哑光口红"));
    }

    private static void pull(View view, int y) {
        long t = SystemClock.uptimeMillis();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 50},
                {MotionEvent.ACTION_MOVE, y}, {MotionEvent.ACTION_UP, y + 100}};
        for (int[] step : steps) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }

    private static IndexDdqNewListFragment page(IndexDdqNewFragment tab, int i) {
        return (IndexDdqNewListFragment) tab.m().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    @Test
    public void pullRefreshesOnlyWhileAppBarExpanded() {
        IndexDdqNewFragment tab = openTab(false);
        waitFor(() -> shows(tab.getView(), "完美日记丝绒哑光口红"));
        SwipeToLoadLayout swipe = page(tab, 1).mSwipeToLoadLayout;
        IndexDdqNewFragment.appBarLayout.setExpanded(false);
        pull(swipe, 300);
        assertFalse(swipe.isRefreshing());
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
        pull(swipe, 400);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(shows(tab.getView(), "完美日记丝绒哑光口红"));
    }

    @Test
    public void failedRequestsShowErrorPanelsAndEmptyRoundItsPanel() {
        IndexDdqNewFragment tab = openTab(true);
        waitFor(() -> tab.linearErrorReload.isShown());
        assertFalse(tab.linearLoading.isShown());
        ApiStubServer.setFailing(false);
        tab.btnErrorReload.performClick();
        waitFor(() -> tab.viewpager.getAdapter() != null);
        assertFalse(tab.linearErrorReload.isShown());
        ApiStubServer.setFailing(true);
        item(tab.recIndicator, "20:00").performClick();
        IndexDdqNewListFragment page = page(tab, 2);
        waitFor(() -> page.linearErrorReload.isShown());
        assertFalse(page.relativeEmptyBase.isShown());
        ApiStubServer.setFailing(false);
        page.btnErrorReload.performClick();
        waitFor(() -> page.relativeEmptyBase.isShown());
        assertFalse(page.linearErrorReload.isShown() || page.linearLoading.isShown());
    }

    @Test
    public void floatButtonsFollowShownPage() {
        IndexDdqNewFragment tab = openTab(false);
        waitFor(() -> page(tab, 0) != null && page(tab, 0).recyclerGoodsList.getAdapter().getItemCount() == 13);
        TextView total = (TextView) tab.getView().findViewById(R.id.tv_float_btn_num_total);
        waitFor(() -> "11".equals(total.getText().toString()));
        item(tab.recIndicator, "10:00").performClick();
        assertEquals("13", total.getText().toString());
        item(tab.recIndicator, "20:00").performClick();
        item(tab.recIndicator, "15:00").performClick();
        assertEquals("11", total.getText().toString());
        BetterRecyclerView list = page(tab, 1).recyclerGoodsList;
        list.scrollToPosition(8);
        View floatBtn = tab.getView().findViewById(R.id.relative_float_btn);
        assertTrue(floatBtn.isShown());
        tab.getView().findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(0, list.getLayoutManager().findFirstVisibleItemPosition());
        assertFalse(floatBtn.isShown());
    }
}
