/*
 * Runs the site search page around one SearchBox that loadData creates. loadData wires the typing
 * watcher, the related-word clicks and the clear-history button, then draws the history; refresh
 * redraws it and is also the box's callback. loadSearchWords fetches hot words and categories in
 * two independent requests, each drawn by showWords when it arrives. Every word tap, in any group
 * or the related list, goes through searchBox, so loadData has to run before taps or
 * searchKeyword.
 */
package com.renrara.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.data.local.SearchHistoryStore;
import com.renrara.shoppingguide.model.db.Today_Classify;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.search.DtkSearchView;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.ui.widget.CleanableEditText;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The site search: the hot words, the categories and the history in their flow layouts (a group
 * with no words stays hidden), the related words of the typed text from the server; tapping a
 * word searches it (see SearchBox).
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;
    /**
     * Null until loadData; refresh does nothing while it is null.
     */
    private SearchBox searchBox;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    /**
     * Shows the history again (it changes with every search).
     */
    @Override
    public void refresh() {
        // Both checks must pass: before loadData, or with no history view, nothing is drawn.
        if (searchBox != null && view.getHistoryFlowLayout() != null) {
            showWords(view.getHistoryListLayout(), view.getHistoryFlowLayout(),
                    SearchHistoryStore.getHistory(view.getHostActivity()));
        }
    }

    @Override
    public void loadData() {
        final CleanableEditText edit = view.getSearchEditText();
        // refresh is passed as the box's callback, so SearchBox can redraw the history.
        searchBox = new SearchBox(view.getHostActivity(), edit, view.getSearchIconLayout(), this::refresh);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit asks for related words of the trimmed text; an empty text hides the
                // list instead.
                loadRelativeWords(s.toString().trim());
            }
        });
        view.getRelativeWordListView().setOnItemClickListener((parent, v, position, id) ->
                searchBox.search((String) parent.getItemAtPosition(position)));
        view.getClearHistoryLayout().setOnClickListener(v -> {
            // The stored history is cleared first, then the emptied list hides the history group.
            SearchHistoryStore.clear(view.getHostActivity());
            refresh();
        });
        // Draws the stored history as soon as the page is set up.
        refresh();
    }

    @Override
    public void loadSearchWords() {
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getHotWords(ParamSigner.sign(ParamSigner.params("search/hot-words"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed status yields an empty list, which hides the hot-word group.
                    List<String> words = new ArrayList<>();
                    if (response.getStatus() == 0 && response.getData() != null) {
                        for (Goods_Search_Hot_New word : response.getData()) {
                            words.add(word.getName());
                        }
                    }
                    // Drawn even when empty, so a failed reply hides the group rather than keeping
                    // old words.
                    showWords(view.getHotListLayout(), view.getHotFlowLayout(), words);
                }, e -> LogUtil.error("DtkSearchPresenterImpl-hotWords-->" + e));
        // Categories use a separate request; its reply and the hot words may arrive in either
        // order.
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getClassify(ParamSigner.sign(ParamSigner.params("home/classify"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<String> words = new ArrayList<>();
                    if (response.getStatus() == 0 && response.getData() != null) {
                        for (Today_Classify classify : response.getData()) {
                            words.add(classify.getName());
                        }
                    }
                    showWords(view.getCategoryListLayout(), view.getCategoryFlowLayout(), words);
                }, e -> LogUtil.error("DtkSearchPresenterImpl-classify-->" + e));
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        // Needs loadData to have created the box.
        searchBox.search(keyword.getName());
    }

    /**
     * Asks the server for the related words of keyword; shows them if the box still holds it.
     */
    private void loadRelativeWords(final String keyword) {
        // An empty text hides the related list and sends no request.
        if (keyword.isEmpty()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getSearchSuggest(ParamSigner.sign(ParamSigner.params("search/suggest", "keyword", keyword),
                        view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CleanableEditText edit = view.getSearchEditText();
                    // Replies for older text are dropped: typing "ab" then "abc" shows only the
                    // reply for "abc", whichever comes last.
                    if (edit == null || !keyword.equals(edit.getText().toString().trim())
                            || response.getStatus() != 0 || response.getData() == null) {
                        return;
                    }
                    view.getRelativeWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                            android.R.layout.simple_list_item_1, response.getData()));
                    // An empty reply hides the list even though its empty adapter is set.
                    view.getRelativeWordLayout().setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
                }, e -> LogUtil.error("DtkSearchPresenterImpl-suggest-->" + e));
    }

    private void showWords(LinearLayout group, TagFlowLayout flow, final List<String> words) {
        // A null flow view skips the group entirely, visibility included.
        if (flow == null) {
            return;
        }
        // A group with no words is hidden, e.g. after clearing the history.
        group.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        // The click reads the word list this adapter was built from, so a later redraw sets a new
        // listener with its own list.
        flow.setOnTagClickListener((tag, position, parent) -> {
            searchBox.search(words.get(position));
            // Returning true marks the tap as handled.
            return true;
        });
    }
}
