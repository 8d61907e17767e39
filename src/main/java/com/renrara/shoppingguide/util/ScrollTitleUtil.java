package com.renrara.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.renrara.shoppingguide.util.common.DensityUtil;

/**
 * Fades a title bar in as a page scrolls down over its first 100dp, and out as it returns.
 */
public class ScrollTitleUtil {

    public static void updateTitle(Context context, int y, int oldY, View titleView) {
        titleView.setAlpha(Math.max(0f, Math.min(1f, y / (float) DensityUtil.dp2px(100))));
    }
}
