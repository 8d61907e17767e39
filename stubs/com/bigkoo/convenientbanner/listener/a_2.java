/*
 * Stand-in for ConvenientBanner's banner item click listener under its obfuscated name:
 * a(int) is onItemClick(position).
 */
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
