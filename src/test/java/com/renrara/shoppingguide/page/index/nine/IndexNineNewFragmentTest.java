package com.renrara.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.page.search.SearchResultActivity;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;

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
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private IndexActivity activity;

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
    }

    private IndexNineNewFragment openNine() {
        ((LinearLayout) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(3).performClick();
        return (IndexNineNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_3");
    }

    private static Fragment shownPage(IndexNineNewFragment nine) {
        for (Fragment page : nine.getFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().isShown()) {
                return page;
            }
        }
        return null;
    }

    /** Waits for the shown page's goods and returns their ids. */
    private static List<String> shownGoods(IndexNineNewFragment nine) {
        waitFor(() -> shownPage(nine) != null && goodsList(shownPage(nine)).getAdapter() != null);
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) goodsList(shownPage(nine)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItem(i).getId());
        }
        return ids;
    }

    private static RecyclerView goodsList(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.recycler_nine_new_goods);
    }

    @Test
    public void showingTabLoadsNavigationTabsAndPages() {
        IndexNineNewFragment nine = openNine();
        waitFor(() -> nine.getViewPager().getAdapter() != null);
        List<String> navigation = new ArrayList<>();
        shownTexts(nine.getRecyclerNavigation(), navigation);
        assertEquals(Arrays.asList("纸巾专区", "热销榜", "今日爆款", "省钱攻略"), navigation);
        assertEquals(3, nine.getTabLayout().getTabCount());
        assertEquals("美食", nine.getTabLayout().getTabAt(2).getText().toString());
        assertEquals(3, nine.getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, nine.getLinearLoading().getVisibility());
    }

    @Test
    public void pagesListTheirCategoryAndTapsOpenTargets() {
        IndexNineNewFragment nine = openNine();
        assertEquals(Arrays.asList("g1001", "g1005", "g1006", "g1012", "g1014", "g1021"), shownGoods(nine));
        nine.getTabLayout().getTabAt(1).performClick();
        assertEquals(Arrays.asList("g1001", "g1005", "g1021"), shownGoods(nine));

        firstItem(goodsList(shownPage(nine)), R.id.tv_goods_title).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1001", ((IntentGoodsDetailBean) detail.getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS)).getId());

        firstItem(nine.getRecyclerNavigation(), R.id.tv_nine_navigation_title).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("纸巾", search.getStringExtra(SearchResultActivity.EXTRA_KEYWORD));
    }

    @Test
    public void pullRefreshesOnlyWhileBarExpanded() {
        IndexNineNewFragment nine = openNine();
        shownGoods(nine);
        Fragment first = shownPage(nine);
        IndexNineNewFragment.appBarLayout.setExpanded(false);
        nine.getSwipeLayout().setRefreshing(true);
        assertFalse(nine.getSwipeLayout().isRefreshing());

        IndexNineNewFragment.appBarLayout.setExpanded(true);
        nine.getSwipeLayout().setRefreshing(true);
        assertTrue(nine.getSwipeLayout().isRefreshing());
        waitFor(() -> !nine.getSwipeLayout().isRefreshing());
        assertEquals(6, shownGoods(nine).size());
        assertNotSame(first, shownPage(nine));
    }

    @Test
    public void failuresShowErrorPanelsAndReloadRecovers() {
        ApiStubServer.setFailing(true);
        IndexNineNewFragment nine = openNine();
        waitFor(() -> nine.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertNull(nine.getViewPager().getAdapter());
        ApiStubServer.setFailing(false);
        nine.getBtnErrorReload().performClick();
        assertEquals(6, shownGoods(nine).size());
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());

        ApiStubServer.setFailing(true);
        nine.getTabLayout().getTabAt(2).performClick();
        View page = shownPage(nine).getView();
        waitFor(() -> page.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        ApiStubServer.setFailing(false);
        page.findViewById(R.id.btn_error_reload).performClick();
        assertEquals(Arrays.asList("g1006", "g1012", "g1014"), shownGoods(nine));
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void floatTotalFollowsShownPage() {
        IndexNineNewFragment nine = openNine();
        shownGoods(nine);
        TextView total = (TextView) IndexNineNewFragment.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total);
        assertEquals("6", total.getText().toString());
        nine.getTabLayout().getTabAt(2).performClick();
        shownGoods(nine);
        assertEquals("3", total.getText().toString());
        nine.getTabLayout().getTabAt(0).performClick();
        assertEquals("6", total.getText().toString());
    }

    /** The item view of the first item, found from a view inside it. */
    private static View firstItem(RecyclerView recycler, int id) {
        View view = recycler.findViewById(id);
        while (recycler.getChildAdapterPosition(view) < 0) {
            view = (View) view.getParent();
        }
        return view;
    }
}
