/*
 * Robolectric tests of the search page, whose two fragments are found by the tags dtk_search and
 * all_search. open builds the page with an optional hot word passed as an extra. searched reads
 * the keyword of the next activity the page starts, so each search is checked through the intent
 * it fires. results runs the results page directly and reads back the titles it lists. setUp
 * serves stub data and clears the last keyword, so one test's search does not carry into the next.
 */
package com.renrara.shoppingguide.page.search;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.renrara.shoppingguide.data.local.*;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

import static com.dataoke.shoppingguide.app676486.R.id.*;
import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {

    @Before
    public void setUp() {
        serve();
        LastKeywordStore.setLastKeyword("");
    }

    private static ActivityController<GoodsSearchProActivity> open(String hotWord) {
        Intent intent = new Intent();
        // A null word leaves the extra out; that is the case where a blank search must start
        // nothing.
        if (hotWord != null) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(hotWord);
            intent.putExtra("intent_search_data_from", word);
        }
        return Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup();
    }

    private static View page(Activity activity, String tag) {
        // A tag that is not present gives a null fragment and this call throws, so only the two
        // known tags are passed.
        return ((GoodsSearchProActivity) activity).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String searched(Activity activity) {
        Intent next = next(activity);
        // Null means no activity was started, which several tests assert after a search that must
        // do nothing.
        return next == null ? null : next.getStringExtra(SearchResultActivity.EXTRA_KEYWORD);
    }

    /** Opens the results page for keyword and returns the goods titles it lists. */
    private static List<String> results(String keyword) {
        Intent intent = new Intent().putExtra(SearchResultActivity.EXTRA_KEYWORD, keyword);
        View screen = run(SearchResultActivity.class, intent).getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        waitFor(() -> {
            texts.clear();
            texts.addAll(shownTexts(screen));
            // The texts are read again on each check until the first one ends with the full-width
            // closing parenthesis.
            return texts.get(0).endsWith("）");
        });
        List<String> titles = new ArrayList<>();
        // Takes every third text from index 1: with 13 texts the titles are at 1, 4, 7 and 10,
        // which gives four.
        for (int i = 1; i < texts.size(); i += 3) {
            titles.add(texts.get(i));
        }
        return titles;
    }

    private static void search(Activity activity, String text) {
        View dtk = page(activity, "dtk_search");
        ((EditText) dtk.findViewById(edt_search_keyword)).setText(text);
        click(dtk, linear_right_icon_search);
    }

    private static List<String> tags(View page, int flowId) {
        return shownTexts(page.findViewById(flowId));
    }

    private static String hint(View page) {
        return ((EditText) page.findViewById(edt_search_keyword)).getHint().toString();
    }

    @Test
    public void homeSearchBarOpensSearchPageWithHotWordAndBackCloses() {
        IndexActivity index = launchIndex();
        click(tab(index, 0).getView(), linear_title_search_bac);
        Intent intent = next(index);
        assertEquals(GoodsSearchProActivity.class.getName(), target(intent));
        var activity = run(GoodsSearchProActivity.class, intent);
        View dtk = page(activity, "dtk_search");
        // The hint is the hot word shown on the home page, passed on through the intent.
        assertEquals("纸巾", hint(dtk));

        click(activity, tv_search_tab_all);
        View all = page(activity, "all_search");
        assertTrue(all.isShown());
        assertFalse(dtk.isShown());
        assertEquals("纸巾", hint(all));
        click(all, linear_left_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wordsShowAndSearchAndHistoryClears() {
        Activity activity = open("纸巾").get();
        View dtk = page(activity, "dtk_search");
        waitFor(() -> shown(dtk, linear_category_list));
        // Hot words keep their order, so child 4 below is 面膜.
        assertEquals(List.of("口红", "纸巾", "连衣裙", "零食", "面膜", "螺蛳粉"), tags(dtk, flowlayout_search_hot));
        assertEquals(List.of("女装", "美妆", "居家", "美食"), tags(dtk, flowlayout_search_category));
        assertFalse(shown(dtk, linear_history_list));

        ((ViewGroup) dtk.findViewById(flowlayout_search_hot)).getChildAt(4).performClick();
        assertEquals("面膜", searched(activity));
        assertEquals(List.of("面膜"), tags(dtk, flowlayout_search_history));

        ((EditText) dtk.findViewById(edt_search_keyword)).setText("口");
        ListView related = dtk.findViewById(list_relative_search_word);
        waitFor(related::isShown);
        assertEquals("口红", related.getAdapter().getItem(0));
        related.performItemClick(null, 0, 0);
        assertEquals("口红", searched(activity));
        // History lists the newest keyword first.
        assertEquals(List.of("口红", "面膜"), tags(dtk, flowlayout_search_history));

        click(dtk, linear_clear_history);
        assertFalse(shown(dtk, linear_history_list));
        assertTrue(SearchHistoryStore.getHistory(activity).isEmpty());
    }

    @Test
    public void searchListsMatchingGoodsAndRecordsKeyword() {
        Activity activity = open("纸巾").get();
        // Spaces around the keyword are trimmed before the search starts.
        search(activity, "  口红 ");
        assertEquals("口红", searched(activity));
        List<String> titles = results("口红");
        assertEquals(4, titles.size());
        for (String title : titles) {
            assertTrue(title, title.contains("口红"));
        }
        assertEquals(List.of("口红"), SearchHistoryStore.getHistory(activity));
        // A keyword with no matches gives an empty list.
        assertTrue(results("没有这种商品").isEmpty());
    }

    @Test
    public void keywordRules() {
        Activity activity = open("纸巾").get();
        // A blank box falls back to the hot word, so the searches run 纸巾, 口红, 纸巾. A repeated
        // keyword moves to the front instead of being added again, so the history reads 纸巾, 口红,
        // and after 口红 once more it reads 口红, 纸巾.
        search(activity, "   ");
        assertEquals("纸巾", searched(activity));
        search(activity, " 口红");
        assertEquals("口红", searched(activity));
        search(activity, "纸巾 ");
        assertEquals("纸巾", searched(activity));
        assertEquals(List.of("纸巾", "口红"), SearchHistoryStore.getHistory(activity));
        search(activity, "口红");
        assertEquals("口红", searched(activity));
        assertEquals(List.of("口红", "纸巾"), tags(page(activity, "dtk_search"), flowlayout_search_history));
        EditText edit = page(activity, "dtk_search").findViewById(edt_search_keyword);
        edit.setText("面膜");
        // Enter sends a down and an up event, yet only one search may start, which the null check
        // after it confirms.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("面膜", searched(activity));
        assertNull(searched(activity));

        // Without a hot word a blank search has nothing to fall back to and starts nothing.
        Activity noHotWord = open(null).get();
        search(noHotWord, " ");
        assertNull(searched(noHotWord));
    }

    @Test
    public void copiedTextIsOfferedOnceAndConfirmSearches() {
        var controller = open("纸巾");
        var activity = controller.get();
        var clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // After switching to the all tab, the copied text is offered in a dialog; confirming
        // closes it and searches for that text.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "口红"));
        click(activity, tv_search_tab_all);
        var dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("口红", text(dialog.findViewById(android.R.id.message)));
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(confirm.isShown());
        confirm.performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("口红", searched(activity));

        // Resuming with the same clipboard text shows no new dialog, while resuming after new text
        // is copied offers the new text.
        controller.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        clipboard.setPrimaryClip(ClipData.newPlainText("", "纸巾"));
        controller.pause().resume();
        var second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertEquals("纸巾", text(second.findViewById(android.R.id.message)));
    }
}
