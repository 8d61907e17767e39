package com.renrara.shoppingguide.page.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.HomeCategoryFragment;
import com.renrara.shoppingguide.page.index.home.IndexHomeFragment;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private IndexActivity activity;
    private HomeCategoryFragment page;

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
        IndexHomeFragment home = (IndexHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        home.getTabLayout().getTabAt(2).performClick();
        page = (HomeCategoryFragment) home.m().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        waitFor(() -> page.getRecyclerView().getAdapter() != null && page.getRecyclerView().getAdapter().getItemCount() > 1);
    }

    /** Taps goods i of the category list and runs the detail page it starts. */
    private GoodsDetailActivity openGoods(int i) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) page.getRecyclerView().getChildAt(0)).getChildAt(0)).getChildAt(i / 2);
        rows.getChildAt(i % 2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        String title = ((RecGoodsListAdapter) page.getRecyclerView().getAdapter()).getItem(i).getTitle();
        waitFor(() -> title.equals(((TextView) detail.findViewById(R.id.tv_goods_detail_title)).getText().toString()));
        return detail;
    }

    @Test
    public void tappedGoodsOpensItsDetailWithLink() {
        GoodsDetailActivity detail = openGoods(0);
        IntentGoodsDetailBean data = (IntentGoodsDetailBean) detail.getIntent().getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS);
        String price = ((TextView) detail.findViewById(R.id.tv_goods_detail_price)).getText().toString();
        assertTrue(price.startsWith("券后 ¥"));
        detail.findViewById(R.id.btn_goods_detail_open).performClick();
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://item.example/" + data.getId(), link.getDataString());
    }

    @Test
    public void footprintListsOpenedGoodsNewestFirst() {
        GoodsDetailActivity a = openGoods(0);
        GoodsDetailActivity b = openGoods(1);
        activity.findViewById(R.id.linear_title_foot).performClick();
        BrowseGoodsActivity footprint = Robolectric.buildActivity(BrowseGoodsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) footprint.findViewById(R.id.recycler_browse_goods);
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) list.getAdapter();
        assertEquals(id(b), adapter.getItem(0).getId());
        assertEquals(id(a), adapter.getItem(1).getId());
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        Intent reopened = shadowOf(footprint).getNextStartedActivity();
        assertEquals(id(a), ((IntentGoodsDetailBean) reopened.getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS)).getId());
    }

    private static String id(GoodsDetailActivity detail) {
        return ((IntentGoodsDetailBean) detail.getIntent().getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS)).getId();
    }
}
