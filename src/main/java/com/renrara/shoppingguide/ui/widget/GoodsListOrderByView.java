/*
 * The constructor builds one TextView per ORDERS entry, and each tap calls setOrder with that
 * entry's index. setOrder stores the index, recolours the items through showOrder and tells the
 * listener. order starts at 0, so 综合 is coloured as selected before any tap.
 */
package com.renrara.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;

/**
 * The order bar above a goods list: 综合 (0), 最新 (1), 销量 (2), 价格 (3). Tapping another order
 * selects it and tells the listener.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(int order);
    }

    private static final String[] ORDERS = {"综合", "最新", "销量", "价格"};

    private int order;
    private OnOrderChangedListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < ORDERS.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(ORDERS[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOrder(index);
                }
            });
            // Width 0 with weight 1 splits the bar's width evenly among the four items.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showOrder();
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    public void setOrder(int newOrder) {
        // Choosing the current order again does nothing, and the listener is not called. A call
        // from code that picks a new order notifies the listener just as a tap does.
        if (newOrder != order) {
            order = newOrder;
            showOrder();
            if (listener != null) {
                listener.onOrderChanged(order);
            }
        }
    }

    private void showOrder() {
        // The selected index takes color_goods_detail_name_lab and the rest take color_big_title.
        // Every child is cast to TextView, so only the constructor's items may be children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == order ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }
}
