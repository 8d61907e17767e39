/*
 * setViewPager links the list to a pager. It sets a horizontal layout manager and an inline
 * adapter over the titles and states lists, scrolls to the pager's current item and registers a
 * page listener. No selection is stored here: each bind compares its position with
 * pager.getCurrentItem(), so a page change redraws every item.
 */
package com.renrara.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;

import java.util.List;

/**
 * A horizontal list used as a pager's indicator: one item per page with its title and state, the
 * current page's item selected; tapping an item selects its page, and paging selects its item.
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * titles sets the item count and states is read by the same position, so states must be at
     * least as long as titles. Both lists are read live at bind time. Each call adds another page
     * listener to the pager.
     */
    public void setViewPager(final ViewPager pager, final List<String> titles, final List<String> states) {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_indicator_round, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_indicator_title)).setText(titles.get(position));
                ((TextView) holder.itemView.findViewById(R.id.tv_indicator_state)).setText(states.get(position));
                // The selected item is drawn opaque and every other item at 0.6 alpha.
                boolean selected = position == pager.getCurrentItem();
                holder.itemView.setSelected(selected);
                holder.itemView.setAlpha(selected ? 1f : 0.6f);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the row's position at tap time rather than the position it was
                        // bound at.
                        pager.setCurrentItem(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
        scrollToPosition(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinding every item updates both the old and the new page's items, because
                // selection is only worked out inside onBindViewHolder.
                getAdapter().notifyDataSetChanged();
                scrollToPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
