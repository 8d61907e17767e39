/*
 * Binds each navigation entry's title and picture into an item view. The list is used exactly as
 * passed in, so its size is the number of icons, and an empty list shows none.
 */
package com.renrara.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.renrara.shoppingguide.util.intent.IntentUtil;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

/**
 * The 9.9 page's navigation icons; tapping one opens its target through IntentUtil.jump.
 */
public class RecNineNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final List<NineIndexBean.Navigation> list;

    public RecNineNavigationAdapter(Activity activity, List<NineIndexBean.Navigation> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. The views
        // are looked up on each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_nine_navigation, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is captured as final so that the click handler opens this position's entry.
        final NineIndexBean.Navigation item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_nine_navigation_title)).setText(item.getTitle());
        PicLoadUtil.loadImage(activity, item.getPic(), (ImageView) holder.itemView.findViewById(R.id.img_nine_navigation_pic));
        // The listener is set on every bind, which replaces the listener of a recycled view so
        // that a tap jumps to the entry now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.jump(activity, item.getJump_type(), item.getJump_value(), item.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
