/*
 * Drives the detail page from the home screen's third category page: opening goods, following its
 * buy link, and checking that the footprint page lists opened goods newest first.
 */
package com.renrara.shoppingguide.page.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private IndexActivity activity;
    private HomeCategoryFragment page;

    @Before
    public void setUp() {
        activity = launchIndex();
        IndexHomeFragment home = tab(activity, 0);
        home.getTabLayout().getTabAt(2).performClick();
        page = (HomeCategoryFragment) home.getChildFragmentManager().findFragmentByTag(pageTag(2));
        // The page loads its goods asynchronously, so the tests start only once the adapter holds
        // more than one.
        waitFor(() -> items(page.getRecyclerView()).size() > 1);
    }

    /** Taps goods i of the category list and runs the detail page it starts. */
    private GoodsDetailActivity openGoods(int i) {
        // The recycler's first child holds two-column rows, so goods i is at row i / 2, column i %
        // 2; goods 1 is row 0, column 1.
        ViewGroup list = (ViewGroup) ((ViewGroup) page.getRecyclerView().getChildAt(0)).getChildAt(0);
        ((ViewGroup) list.getChildAt(i / 2)).getChildAt(i % 2).performClick();
        var detail = runNext(activity, GoodsDetailActivity.class);
        String title = items(page.getRecyclerView()).get(i).getTitle();
        // Waiting on the title makes sure the detail page has loaded the tapped goods and has not
        // just started.
        waitFor(() -> title.equals(text(detail.findViewById(tv_goods_detail_title))));
        return detail;
    }

    private static String id(GoodsDetailActivity detail) {
        return goodsOf(detail.getIntent()).getId();
    }

    @Test
    public void tappedGoodsOpensItsDetailWithLink() {
        var detail = openGoods(0);
        assertTrue(text(detail.findViewById(tv_goods_detail_price)).startsWith("券后 ¥"));
        click(detail, btn_goods_detail_open);
        Intent link = next(detail);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link is expected to be the item address plus the goods id from the detail intent.
        assertEquals("https://item.example/" + id(detail), link.getDataString());
    }

    @Test
    public void footprintListsOpenedGoodsNewestFirst() {
        var a = openGoods(0);
        var b = openGoods(1);
        click(activity, linear_title_foot);
        var footprint = runNext(activity, BrowseGoodsActivity.class);
        RecyclerView list = footprint.findViewById(recycler_browse_goods);
        // b was opened last, so it heads the list and a follows.
        assertEquals(id(b), items(list).get(0).getId());
        assertEquals(id(a), items(list).get(1).getId());
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        // Row 0, column 1 of the footprint list is a, and tapping it must start a's detail again.
        assertEquals(id(a), goodsOf(next(footprint)).getId());
    }
}
