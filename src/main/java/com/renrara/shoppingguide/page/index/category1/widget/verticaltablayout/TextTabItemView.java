/*
 * Builds a tab as a centred TextView filling the VerticalTabItemView. Its colours follow a checked
 * flag that setChecked, isChecked and toggle all share.
 */
package com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;

/**
 * A vertical tab showing its label (and badge number, when there is one); the checked tab is
 * white with the label in the accent colour.
 */
public class TextTabItemView extends VerticalTabItemView {

    private final TextView label;
    private boolean checked;

    public TextTabItemView(Context context, TabModel.TabIcon icon, TabModel.TabBadge badge) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        // With no badge, or a badge of 0 or below, only the text shows; a title Shoes with badge 3
        // shows "Shoes 3".
        label.setText(badge != null && badge.number > 0 ? icon.text + " " + badge.number : icon.text);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The tab starts with the unchecked colours before any selection is made.
        setChecked(false);
    }

    public CharSequence getText() {
        return label.getText();
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored before recolouring, so isChecked matches what is drawn.
        this.checked = checked;
        setBackgroundColor(checked ? Color.WHITE : 0xFFF2F2F2);
        label.setTextColor(getResources().getColor(checked ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
