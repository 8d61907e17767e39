package com.renrara.shoppingguide.page.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.data.local.LastKeywordStore;
import com.renrara.shoppingguide.data.local.SearchHistoryStore;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.shownTexts;
import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
        LastKeywordStore.setLastKeyword("");
    }

    private static ActivityController<GoodsSearchProActivity> open(String hotWord) {
        Intent intent = new Intent();
        if (hotWord != null) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(hotWord);
            intent.putExtra("intent_search_data_from", word);
        }
        return Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup();
    }

    private static View page(Activity activity, String tag) {
        return ((GoodsSearchProActivity) activity).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String searched(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getStringExtra(SearchResultActivity.EXTRA_KEYWORD);
    }

    /** Opens the results page for keyword and returns the goods titles it lists. */
    private static List<String> results(String keyword) {
        Intent intent = new Intent().putExtra(SearchResultActivity.EXTRA_KEYWORD, keyword);
        Activity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        waitFor(() -> {
            texts.clear();
            shownTexts(activity.getWindow().getDecorView(), texts);
            return texts.get(0).endsWith("）");
        });
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < texts.size(); i += 3) {
            titles.add(texts.get(i));
        }
        return titles;
    }

    private static void search(Activity activity, String text) {
        View dtk = page(activity, "dtk_search");
        ((EditText) dtk.findViewById(R.id.edt_search_keyword)).setText(text);
        dtk.findViewById(R.id.linear_right_icon_search).performClick();
    }

    private static List<String> tags(View page, int flowId) {
        List<String> texts = new ArrayList<>();
        shownTexts(page.findViewById(flowId), texts);
        return texts;
    }

    @Test
    public void homeSearchBarOpensSearchPageWithHotWordAndBackCloses() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
        index.getSupportFragmentManager().findFragmentByTag("index_tab_0").getView()
                .findViewById(R.id.linear_title_search_bac).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), intent.getComponent().getClassName());
        GoodsSearchProActivity activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        View dtk = page(activity, "dtk_search");
        assertEquals("纸巾", ((EditText) dtk.findViewById(R.id.edt_search_keyword)).getHint().toString());

        activity.findViewById(R.id.tv_search_tab_all).performClick();
        View all = page(activity, "all_search");
        assertTrue(all.isShown());
        assertFalse(dtk.isShown());
        assertEquals("纸巾", ((EditText) all.findViewById(R.id.edt_search_keyword)).getHint().toString());
        all.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wordsShowAndSearchAndHistoryClears() {
        Activity activity = open("纸巾").get();
        View dtk = page(activity, "dtk_search");
        waitFor(() -> dtk.findViewById(R.id.linear_category_list).isShown());
        assertEquals(Arrays.asList("口红", "纸巾", "连衣裙", "零食", "面膜", "螺蛳粉"), tags(dtk, R.id.flowlayout_search_hot));
        assertEquals(Arrays.asList("女装", "美妆", "居家", "美食"), tags(dtk, R.id.flowlayout_search_category));
        assertFalse(dtk.findViewById(R.id.linear_history_list).isShown());

        ((ViewGroup) dtk.findViewById(R.id.flowlayout_search_hot)).getChildAt(4).performClick();
        assertEquals("面膜", searched(activity));
        assertEquals(Arrays.asList("面膜"), tags(dtk, R.id.flowlayout_search_history));

        ((EditText) dtk.findViewById(R.id.edt_search_keyword)).setText("口");
        ListView related = (ListView) dtk.findViewById(R.id.list_relative_search_word);
        waitFor(() -> related.isShown());
        assertEquals("口红", related.getAdapter().getItem(0));
        related.performItemClick(null, 0, 0);
        assertEquals("口红", searched(activity));
        assertEquals(Arrays.asList("口红", "面膜"), tags(dtk, R.id.flowlayout_search_history));

        dtk.findViewById(R.id.linear_clear_history).performClick();
        assertFalse(dtk.findViewById(R.id.linear_history_list).isShown());
        assertTrue(SearchHistoryStore.getHistory(activity).isEmpty());
    }

    @Test
    public void searchListsMatchingGoodsAndRecordsKeyword() {
        Activity activity = open("纸巾").get();
        search(activity, "  口红 ");
        assertEquals("口红", searched(activity));
        List<String> titles = results("口红");
        assertEquals(4, titles.size());
        for (String title : titles) {
            assertTrue(title, title.contains("口红"));
        }
        assertEquals(Arrays.asList("口红"), SearchHistoryStore.getHistory(activity));
        assertTrue(results("没有这种商品").isEmpty());
    }

    @Test
    public void keywordRules() {
        Activity activity = open("纸巾").get();
        search(activity, "   ");
        assertEquals("纸巾", searched(activity));
        search(activity, " 口红");
        assertEquals("口红", searched(activity));
        search(activity, "纸巾 ");
        assertEquals("纸巾", searched(activity));
        assertEquals(Arrays.asList("纸巾", "口红"), SearchHistoryStore.getHistory(activity));
        search(activity, "口红");
        assertEquals("口红", searched(activity));
        assertEquals(Arrays.asList("口红", "纸巾"), tags(page(activity, "dtk_search"), R.id.flowlayout_search_history));

        Activity noHotWord = open(null).get();
        search(noHotWord, " ");
        assertNull(searched(noHotWord));
    }

    @Test
    public void copiedTextIsOfferedOnceAndConfirmSearches() {
        ActivityController<GoodsSearchProActivity> controller = open("纸巾");
        GoodsSearchProActivity activity = controller.get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "口红"));
        activity.findViewById(R.id.tv_search_tab_all).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("口红", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(confirm.isShown());
        confirm.performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("口红", searched(activity));

        controller.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        clipboard.setPrimaryClip(ClipData.newPlainText("", "纸巾"));
        controller.pause().resume();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertEquals("纸巾", ((TextView) second.findViewById(android.R.id.message)).getText().toString());
    }
}
