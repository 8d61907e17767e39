/*
 * Builds an intent for a goods detail or for one of five jump types, then starts it from the given
 * context; callers outside an activity also get a new task.
 */
package com.renrara.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.renrara.shoppingguide.page.rank.SnapUpNewActivity;
import com.renrara.shoppingguide.page.search.SearchResultActivity;

/**
 * Opens the app's pages: a goods detail, or the target of a jump (jump_type 1 searches the
 * keyword jump_value, 2 opens the half-price page, 3 the rank page, 4 the detail of goods
 * jump_value, 5 the web link jump_value).
 */
public class IntentUtil {

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean data) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(GoodsDetailActivity.EXTRA_GOODS, data);
        activity.startActivity(intent);
    }

    /**
     * jumpValue is used only by types 1, 4 and 5 and title only by types 2 and 3; e.g. jump(ctx,
     * 4, "g1", null) opens the detail of goods g1 with fromType 4.
     */
    public static void jump(Context context, int jumpType, String jumpValue, String title) {
        Intent intent;
        switch (jumpType) {
            case 1:
                intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra(SearchResultActivity.EXTRA_KEYWORD, jumpValue);
                break;
            case 2:
                intent = new Intent(context, HalfFareNewActivity.class);
                intent.putExtra("intent_title", title);
                break;
            case 3:
                intent = new Intent(context, SnapUpNewActivity.class);
                intent.putExtra("intent_title", title);
                break;
            case 4:
                IntentGoodsDetailBean data = new IntentGoodsDetailBean();
                data.setId(jumpValue);
                // fromType records the jump type, so it is always 4 here.
                data.setFromType(jumpType);
                intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra(GoodsDetailActivity.EXTRA_GOODS, data);
                break;
            case 5:
                // The link goes to whichever app handles ACTION_VIEW for the parsed URI.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpValue));
                break;
            // Any other type returns before starting anything.
            default:
                return;
        }
        // Android throws when an activity is started from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK, so service or application contexts need the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
