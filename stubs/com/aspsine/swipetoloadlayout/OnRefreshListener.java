/*
 * Stand-in for SwipeToLoadLayout's OnRefreshListener, the plain-named form of b_2.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener extends b_2 {
    void onRefresh();

    @Override
    default void f_() {
        onRefresh();
    }
}
