package com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * Supplies the per-position tab data: icon, badge, height and badge count.
 */
public interface TabAdapter {

  /**
   * get total count
   */
  int getCount();

  /**
   * get tab icon
   */
  TabModel.TabIcon getTabIcon(int position);

  /**
   * get tab badge
   */
  TabModel.TabBadge getTabBadge(int position);

  /**
   * get tab Height
   */
  int getTabHeight(int position);

  /**
   * 获取商品的个数
   */
  int getTabBadgeCount(int mPosition);
}
