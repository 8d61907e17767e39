/*
 * Robolectric tests for the index activity's tab at position 3, which has navigation shortcuts, a
 * category tab layout and a pager of goods pages. setUp launches the activity, and openNine taps
 * the tab and returns it. The helpers find the shown page by the visibility of its view and read
 * its goods ids. Tests cover loading the tabs and pages, per-page goods and tap targets, pull
 * refresh that depends on the app bar, error panels with reload, and the float total following the
 * shown page.
 */
package com.renrara.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.search.SearchResultActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private IndexActivity activity;

    @Before
    public void setUp() {
        activity = launchIndex();
    }

    private IndexNineNewFragment openNine() {
        tapTab(activity, 3);
        return tab(activity, 3);
    }

    private static Fragment shownPage(IndexNineNewFragment nine) {
        // Searches the fragments of the manager that hosts the tab and takes the first one whose
        // view is shown; it returns null while none is shown.
        return nine.getFragmentManager().getFragments().stream()
                .filter(page -> page.getView() != null && page.getView().isShown()).findFirst().orElse(null);
    }

    /** Waits for the shown page's goods and returns their ids. */
    private static List<String> shownGoods(IndexNineNewFragment nine) {
        // Waits for a shown page whose list has an adapter, then maps the bound items to their
        // ids.
        waitFor(() -> shownPage(nine) != null && goodsList(shownPage(nine)).getAdapter() != null);
        return items(goodsList(shownPage(nine))).stream().map(NormGoodsBean::getId).collect(toList());
    }

    private static RecyclerView goodsList(Fragment page) {
        return page.getView().findViewById(recycler_nine_new_goods);
    }

    /** The item view of the first item, found from a view inside it. */
    private static View firstItem(RecyclerView recycler, int id) {
        View view = recycler.findViewById(id);
        // Climbs from the first view with the id until reaching a view that has an adapter
        // position, which is the item view.
        while (recycler.getChildAdapterPosition(view) < 0) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void showingTabLoadsNavigationTabsAndPages() {
        var nine = openNine();
        waitFor(() -> nine.getViewPager().getAdapter() != null);
        // Navigation shows four shortcut texts. The tab layout has three categories, and the pager
        // has one page for each.
        assertEquals(List.of("纸巾专区", "热销榜", "今日爆款", "省钱攻略"), shownTexts(nine.getRecyclerNavigation()));
        assertEquals(3, nine.getTabLayout().getTabCount());
        assertEquals("美食", nine.getTabLayout().getTabAt(2).getText().toString());
        assertEquals(3, nine.getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, nine.getLinearLoading().getVisibility());
    }

    @Test
    public void pagesListTheirCategoryAndTapsOpenTargets() {
        var nine = openNine();
        // The first page lists six goods, and tab 1 lists three of them, in the order given.
        assertEquals(List.of("g1001", "g1005", "g1006", "g1012", "g1014", "g1021"), shownGoods(nine));
        nine.getTabLayout().getTabAt(1).performClick();
        assertEquals(List.of("g1001", "g1005", "g1021"), shownGoods(nine));

        // The first goods opens detail for g1001, and the first navigation shortcut opens search
        // with a keyword extra.
        firstItem(goodsList(shownPage(nine)), tv_goods_title).performClick();
        Intent detail = next(activity);
        assertEquals(GoodsDetailActivity.class.getName(), target(detail));
        assertEquals("g1001", goodsOf(detail).getId());

        firstItem(nine.getRecyclerNavigation(), tv_nine_navigation_title).performClick();
        Intent search = next(activity);
        assertEquals(SearchResultActivity.class.getName(), target(search));
        assertEquals("纸巾", search.getStringExtra(SearchResultActivity.EXTRA_KEYWORD));
    }

    @Test
    public void pullRefreshesOnlyWhileBarExpanded() {
        var nine = openNine();
        shownGoods(nine);
        Fragment first = shownPage(nine);
        // With the bar collapsed, setRefreshing(true) is refused at once.
        IndexNineNewFragment.appBarLayout.setExpanded(false);
        nine.getSwipeLayout().setRefreshing(true);
        assertFalse(nine.getSwipeLayout().isRefreshing());

        // With the bar expanded, the refresh runs. When it ends, the shown page is a new fragment
        // instance with six goods.
        IndexNineNewFragment.appBarLayout.setExpanded(true);
        nine.getSwipeLayout().setRefreshing(true);
        assertTrue(nine.getSwipeLayout().isRefreshing());
        waitFor(() -> !nine.getSwipeLayout().isRefreshing());
        assertEquals(6, shownGoods(nine).size());
        assertNotSame(first, shownPage(nine));
    }

    @Test
    public void failuresShowErrorPanelsAndReloadRecovers() {
        // Failures are on before the tab opens, so the pager gets no adapter and the error panel
        // shows.
        setFailing(true);
        var nine = openNine();
        waitFor(() -> nine.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertNull(nine.getViewPager().getAdapter());
        setFailing(false);
        nine.getBtnErrorReload().performClick();
        assertEquals(6, shownGoods(nine).size());
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());

        // Failures go on again before switching to tab 2, so that page shows its own error. Its
        // reload then lists its three goods.
        setFailing(true);
        nine.getTabLayout().getTabAt(2).performClick();
        View page = shownPage(nine).getView();
        waitFor(() -> page.findViewById(linear_error_reload).getVisibility() == View.VISIBLE);
        setFailing(false);
        click(page, btn_error_reload);
        assertEquals(List.of("g1006", "g1012", "g1014"), shownGoods(nine));
        assertEquals(View.GONE, page.findViewById(linear_error_reload).getVisibility());
    }

    @Test
    public void floatTotalFollowsShownPage() {
        var nine = openNine();
        shownGoods(nine);
        // The float layout is reached through a static getter, and its total follows the shown
        // page: 6, then 3 on tab 2, then 6 again on tab 0 without waiting.
        TextView total = IndexNineNewFragment.getFloatBtnNumLayout().findViewById(tv_float_btn_num_total);
        assertEquals("6", text(total));
        nine.getTabLayout().getTabAt(2).performClick();
        shownGoods(nine);
        assertEquals("3", text(total));
        nine.getTabLayout().getTabAt(0).performClick();
        assertEquals("6", text(total));
    }
}
