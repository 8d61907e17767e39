/*
 * Builds the results screen in code: a title text above a vertical list filling the rest. The
 * keyword from the intent goes into the title, and a search/goods request carrying it is signed,
 * run on the io scheduler and handled on the main thread. A status-0 reply with data fills the
 * adapter and adds the total to the title; any other reply or an error keeps the empty list and
 * the bare title, and errors are only logged.
 */
package com.renrara.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;
import com.renrara.shoppingguide.util.log.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The search results page: lists the goods that the server's search/goods finds for the keyword
 * in EXTRA_KEYWORD (an empty list when none match), and their number in the title.
 */
public class SearchResultActivity extends Activity {

    /**
     * Intent extra key under which callers pass the keyword.
     */
    public static final String EXTRA_KEYWORD = "intent_search_keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView title = new TextView(this);
        // Shown at once, before the reply, without a count.
        title.setText("搜索结果：" + keyword);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        final RecGoodsListAdapter adapter = new RecGoodsListAdapter(this, 1);
        list.setAdapter(adapter);
        root.addView(title);
        // The list takes the full width and the remaining height under the title.
        root.addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsList(ParamSigner.sign(ParamSigner.params("search/goods", "keyword", keyword), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-zero status or null data leaves the list empty and the title without a
                    // count.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        adapter.setData(response.getData());
                        // The total goes in full-width brackets, e.g. keyword shoes with 37
                        // results shows 搜索结果：shoes（37）.
                        title.setText("搜索结果：" + keyword + "（" + response.getTotal() + "）");
                    }
                }, e -> LogUtil.error("SearchResultActivity-search-->" + e));
    }
}
