package com.renrara.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.renrara.shoppingguide.data.local.SearchHistoryStore;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.util.intent.IntentUtil;

/**
 * A search page's box: its hint is the hot word the page was opened with; the search button and
 * the keyboard's search key (once a press) search the trimmed text, or the hot word when the text
 * is empty. A search is added to the history, then the results page opens.
 */
class SearchBox {

    private final Activity activity;
    private final String hotWord;
    private final Runnable onSearched;

    SearchBox(Activity activity, final EditText edit, View searchButton, Runnable onSearched) {
        this.activity = activity;
        this.onSearched = onSearched;
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) activity.getIntent().getSerializableExtra("intent_search_data_from");
        hotWord = word != null ? word.getName() : null;
        if (hotWord != null) {
            edit.setHint(hotWord);
        }
        searchButton.setOnClickListener(v -> search(edit.getText().toString()));
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                search(edit.getText().toString());
            }
            return true;
        });
    }

    void search(String text) {
        String keyword = text.trim().isEmpty() && hotWord != null ? hotWord.trim() : text.trim();
        if (keyword.isEmpty()) {
            return;
        }
        SearchHistoryStore.add(activity, keyword);
        IntentUtil.jump(activity, 1, keyword, keyword);
        if (onSearched != null) {
            onSearched.run();
        }
    }
}
