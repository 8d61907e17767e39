/*
 * Binds goods beans to rows inflated from item_goods. setData swaps in a whole new list and
 * redraws, getItemCount follows whatever list is current, and onBindViewHolder fills a row's texts
 * and picture and gives it a click handler. A tap goes to the listener from setOnItemClickListener
 * with the row's current position. With no listener, the tap builds a detail bean from the goods
 * id and this adapter's fromType and opens the detail page.
 */
package com.renrara.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.util.intent.IntentUtil;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of a goods list: picture, title, price, coupon and sales (and 已失效 for goods no
 * longer valid). Tapping a goods opens its detail, unless a click listener is set.
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<RecGoodsListAdapter.GoodsHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Activity activity;
    private final int fromType;
    /**
     * Starts empty, so getItemCount returns 0 before the first setData. setData keeps the caller's
     * list object itself, so newGoods must not be null, since getItemCount calls size on it.
     */
    private List<NormGoodsBean> goods = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecGoodsListAdapter(Activity activity, int fromType) {
        this.activity = activity;
        this.fromType = fromType;
    }

    public void setData(List<NormGoodsBean> newGoods) {
        goods = newGoods;
        notifyDataSetChanged();
    }

    /**
     * Reads the current list directly, so a position outside it throws IndexOutOfBoundsException.
     */
    public NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        final NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // The price is shown with two decimals, so a price of 9.9 shows as ¥9.90.
        holder.price.setText(String.format(Locale.CHINA, "¥%.2f", item.getPrice()));
        // The coupon is rounded to whole yuan and the suffix appears only when getInvalid() is 1,
        // so coupon 5.0, sales 120 and invalid 0 give "券 5 元 · 已售 120".
        holder.info.setText(String.format(Locale.CHINA, "券 %.0f 元 · 已售 %d%s", item.getCoupon_value(),
                item.getSales(), item.getInvalid() == 1 ? " · 已失效" : ""));
        PicLoadUtil.loadImage(activity, item.getPic(), holder.pic);
        // The handler is set again on every bind because rows are recycled. item is the goods
        // bound at this moment, while the listener path asks the holder for its position at tap
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is
                    // being updated, and the listener receives that value unchanged.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                } else {
                    IntentGoodsDetailBean data = new IntentGoodsDetailBean();
                    data.setId(item.getId());
                    data.setFromType(fromType);
                    IntentUtil.toGoodsDetail(activity, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView info;

        GoodsHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so binding a recycled row does not search
            // the view tree again.
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            info = (TextView) itemView.findViewById(R.id.tv_goods_info);
        }
    }
}
