/*
 * Gives every item in a RecyclerView the same bottom gap, converted from dp once.
 */
package com.renrara.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.renrara.shoppingguide.util.common.DensityUtil;

/**
 * Spacing below each home module, space dp.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomeSpaceItemDecoration(Context context, int space) {
        // For space 10 at density 2 this is (int)(20 + 0.5) = 20 px.
        this.space = DensityUtil.dp2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.bottom = space;
    }
}
