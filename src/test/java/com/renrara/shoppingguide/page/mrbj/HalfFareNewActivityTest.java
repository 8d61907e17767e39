package com.renrara.shoppingguide.page.mrbj;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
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
import java.util.Arrays;
import java.util.List;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    private HalfFareNewActivity activity;

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.jump(app, 2, "", "半价专场");
        activity = Robolectric.buildActivity(HalfFareNewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.getCustomTabLayout().getTabCount() == 3);
    }

    private View page(int i) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return page == null ? null : page.getView();
    }

    private List<String> ids(int i) {
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) ((BetterRecyclerView) page(i).findViewById(R.id.swipe_target)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int k = 0; adapter != null && k < adapter.getItemCount(); k++) {
            ids.add(adapter.getItem(k).getId());
        }
        return ids;
    }

    private boolean shown(int page, int id) {
        return page(page) != null && page(page).findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsRoundsAndRoundGoodsAndBackCloses() {
        assertEquals("半价专场", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("09:00", activity.getCustomTabLayout().getTabAt(0).getText().toString());
        assertEquals("21:00", activity.getCustomTabLayout().getTabAt(2).getText().toString());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        List<String> round12 = Arrays.asList("g1002", "g1003", "g1006", "g1008", "g1009", "g1012", "g1014", "g1016",
                "g1017", "g1019", "g1022", "g1024");
        waitFor(() -> ids(1).size() == 12);
        assertEquals(round12, ids(1));
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(1).findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(round12, ids(1));

        activity.getCustomTabLayout().getTabAt(2).performClick();
        waitFor(() -> shown(2, R.id.relative_empty_base));
        assertEquals(0, ids(2).size());
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRefreshShowsErrorReloadRecoversAndFloatFollowsShownPage() {
        waitFor(() -> ids(1).size() == 12);
        ApiStubServer.setFailing(true);
        ((SwipeToLoadLayout) page(1).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> shown(1, R.id.linear_error_reload));
        ApiStubServer.setFailing(false);
        page(1).findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> !shown(1, R.id.linear_error_reload) && !shown(1, R.id.linear_loading));
        assertEquals(12, ids(1).size());

        activity.getCustomTabLayout().getTabAt(0).performClick();
        waitFor(() -> ids(0).size() == 12);
        assertEquals(Arrays.asList("g1001", "g1004", "g1005"), ids(0).subList(0, 3));
        BetterRecyclerView list = (BetterRecyclerView) page(0).findViewById(R.id.swipe_target);
        list.scrollToPosition(8);
        waitFor(() -> activity.findViewById(R.id.relative_float_btn).isShown());
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(0, list.getLayoutManager().findFirstVisibleItemPosition());
        assertTrue(!activity.findViewById(R.id.relative_float_btn).isShown());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
