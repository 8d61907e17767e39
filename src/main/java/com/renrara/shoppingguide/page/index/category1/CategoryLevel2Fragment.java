/*
 * Shows one CategoryLevel2Base as a three-column grid built entirely in code. newInstance stores
 * the page in the fragment's arguments, and onCreateView reads it back and builds a RecyclerView
 * with a GridLayoutManager. Each item's item_type drives both its span and its layout, and items
 * appear in list order. A tap hands the item's jump pair and title to IntentUtil.jump.
 */
package com.renrara.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.renrara.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.renrara.shoppingguide.util.intent.IntentUtil;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

/**
 * The page of one level-1 category: its header (the name) and banner (the picture) across the
 * page, then its sub classes three to a row, each with name and icon. Tapping one opens its jump
 * target.
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * The page goes into the arguments rather than a field, so it is still there when the system
     * recreates the fragment; the key must match the one read in onCreateView.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base page) {
        Bundle args = new Bundle();
        args.putSerializable("category_level2", page);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<CategoryLevel2> items = ((CategoryLevel2Base) getArguments().getSerializable("category_level2"))
                .getCategoryLevel2();
        RecyclerView recycler = new RecyclerView(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Type 1 items take one of the three spans, so they sit three to a row; every other type
        // takes all three spans and fills a row alone. For example, a header, a banner and four
        // sub classes lay out as four rows: header, banner, three subs, then one sub.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @Override
            public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Picks the layout from the type getItemViewType returned: 1 gives the sub layout,
                // 2 the banner layout, and any other value the header layout.
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                        viewType == 1 ? R.layout.item_category_level2_sub
                                : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_header,
                        parent, false));
            }

            @Override
            public void onBindViewHolder(ItemHolder holder, int position) {
                final CategoryLevel2 item = items.get(position);
                // A layout may lack the name or icon view, in which case ItemHolder holds null and
                // that part is skipped.
                if (holder.name != null) {
                    holder.name.setText(item.getTitle());
                }
                if (holder.icon != null) {
                    holder.icon.setContentDescription(item.getTitle());
                    PicLoadUtil.loadImage(getContext(), item.getPic(), holder.icon);
                }
                // The listener is set again on every bind, so a recycled holder opens the item it
                // now shows, not the one it held before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.jump(getActivity(), item.getJump_type(), item.getJump_value(), item.getTitle());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                return items.get(position).getItem_type();
            }
        });
        return recycler;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView icon;

        ItemHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_category_level2_name);
            icon = (ImageView) itemView.findViewById(R.id.img_category_level2_icon);
        }
    }
}
