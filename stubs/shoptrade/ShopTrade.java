/*
 * Stand-in for the outside shop service's trade pages (the user's cart and orders), which cannot
 * be had here: it opens the shop's page as a web link.
 */
package shoptrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ShopTrade {

    public static final String SHOP_URL = "https://shop.example/";

    private ShopTrade() { }

    public static void showCart(Activity activity) {
        show(activity, "cart");
    }

    public static void showOrders(Activity activity) {
        show(activity, "orders");
    }

    private static void show(Activity activity, String page) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SHOP_URL + page)));
    }
}
