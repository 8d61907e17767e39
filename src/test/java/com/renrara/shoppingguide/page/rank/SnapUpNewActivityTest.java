package com.renrara.shoppingguide.page.rank;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.intent.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    private SnapUpNewActivity activity;

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.jump(app, 3, "", "排行榜");
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.getTabLayout().getTabCount() == 5);
    }

    private View page(int i) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return page == null ? null : page.getView();
    }

    private List<NormGoodsBean> goods(int i) {
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) ((BetterRecyclerView) page(i).findViewById(R.id.swipe_target)).getAdapter();
        List<NormGoodsBean> goods = new ArrayList<>();
        for (int k = 0; adapter != null && k < adapter.getItemCount(); k++) {
            goods.add(adapter.getItem(k));
        }
        return goods;
    }

    private void assertRankOrder(List<NormGoodsBean> goods, int cid) {
        for (int k = 0; k < goods.size(); k++) {
            assertTrue(cid == 0 || goods.get(k).getCid() == cid);
            assertTrue(k == 0 || goods.get(k - 1).getSales() >= goods.get(k).getSales());
        }
    }

    @Test
    public void showsCategoriesAndRankedGoodsAndBackCloses() {
        assertEquals("全部", activity.getTabLayout().getTabAt(0).getText().toString());
        assertEquals("美妆", activity.getTabLayout().getTabAt(2).getText().toString());
        waitFor(() -> goods(0).size() == 24);
        assertRankOrder(goods(0), 0);
        assertEquals("24", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        activity.getTabLayout().getTabAt(2).performClick();
        waitFor(() -> page(2) != null && goods(2).size() == 6);
        assertRankOrder(goods(2), 2);
        assertEquals("6", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPageShowsErrorAndReloadRecovers() {
        waitFor(() -> goods(0).size() == 24);
        ApiStubServer.setFailing(true);
        activity.getTabLayout().getTabAt(4).performClick();
        waitFor(() -> page(4) != null && page(4).findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        ApiStubServer.setFailing(false);
        page(4).findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> goods(4).size() == 6);
        assertRankOrder(goods(4), 4);
        assertEquals(View.GONE, page(4).findViewById(R.id.linear_error_reload).getVisibility());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
