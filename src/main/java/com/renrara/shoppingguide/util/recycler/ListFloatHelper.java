package com.renrara.shoppingguide.util.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float buttons of a goods list: while the list is scrolled away from its top they show the
 * position of the last visible goods out of the total; back-to-top scrolls to the first goods.
 */
public class ListFloatHelper {

    private final RecyclerView recyclerView;
    private final RelativeLayout floatLayout;
    private final LinearLayout toTopLayout;
    private final View.OnClickListener toTop;
    private final TextView currentView;
    private final TextView totalView;
    private int total;

    public ListFloatHelper(final RecyclerView recyclerView, RelativeLayout floatLayout, LinearLayout toTopLayout,
                           TextView currentView, TextView totalView) {
        this.recyclerView = recyclerView;
        this.floatLayout = floatLayout;
        this.toTopLayout = toTopLayout;
        this.currentView = currentView;
        this.totalView = totalView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
            }
        });
        toTop = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                updatePosition(1);
            }
        };
        toTopLayout.setOnClickListener(toTop);
    }

    public void setTotal(int total) {
        this.total = total;
        if (recyclerView.isShown()) {
            totalView.setText(String.valueOf(total));
        }
    }

    /**
     * Shows position (1-based) of the total, and the float only while the first goods is out
     * of sight. The float buttons may be shared by several lists: the shown one owns them.
     */
    public void updatePosition(int position) {
        if (!recyclerView.isShown()) {
            return;
        }
        toTopLayout.setOnClickListener(toTop);
        currentView.setText(String.valueOf(position));
        totalView.setText(String.valueOf(total));
        boolean awayFromTop = recyclerView.getLayoutManager() != null
                && recyclerView.getLayoutManager().findFirstVisibleItemPosition() > 0;
        floatLayout.setVisibility(awayFromTop ? View.VISIBLE : View.GONE);
    }
}
