/*
 * Turns a vertical swipe into a page change of an ordinary ViewPager. dispatchTouchEvent records
 * where a touch starts; when the finger lifts, it decides from the distance moved whether to
 * switch pages. canScroll walks the view tree, so content that can still scroll keeps the gesture.
 */
package com.renrara.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The pager of the level-2 category pages, beside the vertical tabs: a swipe up shows the next
 * page and a swipe down the previous one, once the shown page can scroll no further that way.
 */
public class VerticalViewPager extends ViewPager {

    private float downX;
    private float downY;

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int direction = dy < 0 ? 1 : -1;
            // A negative dy means the finger moved up, giving direction 1 (the next page); a move
            // down gives -1. For example, down at y 500 and up at y 300 with x moved 40 gives dy
            // -200. If 200 passes the touch slop and beats 40, and nothing can scroll further
            // down, the pager moves on one page.
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()
                    && Math.abs(dy) > Math.abs(ev.getX() - downX) && !canScroll(this, direction)) {
                // Turning the up event into a cancel stops the child under the finger from
                // treating the swipe as a tap.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                setCurrentItem(getCurrentItem() + direction);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean canScroll(View view, int direction) {
        // Checks this view first, then recurses into each child whose isShown is true.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).isShown() && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
