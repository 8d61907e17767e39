/*
 * Robolectric tests of the half-price page, which shows one tab per round in a pager, each tab
 * with its own goods list. setUp serves stub data and starts the page through IntentUtil.jump with
 * type 2. It then runs the activity that jump started and waits for the three round tabs, so every
 * test begins from that state. The helpers read a page's goods ids and view visibility by pager
 * index.
 */
package com.renrara.shoppingguide.page.mrbj;

import android.app.Application;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.renrara.shoppingguide.util.intent.IntentUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.List;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    private HalfFareNewActivity activity;

    @Before
    public void setUp() {
        serve();
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.jump(app, 2, "", "半价专场");
        activity = runNext(app, HalfFareNewActivity.class);
        // Rounds load after setup, so the tab count is the sign that the page is ready.
        waitFor(() -> activity.getCustomTabLayout().getTabCount() == 3);
    }

    private View page(int i) {
        return pageView(activity, i);
    }

    private List<String> ids(int i) {
        return items(page(i).findViewById(swipe_target)).stream().map(NormGoodsBean::getId).collect(toList());
    }

    private boolean shown(int page, int id) {
        // The pager may not have built page i yet, which gives null and counts as not shown; only
        // the view's own visibility is checked, not its parents'.
        return page(page) != null && page(page).findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsRoundsAndRoundGoodsAndBackCloses() {
        assertEquals("半价专场", text(activity.findViewById(tv_title)));
        assertEquals("09:00", activity.getCustomTabLayout().getTabAt(0).getText().toString());
        assertEquals("21:00", activity.getCustomTabLayout().getTabAt(2).getText().toString());
        // The middle round, index 1, is selected on opening.
        assertEquals(1, activity.getViewPager().getCurrentItem());
        // Compared as a list, so both the ids and their order must match.
        List<String> round12 = List.of("g1002", "g1003", "g1006", "g1008", "g1009", "g1012", "g1014", "g1016",
                "g1017", "g1019", "g1022", "g1024");
        waitFor(() -> ids(1).size() == 12);
        assertEquals(round12, ids(1));
        assertEquals("12", text(activity.findViewById(tv_float_btn_num_total)));

        SwipeToLoadLayout swipe = page(1).findViewById(swipeToLoadLayout);
        // Refreshing reloads round 1 and must end with the same twelve ids, not twelve more
        // appended.
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(round12, ids(1));

        activity.getCustomTabLayout().getTabAt(2).performClick();
        // The last round has no goods, so its page shows the empty view.
        waitFor(() -> shown(2, relative_empty_base));
        assertEquals(0, ids(2).size());
        click(activity, linear_left_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRefreshShowsErrorReloadRecoversAndFloatFollowsShownPage() {
        waitFor(() -> ids(1).size() == 12);
        // Failure is switched on before the refresh, so the refresh fails and round 1 shows its
        // error view; reload after clearing failure must bring back all twelve.
        setFailing(true);
        page(1).<SwipeToLoadLayout>findViewById(swipeToLoadLayout).setRefreshing(true);
        waitFor(() -> shown(1, linear_error_reload));
        setFailing(false);
        click(page(1), btn_error_reload);
        waitFor(() -> !shown(1, linear_error_reload) && !shown(1, linear_loading));
        assertEquals(12, ids(1).size());

        activity.getCustomTabLayout().getTabAt(0).performClick();
        waitFor(() -> ids(0).size() == 12);
        assertEquals(List.of("g1001", "g1004", "g1005"), ids(0).subList(0, 3));
        BetterRecyclerView list = page(0).findViewById(swipe_target);
        // Scrolling down to item 8 brings up the float button; tapping to-top returns to item 0
        // and hides it again.
        list.scrollToPosition(8);
        waitFor(() -> activity.findViewById(relative_float_btn).isShown());
        click(activity, linear_float_btn_to_top);
        assertEquals(0, list.getLayoutManager().findFirstVisibleItemPosition());
        assertFalse(activity.findViewById(relative_float_btn).isShown());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingThePageReleasesIt() {
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.jump(app, 2, "", "半价专场");
        // Builds a second page from the intent the jump starts, so it is set up as a normal
        // opening.
        assertReleasedOnDestroy(() -> Robolectric.buildActivity(HalfFareNewActivity.class, next(app)).setup());
    }
}
