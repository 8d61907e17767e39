package com.renrara.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The goods detail page.
 */
public class GoodsDetailActivity extends Activity {

    public static final String EXTRA_GOODS = "intent_goods_detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("商品详情");
        setContentView(title);
    }
}
