package com.renrara.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search page: hosts the site search, started with the hot word in intent_search_data_from.
 */
public class GoodsSearchProActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        Goods_Search_Hot_New hotWord = (Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_search_data_from");
        DtkSearchFragment fragment = DtkSearchFragment.newInstance(hotWord != null ? hotWord.getName() : "");
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment, "dtk_search").commit();
        fragment.setUserVisibleHint(true);
    }
}
