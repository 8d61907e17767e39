package com.renrara.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.renrara.shoppingguide.util.common.DensityUtil;

/**
 * Spacing between goods items, space dp: 10005 is a two-column grid (half the space at each
 * side, the whole space below), 10021 a horizontal row (space at the right), the other types one
 * column (space below).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        this.space = DensityUtil.dp2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (type == 10005) {
            outRect.left = space / 2;
            outRect.right = space / 2;
            outRect.bottom = space;
        } else if (type == 10021) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
