package com.renrara.shoppingguide.page.index.home;

import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h360dp")
public class HomeCategoryFragmentTest {

    private IndexActivity activity;
    private HomeCategoryFragment page;

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
        IndexHomeFragment home = (IndexHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        home.getTabLayout().getTabAt(1).performClick();
        page = (HomeCategoryFragment) home.m().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        waitFor(() -> goods().size() > 0);
    }

    private List<NormGoodsBean> goods() {
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) page.getRecyclerView().getAdapter();
        List<NormGoodsBean> list = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            list.add(adapter.getItem(i));
        }
        return list;
    }

    @Test
    public void categoryTabListsItsGoodsAndRefreshes() {
        assertEquals(6, goods().size());
        for (NormGoodsBean item : goods()) {
            assertEquals(1, item.getCid());
        }
        assertEquals(View.GONE, page.getEmptyLayout().getVisibility());
        page.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !page.getSwipeLayout().isRefreshing());
        assertEquals(6, goods().size());
    }

    @Test
    public void orderBarReloadsInTheServersOrder() {
        List<ToDoubleFunction<NormGoodsBean>> keys = new ArrayList<>();
        keys.add(g -> -g.getCreate_time());
        keys.add(g -> -g.getSales());
        keys.add(NormGoodsBean::getPrice);
        for (int order = 1; order <= 3; order++) {
            List<NormGoodsBean> before = goods();
            ((ViewGroup) page.getOrderByView()).getChildAt(order).performClick();
            waitFor(() -> !goods().equals(before) && page.getEmptyLayout().getVisibility() == View.GONE);
            List<NormGoodsBean> sorted = new ArrayList<>(goods());
            sorted.sort(Comparator.comparingDouble(keys.get(order - 1)));
            assertEquals(sorted, goods());
        }
    }

    @Test
    public void floatShowsPositionAwayFromTopAndBackToTopReturns() {
        assertEquals(View.GONE, page.getHeaderLayout().getVisibility());
        page.getRecyclerView().scrollToPosition(4);
        waitFor(() -> page.getHeaderLayout().getVisibility() == View.VISIBLE);
        assertEquals("6", page.getSubtitleView().getText().toString());
        assertFalse("0".equals(page.getTitleView().getText().toString()));
        page.getFooterLayout().performClick();
        assertEquals(0, page.getRecyclerView().getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(View.GONE, page.getHeaderLayout().getVisibility());
    }

    @Test
    public void failedRequestShowsErrorPanelAndReloadRecovers() {
        ApiStubServer.setFailing(true);
        page.getSwipeLayout().setRefreshing(true);
        waitFor(() -> page.getBottomLayout().getVisibility() == View.VISIBLE);
        assertFalse(page.getSwipeLayout().isRefreshing());
        ApiStubServer.setFailing(false);
        page.getRetryButton().performClick();
        waitFor(() -> page.getBottomLayout().getVisibility() == View.GONE && page.getEmptyLayout().getVisibility() == View.GONE);
        assertEquals(6, goods().size());

        HomeCategoryFragment empty = HomeCategoryFragment.newInstance("空", 99);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, empty, "empty").commit();
        empty.setUserVisibleHint(true);
        waitFor(() -> empty.getEmptyLayout().getVisibility() == View.GONE);
        assertEquals(0, empty.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getBottomLayout().getVisibility());
    }
}
