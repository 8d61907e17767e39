/*
 * Pages a list of CategoryLevel2Base, creating a CategoryLevel2Fragment for a position whenever
 * the pager asks for one.
 */
package com.renrara.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.renrara.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.renrara.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One level-2 page per level-1 category.
 */
public class CategoryLevel2FgAdapter extends FragmentPagerAdapter {

    private List<CategoryLevel2Base> pages;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> pages) {
        super(fm);
        this.pages = pages;
    }

    /**
     * Swaps in a new list by reference and asks the pager to recount its pages.
     */
    public void setData(List<CategoryLevel2Base> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment; FragmentPagerAdapter calls this only when it holds no
        // fragment for that position yet.
        return CategoryLevel2Fragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
