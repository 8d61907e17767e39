/*
 * Robolectric tests for the index activity's tab at position 2. That tab shows a strip of timed
 * rounds above a ViewPager of per-round goods lists. openTab sets the failure mode before tapping
 * the tab, so the tab's loads see that mode from the start. Tests then poll with waitFor until the
 * asynchronous loads land. The helpers find cells by their shown text (item, pick), send raw touch
 * sequences (pull) and look up a round's child list fragment by its pager tag (page). The activity
 * field is set in openTab and is read later to get the next started Intent.
 */
package com.renrara.shoppingguide.page.index.ddq;

import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.common.DensityUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    private static final String LIPSTICK = "完美日记丝绒哑光口红";
    private static final String TISSUE = "维达抽纸纸巾3层120抽*6包";

    private IndexActivity activity;

    /**
     * setFailing runs after the launch but before the tap, so any request the tab makes when it is
     * shown uses the chosen failure mode.
     */
    private IndexDdqNewFragment openTab(boolean failing) {
        activity = launchIndex();
        setFailing(failing);
        tapTab(activity, 2);
        return tab(activity, 2);
    }

    private static boolean shows(View root, String text) {
        return shownTexts(root).contains(text);
    }

    /**
     * Returns the parent of the first view whose text matches, which is the cell holding that
     * label. It throws IndexOutOfBoundsException if nothing matches, so the text must already be
     * on screen.
     */
    private static View item(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return (View) out.get(0).getParent();
    }

    /** Taps the round at time in the indicator. */
    private static void pick(IndexDdqNewFragment tab, String time) {
        // Clicks the cell, not the label, because item returns the label's parent.
        item(tab.recIndicator, time).performClick();
    }

    /**
     * Sends a vertical drag at x 50, with all four events stamped at the same time t.
     */
    private static void pull(View view, int y) {
        long t = SystemClock.uptimeMillis();
        // The y values run: down at 10, move to 50, move to y, up at y+100. For example, y=300
        // gives 10, 50, 300, 400 and y=400 gives 10, 50, 400, 500, so a larger y means a longer
        // drag.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 50},
                {MotionEvent.ACTION_MOVE, y}, {MotionEvent.ACTION_UP, y + 100}};
        for (int[] step : steps) {
            // The arguments to MotionEvent.obtain are downTime, eventTime, action, x, y and
            // metaState.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }

    /**
     * The round pages live in the tab's child fragment manager under pageTag(i). This can return
     * null before the pager has created page i.
     */
    private static IndexDdqNewListFragment page(IndexDdqNewFragment tab, int i) {
        return (IndexDdqNewListFragment) tab.getChildFragmentManager().findFragmentByTag(pageTag(i));
    }

    @Test
    public void roundsFillIndicatorAndPagerFromCurrentRound() {
        var tab = openTab(false);
        // The loading panel is up while the rounds are fetched, and it is gone once the pager has
        // its adapter.
        assertTrue(tab.linearLoading.isShown());
        waitFor(() -> tab.viewpager.getAdapter() != null);
        assertFalse(tab.linearLoading.isShown());
        // Each indicator cell gives two texts, time then status, so three rounds give six entries.
        assertEquals(List.of("10:00", "已开抢", "15:00", "抢购中", "20:00", "即将开始"), shownTexts(tab.recIndicator));
        // The pager opens on the round that is currently running (index 1), not on the first
        // round.
        assertEquals(1, tab.viewpager.getCurrentItem());
        assertTrue(item(tab.recIndicator, "15:00").isSelected());
        // Cells have a fixed size of 80 by 56 dp, converted to pixels by DensityUtil.
        assertEquals(DensityUtil.dp2px(80), item(tab.recIndicator, "10:00").getWidth());
        assertEquals(DensityUtil.dp2px(56), item(tab.recIndicator, "10:00").getHeight());
        pick(tab, "10:00");
        assertEquals(0, tab.viewpager.getCurrentItem());
        // Selection also works the other way: paging the pager moves the highlight, and the old
        // cell is deselected.
        tab.viewpager.setCurrentItem(2);
        assertTrue(item(tab.recIndicator, "20:00").isSelected());
        assertFalse(item(tab.recIndicator, "10:00").isSelected());
    }

    @Test
    public void roundPageShowsItsGoodsAndOpensDetail() {
        var tab = openTab(false);
        waitFor(() -> shows(tab.getView(), LIPSTICK));
        // At first only the current round's goods are listed; TISSUE belongs to another round.
        assertFalse(shows(tab.getView(), TISSUE));
        // A goods row sits two levels above its title: item gives the title's parent, and this
        // line takes that view's parent.
        View first = (View) item(tab.getView(), LIPSTICK).getParent();
        View second = (View) item(tab.getView(), "三只松鼠每日坚果礼盒750g").getParent();
        // The same left edge with a 15 dp gap between bottom and top means the goods are stacked
        // in one column.
        assertEquals(first.getLeft(), second.getLeft());
        assertEquals(DensityUtil.dp2px(15), second.getTop() - first.getBottom());
        first.performClick();
        // The click must start goods detail for the tapped item, g1002.
        Intent intent = next(activity);
        assertEquals(GoodsDetailActivity.class.getName(), target(intent));
        assertEquals("g1002", goodsOf(intent).getId());
        // Picking the first round swaps the listed goods for that round's goods.
        pick(tab, "10:00");
        waitFor(() -> shows(tab.getView(), TISSUE));
        assertFalse(shows(tab.getView(), LIPSTICK));
    }

    @Test
    public void pullRefreshesOnlyWhileAppBarExpanded() {
        var tab = openTab(false);
        waitFor(() -> shows(tab.getView(), LIPSTICK));
        SwipeToLoadLayout swipe = page(tab, 1).mSwipeToLoadLayout;
        // appBarLayout and verticalOffset are static fields on the fragment class, not
        // per-instance state.
        IndexDdqNewFragment.appBarLayout.setExpanded(false);
        // The short 300 pull leaves the swipe idle, and verticalOffset still reads 0.
        pull(swipe, 300);
        assertFalse(swipe.isRefreshing());
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
        // The longer 400 pull starts a refresh, and the list still shows LIPSTICK once the refresh
        // ends.
        pull(swipe, 400);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(shows(tab.getView(), LIPSTICK));
    }

    @Test
    public void failedRequestsShowErrorPanelsAndEmptyRoundItsPanel() {
        var tab = openTab(true);
        // With failures on from the start, the tab's error panel replaces its loading panel.
        waitFor(() -> tab.linearErrorReload.isShown());
        assertFalse(tab.linearLoading.isShown());
        setFailing(false);
        // A reload with failures off must build the pager and hide the tab's error panel.
        tab.btnErrorReload.performClick();
        waitFor(() -> tab.viewpager.getAdapter() != null);
        assertFalse(tab.linearErrorReload.isShown());
        // Failures are switched on again before picking the last round, so only that round's page
        // load fails and the error shows inside page 2.
        setFailing(true);
        pick(tab, "20:00");
        var page = page(tab, 2);
        waitFor(() -> page.linearErrorReload.isShown());
        assertFalse(page.relativeEmptyBase.isShown());
        setFailing(false);
        // After a good reload, that round has no goods, so the page shows its empty panel with
        // neither error nor loading.
        page.btnErrorReload.performClick();
        waitFor(() -> page.relativeEmptyBase.isShown());
        assertFalse(page.linearErrorReload.isShown() || page.linearLoading.isShown());
    }

    @Test
    public void floatButtonsFollowShownPage() {
        var tab = openTab(false);
        // Page 0 holds 13 goods. The null check comes first because the page may not exist yet.
        waitFor(() -> page(tab, 0) != null && page(tab, 0).recyclerGoodsList.getAdapter().getItemCount() == 13);
        TextView total = tab.getView().findViewById(tv_float_btn_num_total);
        // The total counter shows the shown page, which starts as page 1 with 11 goods.
        waitFor(() -> "11".equals(text(total)));
        pick(tab, "10:00");
        assertEquals("13", text(total));
        // Paging through the other rounds and back to page 1 brings its total of 11 back.
        pick(tab, "20:00");
        pick(tab, "15:00");
        assertEquals("11", text(total));
        BetterRecyclerView list = page(tab, 1).recyclerGoodsList;
        // Scrolling page 1 to position 8 brings up the float button.
        list.scrollToPosition(8);
        View floatBtn = tab.getView().findViewById(relative_float_btn);
        assertTrue(floatBtn.isShown());
        // The current-position text is kept per page: leaving page 1 and coming back shows the
        // same value.
        String position = text(tab.getView(), tv_float_btn_num_current);
        pick(tab, "10:00");
        pick(tab, "15:00");
        assertEquals(position, text(tab.getView(), tv_float_btn_num_current));
        // Back-to-top returns the list to item 0 and hides the float button.
        click(tab.getView(), linear_float_btn_to_top);
        assertEquals(0, list.getLayoutManager().findFirstVisibleItemPosition());
        assertFalse(floatBtn.isShown());
    }
}
