/*
 * Adds a per-row check box to the goods list adapter. The box is shown only in edit mode and is
 * ticked by looking up the row's goods id in a set shared with the presenter. The adapter never
 * changes that set, so whoever changes it must notify the adapter.
 */
package com.renrara.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;

import java.util.Set;

/**
 * The favourites list: goods rows that in edit mode carry a mark ticked for the selected goods.
 */
public class RecFavoriteGoodsAdapter extends RecGoodsListAdapter {

    /**
     * This is the caller's own Set instance, so rows follow its changes on their next bind.
     */
    private final Set<String> selectedIds;
    private boolean editMode;

    public RecFavoriteGoodsAdapter(Activity activity, int fromType, Set<String> selectedIds) {
        super(activity, fromType);
        this.selectedIds = selectedIds;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so each shows or hides its mark at once.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CheckBox mark = (CheckBox) holder.itemView.findViewById(R.id.checkbox_goods_select);
        mark.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The tick is set on every bind, even when the box is hidden, so a recycled row never
        // keeps another goods' tick.
        mark.setChecked(selectedIds.contains(getItem(position).getId()));
    }
}
