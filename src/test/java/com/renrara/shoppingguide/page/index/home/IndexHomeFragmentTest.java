/*
 * Robolectric tests for the home tab: the tab strip and pick tab, the type pop-up grid, the search
 * bar, the footprint button, push routing, the float drag view, and the pick page's modules with
 * refresh and retry. setUp calls serve() before each test. start launches IndexActivity with a
 * push cid extra, waits until the static hasPush flag clears, and keeps the home fragment and its
 * view. Page helpers work on page 0 of the home page manager. The last test binds module view
 * holders and the module adapter directly in a plain Activity, using modules parsed from JSON with
 * Gson.
 */
package com.renrara.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app676486.R;
import com.google.gson.Gson;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.adapter.RecHomePickModulesAdapter;
import com.renrara.shoppingguide.page.index.home.adapter.vh.pick.*;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.page.search.GoodsSearchProActivity;
import com.renrara.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    private IndexActivity activity;
    private IndexHomeFragment fragment;
    private View home;

    @Before
    public void setUp() {
        serve();
    }

    /** Starts the app by a push of cid (0: the pick page) and waits for the start data. */
    private void start(int cid) {
        // The cid is passed as a string extra. 0 lands on the pick page, and the push test shows
        // an unknown 99 also lands there.
        activity = run(IndexActivity.class, new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "" + cid));
        // The test waits until hasPush is false before reading the home tab.
        waitFor(() -> !IndexActivity.hasPush);
        fragment = tab(activity, 0);
        home = fragment.getView();
    }

    private void startPick() {
        start(0);
        // The brand module's title text shows that the pick modules have loaded.
        waitFor(() -> texts().contains("大牌口红节"));
    }

    private View page() {
        // Returns the root view of page 0 held by the home fragment's page manager.
        return fragment.getPageFragmentManager().findFragmentByTag(pageTag(0)).getView();
    }

    private void pull() {
        page().<SwipeToLoadLayout>findViewById(swipeToLoadLayout).setRefreshing(true);
    }

    private List<String> texts() {
        return shownTexts(page());
    }

    private View find(String text) {
        ArrayList<View> found = new ArrayList<>();
        page().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view with this text; it throws if there is none.
        return found.get(0);
    }

    /**
     * Climbs through the parents to the view with id linear_super_brand_bac and returns its solid
     * background colour. The start view must sit inside such a container.
     */
    private int brandColor(View view) {
        return view.getId() == linear_super_brand_bac ? ((ColorDrawable) view.getBackground()).getColor()
                : brandColor((View) view.getParent());
    }

    private int pickColor() {
        // The pick tab label's colour tells whether the pick tab is selected.
        return home.<TextView>findViewById(tv_tab_pick).getCurrentTextColor();
    }

    @Test
    public void tabsAndErrorReload() {
        start(0);
        CustomTabLayout strip = home.findViewById(custom_smart_text_tab);
        // The strip has the pick tab at 0, followed by four categories.
        String[] names = {"精选", "女装", "美妆", "居家", "美食"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], "" + strip.getTabAt(i).getText());
        }
        int pickSelected = pickColor();
        // Selecting another tab changes the pick label's colour, and tapping the pick tab restores
        // it.
        strip.getTabAt(2).performClick();
        assertNotEquals(pickSelected, pickColor());
        click(home, linear_tab_pick);
        assertEquals(pickSelected, pickColor());

        // refreshState with failures on must show the fragment's error panel; a reload with
        // failures off hides it.
        View error = fragment.getErrorReloadLayout();
        setFailing(true);
        activity.refreshState();
        waitFor(error::isShown);
        setFailing(false);
        click(error, btn_error_reload);
        waitFor(() -> !error.isShown());
    }

    @Test
    public void typePop() {
        start(0);
        View pop = home.findViewById(layout_today_pop);
        View arrow = home.findViewById(linear_today_deploy);
        GridView grid = home.findViewById(grid_today_deploy_pop);
        // The arrow opens the pop-up, whose grid lists the same names, in order, as
        // HotSearchHolder.classifyList.
        arrow.performClick();
        for (int i = 0; i < grid.getCount(); i++) {
            assertEquals(HotSearchHolder.classifyList.get(i).getName(), grid.getItemAtPosition(i));
        }
        // Picking grid item 3 moves the static viewPager to page 3 and closes the pop-up.
        grid.performItemClick(grid, 3, 3);
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        waitFor(() -> !pop.isShown());
        // Both the arrow and the close view dismiss an open pop-up.
        for (View closer : new View[]{arrow, home.findViewById(view_pop_close)}) {
            arrow.performClick();
            assertTrue(pop.isShown());
            closer.performClick();
            waitFor(() -> !pop.isShown());
        }
        // With the pop-up open, back closes it instead of finishing the activity. Once it is
        // closed, handleBackKey reports that it did not consume back.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        arrow.performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        waitFor(() -> !pop.isShown());
        assertFalse(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void searchBar() {
        start(0);
        // The keyword arrives asynchronously. Tapping the bar then passes it to search as a
        // Goods_Search_Hot_New extra.
        waitFor(() -> "纸巾".contentEquals(fragment.getSearchKeywordView().getText()));
        click(home, linear_title_search_bac);
        Intent intent = next(activity);
        assertEquals(GoodsSearchProActivity.class.getName(), target(intent));
        assertEquals("纸巾", ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void footprintButton() {
        start(0);
        click(home, linear_title_foot);
        assertEquals(BrowseGoodsActivity.class.getName(), target(next(activity)));
    }

    @Test
    public void push() {
        // Each pair is {pushed cid, expected page}: 3 opens page 3, and 99 falls back to page 0.
        for (int[] push : new int[][]{{3, 3}, {99, 0}}) {
            start(push[0]);
            assertEquals(push[1], IndexHomeFragment.viewPager.getCurrentItem());
        }
    }

    @Test
    public void floatDragAndClose() {
        start(0);
        View drag = fragment.getFloatDragView();
        waitFor(drag::isShown);
        // Dragging from x 10 to x 40 must move the view by the finger's 30 px in x.
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, drag.getTranslationX(), 0.1);
        // The close layout hides the drag view.
        fragment.getFloatCloseLayout().performClick();
        assertFalse(drag.isShown());
    }

    @Test
    public void pickModules() {
        startPick();
        // The modules' texts must be shown, and one text is expected to be absent.
        assertTrue(texts().containsAll(List.of("精品推荐", "5,271,500.00", "领券立减100元")));
        assertFalse(texts().contains("限时特价"));
        // One brand background takes the colour 0xFFFFF0F0 and another is white; the float total
        // is 3.
        assertEquals(0xFFFFF0F0, brandColor(find("大牌口红节")));
        assertEquals(activity.getColor(R.color.color_white), brandColor(find("零食狂欢")));
        assertEquals("3", "" + IndexHomeFragment.getTvFloatBtnNumTotal().getText());
    }

    @Test
    public void pickGoodsTap() {
        startPick();
        ((View) find("完美日记丝绒哑光口红").getParent()).performClick();
        // The first goods opens detail for g1002 with from-type 20011.
        var bean = goodsOf(next(activity));
        assertEquals("g1002", bean.getId());
        assertEquals(20011, bean.getFromType());
        ((View) find("迪奥烈艳蓝金口红999").getParent()).performClick();
        // Tapping the second goods starts no Intent.
        assertNull(next(activity));
    }

    @Test
    public void pickRefreshAndRetry() {
        startPick();
        // Keeps the current list reference. A refresh is expected to replace the object, so the
        // identity check shows the tabs were reloaded.
        List<?> tabs = HotSearchHolder.classifyList;
        pull();
        waitFor(() -> HotSearchHolder.classifyList != tabs && texts().contains("大牌口红节"));
        setFailing(true);
        // A failing refresh shows both the page's and the fragment's error panels, and the page's
        // reload button recovers.
        pull();
        waitFor(() -> shown(page(), linear_error_reload) && fragment.getErrorReloadLayout().isShown());
        setFailing(false);
        click(page(), btn_error_reload);
        waitFor(() -> texts().contains("大牌口红节"));
    }

    @Test
    public void moduleHolderRules() {
        // The holders are bound in a bare Activity, outside the index activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View title = View.inflate(host, R.layout.item_home_modules_recommend_title, null);
        // title_visible 0 hides the recommend title's base layout.
        new HomeModuleRecommendTitleNewVH(title, host).bind(module("recommend_title", ",module_info:{title_visible:0}"), "1");
        assertEquals(View.GONE, title.findViewById(linear_home_modules_recommend_title_base).getVisibility());

        View brand = View.inflate(host, R.layout.item_home_modules_super_brand, null);
        host.setContentView(brand);
        // An unparsable color_start leaves the title in the default big-title colour, while the
        // subtitle's valid colour is applied.
        new HomeModuleSuperBrandVH(brand, host).bind(module("super_brand", ",module_info:{},module_data:"
                + "[{title:{text:'A',color_start:'bad'},subtitle:{text:'B',color_start:'#FF0000'}}]"));
        waitFor(() -> true);
        assertEquals(host.getColor(R.color.color_big_title),
                brand.<TextView>findViewById(tv_super_brand_title).getCurrentTextColor());
        assertEquals(0xFFFF0000, brand.<TextView>findViewById(tv_super_brand_subtitle).getCurrentTextColor());

        var adapter = new RecHomePickModulesAdapter(host);
        // Of two modules given no data, the adapter yields only one item.
        adapter.setData(List.of(module("banner", ""), module("super_brand", "")), "1");
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Gson's fromJson accepts the unquoted keys and single quotes used here. rest must start with
     * a comma, since it is appended after module_type.
     */
    private static HomePageModulesListBean module(String type, String rest) {
        return new Gson().fromJson("{module_type:'" + type + "'" + rest + "}", HomePageModulesListBean.class);
    }
}
