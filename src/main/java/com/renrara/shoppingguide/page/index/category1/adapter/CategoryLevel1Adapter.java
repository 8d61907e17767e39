/*
 * Adapts a list of CategoryLevel1 to the TabAdapter interface that VerticalTabLayout reads when it
 * builds its tabs.
 */
package com.renrara.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.renrara.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout.TabAdapter;
import com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout.TabModel;

import java.util.List;

/**
 * The level-1 categories as vertical tabs: one tab per category, labelled with its title.
 */
public class CategoryLevel1Adapter implements TabAdapter {

    private final List<CategoryLevel1> categories;

    /**
     * The list is kept by reference; VerticalTabLayout reads it only inside setTabAdapter, so
     * later changes show only when the adapter is set again.
     */
    public CategoryLevel1Adapter(Context context, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public TabModel.TabIcon getTabIcon(int position) {
        return new TabModel.TabIcon(categories.get(position).getTitle());
    }

    @Override
    public TabModel.TabBadge getTabBadge(int position) {
        return new TabModel.TabBadge(getTabBadgeCount(position));
    }

    @Override
    public int getTabHeight(int position) {
        // Zero makes VerticalTabLayout fall back to its own tab height, the one given through
        // setTabHeight.
        return 0;
    }

    @Override
    public int getTabBadgeCount(int mPosition) {
        // A count of zero means TextTabItemView shows each label without a number.
        return 0;
    }
}
