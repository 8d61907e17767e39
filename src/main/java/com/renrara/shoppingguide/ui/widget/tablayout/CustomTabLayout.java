/*
 * setViewPager rebuilds the strip with one padded TextView per title, and tapping a tab sets the
 * pager's current item. It also registers a page listener that calls select, and select restyles
 * every tab and smooth-scrolls the chosen one. Text sizes and scrollOffset are read when select
 * runs, so set them before setViewPager if the first selection should use them.
 */
package com.renrara.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.util.common.DensityUtil;

import java.util.List;

/**
 * A scrolling strip of text tabs bound to a ViewPager: tapping a tab shows its page, and paging
 * selects its tab (larger text in the accent colour) and scrolls it into view, scrollOffset
 * pixels from the left.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * This strip is the scroll view's only child. Its wrap-content width lets it grow wider than
     * the view, which is what makes the tabs scroll.
     */
    private final LinearLayout tabs;
    /**
     * Both sizes are in sp and start at 14, so selected and unselected tabs are the same size
     * until setTextSizes gives them different values.
     */
    private float textSize = 14f;
    private float selectedTextSize = 14f;
    private int scrollOffset;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager, List<String> titles) {
        viewPager = pager;
        // Clears tabs left by an earlier call, so the strip holds exactly one tab per title.
        tabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // Each tab gets 10 dp of padding on the left and right, converted to pixels for the
            // current screen.
            int padding = DensityUtil.dp2px(10);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the viewPager field at tap time, so a tap drives the pager given to
                    // the latest setViewPager.
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Styles the starting tab right away, because onPageSelected fires only on a later page
        // change.
        select(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) tabs.getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(selected ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
        // getChildAt gives null for a position outside the strip, such as -1, and then no scroll
        // happens. Math.max keeps the target at 0 or more: a tab whose left edge is 300 px with
        // scrollOffset 100 scrolls to 100, and one at 50 scrolls to 0. Before layout, getLeft is
        // 0, so the target is 0.
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
    }
}
