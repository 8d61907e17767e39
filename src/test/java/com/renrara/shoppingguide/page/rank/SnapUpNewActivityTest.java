/*
 * Robolectric tests of the ranking page, which shows goods by category in five tabs. setUp serves
 * stub data, opens the page through IntentUtil.jump with type 3 and waits for the tabs.
 * assertRankOrder checks a tab's list: every item belongs to the given category, and sales never
 * rise going down the list. The tests pass the tab index as the category, so tab 2 must hold only
 * cid 2.
 */
package com.renrara.shoppingguide.page.rank;

import android.app.Application;
import android.view.View;

import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.util.intent.IntentUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.List;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    private SnapUpNewActivity activity;

    @Before
    public void setUp() {
        serve();
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.jump(app, 3, "", "排行榜");
        activity = runNext(app, SnapUpNewActivity.class);
        waitFor(() -> activity.getTabLayout().getTabCount() == 5);
    }

    private View page(int i) {
        return pageView(activity, i);
    }

    private List<NormGoodsBean> goods(int i) {
        return items(page(i).findViewById(swipe_target));
    }

    private void assertRankOrder(int i, int cid) {
        List<NormGoodsBean> goods = goods(i);
        for (int k = 0; k < goods.size(); k++) {
            // cid 0 stands for the all tab and skips the category check.
            assertTrue(cid == 0 || goods.get(k).getCid() == cid);
            // Equal neighbours pass: sales of 50, 50, 30 are fine, while 30 followed by 50 fails.
            assertTrue(k == 0 || goods.get(k - 1).getSales() >= goods.get(k).getSales());
        }
    }

    @Test
    public void showsCategoriesAndRankedGoodsAndBackCloses() {
        assertEquals("排行榜", text(activity.findViewById(tv_snap_up_new_title)));
        assertEquals("全部", activity.getTabLayout().getTabAt(0).getText().toString());
        assertEquals("美妆", activity.getTabLayout().getTabAt(2).getText().toString());
        waitFor(() -> goods(0).size() == 24);
        assertRankOrder(0, 0);
        assertEquals("24", text(activity.findViewById(tv_float_btn_num_total)));

        activity.getTabLayout().getTabAt(2).performClick();
        // The pager builds page 2 only once its tab is chosen, so page(2) is null until then.
        waitFor(() -> page(2) != null && goods(2).size() == 6);
        assertRankOrder(2, 2);
        assertEquals("6", text(activity.findViewById(tv_float_btn_num_total)));
        click(activity, linear_snap_up_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPageShowsErrorAndReloadRecovers() {
        waitFor(() -> goods(0).size() == 24);
        setFailing(true);
        // Failure is on before tab 4 is first opened, so its first load fails and shows the reload
        // view; reload after clearing failure must list six goods in rank order and hide that
        // view.
        activity.getTabLayout().getTabAt(4).performClick();
        waitFor(() -> page(4) != null && page(4).findViewById(linear_error_reload).getVisibility() == View.VISIBLE);
        setFailing(false);
        click(page(4), btn_error_reload);
        waitFor(() -> goods(4).size() == 6);
        assertRankOrder(4, 4);
        assertEquals(View.GONE, page(4).findViewById(linear_error_reload).getVisibility());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingThePageReleasesIt() {
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.jump(app, 3, "", "排行榜");
        assertReleasedOnDestroy(() -> Robolectric.buildActivity(SnapUpNewActivity.class, next(app)).setup());
    }
}
