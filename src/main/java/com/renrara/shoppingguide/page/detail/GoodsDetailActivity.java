/*
 * On create, reads the IntentGoodsDetailBean from the intent and sends a signed goods/detail
 * request on the io scheduler, handling the answer on the main thread. A good answer fills the
 * views, records the goods in the footprint and reveals the open button. A bad status shows the
 * server's msg in the title view, and a failed request is only logged.
 */
package com.renrara.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.IntentGoodsDetailBean;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The goods detail page: loads the goods named in the extra intent_goods_detail and shows its
 * title, price, coupon and picture, with a button that opens its link; the goods is recorded for
 * the footprint.
 */
public class GoodsDetailActivity extends Activity {

    public static final String EXTRA_GOODS = "intent_goods_detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must hold an IntentGoodsDetailBean; without it data is null and getId() throws
        // before any request. Only the id is used here, not fromType.
        IntentGoodsDetailBean data = (IntentGoodsDetailBean) getIntent().getSerializableExtra(EXTRA_GOODS);
        // params yields r and id, both Base64-encoded, then sign adds timestamp and sign to that
        // same map before Retrofit sends it.
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsDetail(ParamSigner.sign(ParamSigner.params("goods/detail", "id", data.getId()), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both status 0 and non-null data are needed. A status 0 with null data falls
                    // to the else branch and shows msg.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        showGoods(response.getData());
                    } else {
                        ((TextView) findViewById(R.id.tv_goods_detail_title)).setText(response.getMsg());
                    }
                }, e -> LogUtil.error("GoodsDetailActivity-->" + e));
    }

    private void showGoods(final NormGoodsBean goods) {
        // Recording happens only after a good answer, so goods that fail to load never enter the
        // footprint. Opening one again moves it to the top.
        BrowseGoodsActivity.record(goods);
        ((TextView) findViewById(R.id.tv_goods_detail_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.tv_goods_detail_price)).setText(String.format(Locale.CHINA,
                "券后 ¥%.2f  原价 ¥%.2f", goods.getPrice(), goods.getOriginal_price()));
        ((TextView) findViewById(R.id.tv_goods_detail_coupon)).setText(String.format(Locale.CHINA,
                "优惠券 %.0f 元", goods.getCoupon_value()));
        PicLoadUtil.loadImage(this, goods.getPic(), (ImageView) findViewById(R.id.img_goods_detail_pic));
        View open = findViewById(R.id.btn_goods_detail_open);
        // The open button is made visible only here, once a goods with a link has loaded.
        open.setVisibility(View.VISIBLE);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed without checks and handed to whichever app the system
                // resolves for viewing it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goods.getLink())));
            }
        });
    }
}
