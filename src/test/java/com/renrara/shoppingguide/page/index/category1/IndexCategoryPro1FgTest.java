/*
 * Exercises the main screen's category tab through the fragment's static tabLayout, viewPager and
 * categoryAdapter: tab and page texts, vertical swipes, item targets, the search-bar word, error
 * reload and each page's item types.
 */
package com.renrara.shoppingguide.page.index.category1;

import android.content.Intent;
import android.view.*;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.renrara.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.util.common.DensityUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static com.renrara.shoppingguide.page.index.category1.IndexCategoryPro1Fg.tabLayout;
import static com.renrara.shoppingguide.page.index.category1.IndexCategoryPro1Fg.viewPager;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    private IndexActivity activity;
    private View root;

    @Before
    public void setUp() {
        activity = launchIndex();
    }

    /**
     * Taps bottom-bar tab 1 and waits until the given panel, content or error, is shown.
     */
    private void showTab(int shownId) {
        tapTab(activity, 1);
        root = tab(activity, 1).getView();
        waitFor(() -> shown(root, shownId));
    }

    private static String texts(View view) {
        return String.join(" ", shownTexts(view));
    }

    /**
     * Selects a category tab and returns the pager's shown texts joined by spaces.
     */
    private static String page(int tab) {
        tabLayout.getTabAt(tab).performClick();
        return texts(viewPager);
    }

    /**
     * Clicks the parent of the first view whose text or content description matches, and returns
     * the intent the activity started next.
     */
    private Intent tap(String text, int how) {
        ArrayList<View> found = new ArrayList<>();
        viewPager.findViewsWithText(found, text, how);
        ((View) found.get(0).getParent()).performClick();
        return next(activity);
    }

    private Intent tap(String text) {
        return tap(text, View.FIND_VIEWS_WITH_TEXT);
    }

    private static String simpleTarget(Intent intent) {
        // The greedy match drops everything up to the last dot, so a.b.HalfFareNewActivity becomes
        // HalfFareNewActivity.
        return target(intent).replaceAll(".*\\.", "");
    }

    private static void swipe(float fromY, float toY) {
        // ACTION_DOWN is 0 and ACTION_UP is 1, so the loop sends a down at fromY and an up at toY,
        // both at x 50 and time 0, with no move events between.
        for (int action = MotionEvent.ACTION_DOWN; action <= MotionEvent.ACTION_UP; action++) {
            viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0));
        }
    }

    @Test
    public void categoriesFillTabsAndPages() {
        showTab(linear_category_base);
        // Five tabs exist but only four tab texts show; the tab at index 4 is still 45dp tall.
        assertEquals("女装 美妆 居家 美食", texts(tabLayout));
        assertEquals(DensityUtil.dp2px(45f), tabLayout.getTabAt(4).getLayoutParams().height);
        assertEquals("女装 连衣裙 牛仔裤 呢子大衣", page(0));
    }

    @Test
    public void tabsAndPagesStayInStep() {
        showTab(linear_category_base);
        assertEquals("美妆 口红 面膜 半价好物 美妆榜单", page(1));
        swipe(200, 300);
        // Dragging down from page 1 goes back to tab 0, and two upward drags reach tab 2.
        assertEquals(0, tabLayout.getSelectedTabPosition());
        swipe(300, 100);
        swipe(300, 100);
        assertEquals(2, tabLayout.getSelectedTabPosition());
        assertEquals("居家 纸巾 收纳", texts(viewPager));
    }

    @Test
    public void tappedItemOpensItsTarget() {
        showTab(linear_category_base);
        assertEquals("连衣裙", tap("连衣裙").getStringExtra("intent_search_keyword"));
        assertEquals("g1023", goodsOf(tap("呢子大衣")).getId());
        page(1);
        // The banner has no text, so it is found by its content description.
        Intent banner = tap("美妆", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("HalfFareNewActivity 美妆", simpleTarget(banner) + " " + banner.getStringExtra("intent_title"));
        assertEquals("SnapUpNewActivity", simpleTarget(tap("美妆榜单")));
        page(3);
        assertEquals("https://www.example.com/food-guide", tap("美食攻略").getDataString());
    }

    @Test
    public void searchBarShowsAssignedWordElseDefault() {
        // The hot-search list is static and shared with later tests, so the finally block puts the
        // original back.
        List<Goods_Search_Hot_New> words = HotSearchHolder.hotSearchList;
        try {
            showTab(linear_category_base);
            View bar = root.findViewById(tv_search_keyword);
            assertEquals("纸巾", texts(bar));
            HotSearchHolder.hotSearchList = new ArrayList<>(words.subList(0, 1));
            // Leaving for tab 0 and coming back makes the category tab show the bar again with the
            // shortened list, where it falls back to 搜索.
            activity.showTab(0);
            showTab(linear_category_base);
            assertEquals("搜索", texts(bar));
            click(root, linear_title_search_bac);
            Intent intent = next(activity);
            // Tapping the bar opens the search page, carrying the shown word as a
            // Goods_Search_Hot_New.
            assertEquals("GoodsSearchProActivity 搜索", simpleTarget(intent) + " "
                    + ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
        } finally {
            HotSearchHolder.hotSearchList = words;
        }
    }

    @Test
    public void errorPanelReloadRecovers() {
        setFailing(true);
        showTab(linear_error_reload);
        // The server recovers before the reload tap, so the retry must bring back the content
        // panel and all five tabs.
        setFailing(false);
        click(root, btn_error_reload);
        waitFor(() -> shown(root, linear_category_base));
        assertEquals(View.GONE, root.findViewById(linear_error_reload).getVisibility());
        assertEquals(5, tabLayout.getTabCount());
    }

    @Test
    public void levelTwoItemsHeaderIfNamedBannerIfAnySubClasses() {
        showTab(linear_category_base);
        String pages = "";
        for (int i = 0; i < IndexCategoryPro1Fg.categoryAdapter.getCount(); i++) {
            for (CategoryLevel2 item : ((CategoryLevel2Base) IndexCategoryPro1Fg.categoryAdapter.getItem(i)
                    .getArguments().getSerializable("category_level2")).getCategoryLevel2()) {
                // Each level-two item is written as its type followed by its picture for type 2 or
                // its title otherwise, and each page ends with "| "; e.g. the second page starts
                // 4美妆 2banner_1.
                pages += item.getItem_type() + (item.getItem_type() == 2 ? item.getPic() : item.getTitle()) + " ";
            }
            pages += "| ";
        }
        assertEquals("4女装 1连衣裙 1牛仔裤 1呢子大衣 | 4美妆 2banner_1 1口红 1面膜 1半价好物 1美妆榜单 | "
                + "4居家 1纸巾 1收纳 | 4美食 1零食 1美食攻略 1牛肉干 | 1更多好物 1今日热销 | ", pages);
        // The last page has no type-4 header, so its pager text holds only its two items.
        assertEquals("更多好物 今日热销", page(4));
    }
}
