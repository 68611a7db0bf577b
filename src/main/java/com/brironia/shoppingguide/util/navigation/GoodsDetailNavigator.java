/*
 * Opens the goods detail screen with the goods packed in one extra.
 */
package com.brironia.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.page.detail.GoodsDetailActivity;

public final class GoodsDetailNavigator {
    /**
     * Public so the receiving side can read the extra under the same key.
     */
    public static final String EXTRA_GOODS = "intent_goods";

    private GoodsDetailNavigator() {
    }

    public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean goods) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS, goods);
        activity.startActivity(intent);
    }
}
