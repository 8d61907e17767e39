/*
 * Stand-in for SwipeToLoadLayout's refresh listener under its obfuscated name: f_() is onRefresh.
 */
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
