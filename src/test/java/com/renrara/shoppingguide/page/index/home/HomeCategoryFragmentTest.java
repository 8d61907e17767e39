/*
 * Robolectric tests for a category page (tab 1) of the home tab, run with the w320dp-h360dp screen
 * qualifier. setUp waits for the pick page's list to get its adapter, opens the category tab and
 * waits until goods are listed. goods() reads the bound items from the list on each call, so later
 * checks see fresh data. The tests cover refresh, the order bar, the float position counter with
 * back-to-top, and the error and empty states.
 */
package com.renrara.shoppingguide.page.index.home;

import android.view.*;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;
import java.util.function.ToDoubleFunction;

import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h360dp")
public class HomeCategoryFragmentTest {

    private IndexActivity activity;
    private HomeCategoryFragment page;

    @Before
    public void setUp() {
        activity = launchIndex();
        IndexHomeFragment home = tab(activity, 0);
        // The pick page shares the float views: let its load end first, or it may overwrite them.
        var pick = (HomePickFragment) home.getChildFragmentManager().findFragmentByTag(pageTag(0));
        // The pick page is done once its list has an adapter; only then is tab 1 opened.
        waitFor(() -> pick.getRecyclerView().getAdapter() != null);
        home.getTabLayout().getTabAt(1).performClick();
        // The category page is fetched from the home child fragment manager under pageTag(1).
        page = (HomeCategoryFragment) home.getChildFragmentManager().findFragmentByTag(pageTag(1));
        waitFor(() -> goods().size() > 0);
    }

    private List<NormGoodsBean> goods() {
        return items(page.getRecyclerView());
    }

    @Test
    public void categoryTabListsItsGoodsAndRefreshes() {
        // Every listed item has cid 1, and a refresh keeps the same six.
        assertEquals(6, goods().size());
        for (NormGoodsBean item : goods()) {
            assertEquals(1, item.getCid());
        }
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        page.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !page.getSwipeLayout().isRefreshing());
        assertEquals(6, goods().size());
    }

    @Test
    public void orderBarReloadsInTheServersOrder() {
        // Expected sort keys for order buttons 1 to 3: newest create time first, most sales first,
        // lowest price first. Negating a key makes comparingDouble sort in descending order.
        List<ToDoubleFunction<NormGoodsBean>> keys = List.of(g -> -g.getCreate_time(), g -> -g.getSales(), NormGoodsBean::getPrice);
        for (int order = 1; order <= 3; order++) {
            List<NormGoodsBean> before = goods();
            // Child 0 of the order bar is not tested; buttons 1 to 3 are tapped in turn.
            page.getOrderByView().getChildAt(order).performClick();
            // Waits for the list to differ from the previous order and for loading to end. If the
            // server returned the same order, this wait would not finish.
            waitFor(() -> !goods().equals(before) && page.getLoadingLayout().getVisibility() == View.GONE);
            List<NormGoodsBean> sorted = new ArrayList<>(goods());
            // Sorting a copy and comparing checks the server's order. List.sort is stable, so
            // items with equal keys keep the server's order.
            sorted.sort(Comparator.comparingDouble(keys.get(order - 1)));
            assertEquals(sorted, goods());
        }
    }

    @Test
    public void floatShowsPositionAwayFromTopAndBackToTopReturns() {
        assertEquals(View.GONE, page.getFloatBtnLayout().getVisibility());
        // Scrolling away from the top shows the float layout; its total is the page's 6 goods.
        page.getRecyclerView().scrollToPosition(4);
        waitFor(() -> page.getFloatBtnLayout().getVisibility() == View.VISIBLE);
        assertEquals("6", page.getFloatNumTotalView().getText().toString());
        String position = page.getFloatNumCurrentView().getText().toString();
        // The current-position text is the last visible index plus one; for example, a last
        // visible index of 5 shows 6.
        assertEquals(page.getRecyclerView().getLayoutManager().findLastVisibleItemPosition() + 1, Integer.parseInt(position));
        IndexHomeFragment home = tab(activity, 0);
        // Switching to tab 2 and back keeps the current-position text unchanged.
        home.getTabLayout().getTabAt(2).performClick();
        home.getTabLayout().getTabAt(1).performClick();
        assertEquals(position, page.getFloatNumCurrentView().getText().toString());
        // Back-to-top returns the list to item 0 and hides the float layout.
        page.getFloatToTopLayout().performClick();
        assertEquals(0, page.getRecyclerView().getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(View.GONE, page.getFloatBtnLayout().getVisibility());
    }

    @Test
    public void failedRequestShowsErrorPanelAndReloadRecovers() {
        // A failing refresh ends the refreshing state and shows the error panel. Retrying with
        // failures off brings back the six goods.
        setFailing(true);
        page.getSwipeLayout().setRefreshing(true);
        waitFor(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertFalse(page.getSwipeLayout().isRefreshing());
        setFailing(false);
        page.getRetryButton().performClick();
        waitFor(() -> page.getErrorReloadLayout().getVisibility() == View.GONE && page.getLoadingLayout().getVisibility() == View.GONE);
        assertEquals(6, goods().size());

        // A new page for category 99 is added directly and marked user-visible so it loads. It
        // ends with an empty list and no error panel.
        var empty = HomeCategoryFragment.newInstance("空", 99);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, empty, "empty").commit();
        empty.setUserVisibleHint(true);
        waitFor(() -> empty.getLoadingLayout().getVisibility() == View.GONE);
        assertEquals(0, empty.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getErrorReloadLayout().getVisibility());
    }
}
