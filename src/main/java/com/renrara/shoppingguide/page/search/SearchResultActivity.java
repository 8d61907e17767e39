package com.renrara.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The search results page.
 */
public class SearchResultActivity extends Activity {

    public static final String EXTRA_KEYWORD = "intent_search_keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("搜索结果");
        setContentView(title);
    }
}
