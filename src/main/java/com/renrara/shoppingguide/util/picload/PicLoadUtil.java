/*
 * Hands URLs to Glide for plain or rounded loading into an ImageView; both paths bind the request
 * to the application context.
 */
package com.renrara.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrara.shoppingguide.util.picload.glide.GlideRoundTransform;

/**
 * Loads pictures into image views with Glide (always through the application context).
 */
public class PicLoadUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // With the application context, Glide ties the request to the app's lifetime rather than
        // to the calling page's.
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    public static void loadRoundImage(Context context, int radius, int margin,
                                      GlideRoundTransform.CornerType cornerType, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url)
                .bitmapTransform(new GlideRoundTransform(context, radius, margin, cornerType)).into(imageView);
    }
}
