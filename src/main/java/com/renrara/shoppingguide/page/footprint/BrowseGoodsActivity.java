package com.renrara.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The footprint page: the goods opened so far.
 */
public class BrowseGoodsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("我的足迹");
        setContentView(title);
    }
}
