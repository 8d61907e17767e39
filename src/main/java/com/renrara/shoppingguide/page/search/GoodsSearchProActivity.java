/*
 * Hosts the two search fragments in one frame. onCreate reads the hot word from the intent, adds
 * the site search and marks it and its tab selected. Each tab tap creates the all-goods fragment
 * on first use, hides one fragment and shows the other, and moves both the visible hints and the
 * tab selection. Both fragments are built with the same hot word, and the hidden one stays added,
 * so switching back keeps its state.
 */
package com.renrara.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search page: started with the hot word in intent_search_data_from, it shows the site
 * search; its tabs switch between the site search and the all-goods search.
 */
public class GoodsSearchProActivity extends FragmentActivity implements View.OnClickListener {

    private String hotWord;
    private DtkSearchFragment dtkFragment;
    private AllSearchFragment allFragment;
    private View dtkTab;
    private View allTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search_pro);
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_search_data_from");
        // A missing extra gives an empty hot word, which both fragments receive.
        hotWord = word != null ? word.getName() : "";
        dtkFragment = DtkSearchFragment.newInstance(hotWord);
        // Only the site search is added at start; the all-goods one waits for the first tap on its
        // tab.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_search_content, dtkFragment, "dtk_search").commit();
        // The visible hint marks the site search as the one shown from the start.
        dtkFragment.setUserVisibleHint(true);
        dtkTab = findViewById(R.id.tv_search_tab_dtk);
        allTab = findViewById(R.id.tv_search_tab_all);
        dtkTab.setOnClickListener(this);
        allTab.setOnClickListener(this);
        dtkTab.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the all tab counts as the site tab.
        boolean all = v == allTab;
        // The first tap on the all tab adds the fragment; later taps reuse it.
        if (all && allFragment == null) {
            allFragment = AllSearchFragment.newInstance(hotWord);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_search_content, allFragment, "all_search").commit();
        }
        // Before the all fragment exists, e.g. the site tab tapped first, only the tab selection
        // changes.
        if (allFragment != null) {
            // Hide and show keep both fragments added, so each keeps its state across switches.
            getSupportFragmentManager().beginTransaction().hide(all ? dtkFragment : allFragment)
                    .show(all ? allFragment : dtkFragment).commit();
            // The hints follow the shown fragment, so only one of the two is marked visible.
            dtkFragment.setUserVisibleHint(!all);
            allFragment.setUserVisibleHint(all);
        }
        dtkTab.setSelected(!all);
        allTab.setSelected(all);
    }
}
