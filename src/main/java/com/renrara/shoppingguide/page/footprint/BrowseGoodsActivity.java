/*
 * Keeps the footprint as a static in-memory list that the detail page fills through record and
 * this page shows. It lasts as long as the process and is not saved. The page copies the list once
 * on create, so goods recorded later appear only when the page is created again.
 */
package com.renrara.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The footprint page: the goods whose detail was opened, newest first; tapping one opens its
 * detail again.
 */
public class BrowseGoodsActivity extends Activity {

    /**
     * Newest goods sit at index 0, and this code sets no size limit.
     */
    private static final List<NormGoodsBean> footprint = new ArrayList<>();

    /**
     * Records an opened goods at the top of the footprint (once per goods).
     */
    public static void record(NormGoodsBean goods) {
        // Walks backwards so a removal does not shift entries still to be checked, and drops every
        // entry with the same id. Recording a into [b, a, c] gives [a, b, c].
        for (int i = footprint.size() - 1; i >= 0; i--) {
            if (footprint.get(i).getId().equals(goods.getId())) {
                footprint.remove(i);
            }
        }
        footprint.add(0, goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        ((TextView) findViewById(R.id.tv_title)).setText("我的足迹");
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        list.setLayoutManager(new LinearLayoutManager(this));
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(this, 20006);
        list.setAdapter(adapter);
        // A copy is passed, so later calls to record do not change the list this adapter shows.
        adapter.setData(new ArrayList<>(footprint));
    }
}
