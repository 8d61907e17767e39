/*
 * Lays tabs one under another in a LinearLayout inside a ScrollView, so a long list scrolls.
 * setTabAdapter rebuilds every tab and checks the first one without telling listeners. A tap goes
 * through selectTab, which rechecks all tabs and then calls the listeners. The selected index is
 * the shared state; it is -1 while there are no tabs.
 */
package com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrolling column of tabs made from a TabAdapter. Tapping a tab selects it and
 * tells the listeners; one tab is selected at a time.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItemView tab, int position);

        void onTabReselected(VerticalTabItemView tab, int position);
    }

    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only while setTabAdapter builds the tabs, so setTabHeight must be called first to take
     * effect.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        // Reset so that an empty adapter leaves no tab index marked as selected.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextTabItemView tab = new TextTabItemView(getContext(), adapter.getTabIcon(i), adapter.getTabBadge(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position, true);
                }
            });
            // The adapter's height is used only when it is positive; 0, as CategoryLevel1Adapter
            // returns, falls back to tabHeight.
            int height = adapter.getTabHeight(i) > 0 ? adapter.getTabHeight(i) : tabHeight;
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        if (adapter.getCount() > 0) {
            // Checks the first tab without notifying, so building the tabs sends listeners no
            // selection.
            setTabSelected(0);
        }
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public VerticalTabItemView getTabAt(int position) {
        return (VerticalTabItemView) tabs.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabSelected(int position) {
        selectTab(position, false);
    }

    private void selectTab(int position, boolean notify) {
        VerticalTabItemView tab = getTabAt(position);
        // getChildAt returns null for an index outside the tabs, so an out-of-range position does
        // nothing.
        if (tab == null) {
            return;
        }
        // Computed before selected is updated; tapping the tab that is already selected reports
        // onTabReselected instead of onTabSelected.
        boolean reselected = position == selected;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        selected = position;
        if (notify) {
            // Iterates over a copy, so a listener can add listeners during its own callback.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                if (reselected) {
                    listener.onTabReselected(tab, position);
                } else {
                    listener.onTabSelected(tab, position);
                }
            }
        }
    }
}
