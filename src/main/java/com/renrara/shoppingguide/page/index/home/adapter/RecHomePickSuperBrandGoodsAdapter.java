/*
 * Binds a list of super brand goods to item_super_brand_goods rows and reports taps through an
 * optional OnItemClickListener. The listener can look the goods back up with getItem. The list is
 * held by reference and replaced as a whole by refreshData.
 */
package com.renrara.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;
import java.util.Locale;

/**
 * The goods row of a super brand module: picture, title and price of each goods.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecHomePickSuperBrandGoodsAdapter.GoodsHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Activity activity;
    private List<HomePageModulesDataBean.NormGoodsBean> goods;
    private OnItemClickListener onItemClickListener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    /**
     * May be set before or after binding, since the click handler reads the field at click time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Pairs with the position that a click reports.
     */
    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void refreshData(List<HomePageModulesDataBean.NormGoodsBean> newGoods) {
        goods = newGoods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(activity).inflate(R.layout.item_super_brand_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        HomePageModulesDataBean.NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // Formats the price with two decimals in the China locale, so a price of 9.9 shows as
        // ¥9.90.
        holder.price.setText(String.format(Locale.CHINA, "¥%.2f", item.getPrice()));
        PicLoadUtil.loadImage(activity, item.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the row's position at tap time, not at bind time,
                    // so a row moved since binding still reports its current index.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        /**
         * The three views are looked up once per holder, so the item layout must contain all three
         * ids.
         */
        GoodsHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
