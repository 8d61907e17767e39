/*
 * Stand-in for SwipeToLoadLayout (not served by any registry): a FrameLayout around its list
 * (id swipe_target). Pulling down on it (it takes a downward move from its list), or
 * setRefreshing(true), starts a refresh while refresh is enabled and calls the listener;
 * setRefreshing(false) ends it.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh && (!refreshEnabled || refreshing)) {
            return;
        }
        refreshing = refresh;
        if (refresh && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Like the library, takes a downward move over a list that can't scroll up as a pull. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE && event.getY() > downY
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 4f) {
            setRefreshing(true);
        }
        return true;
    }
}
