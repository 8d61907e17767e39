/*
 * Animates a TextView from 0 up to number over duration milliseconds, writing each frame's value
 * through NumberFormatUtil.
 */
package com.renrara.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.renrara.shoppingguide.util.format.NumberFormatUtil;

/**
 * Counts a number up from 0 in a TextView.
 */
public class NumAnimUtil {

    public static void startNumAnim(final TextView textView, float number, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedValue is a boxed Float from ofFloat; a negative number counts down
                // instead, and 1234 ends as 1,234.00.
                textView.setText(NumberFormatUtil.formatNumber((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
