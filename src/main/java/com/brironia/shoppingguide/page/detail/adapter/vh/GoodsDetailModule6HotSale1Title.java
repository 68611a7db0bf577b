/*
 * Holder for the hot-sale title row: the constructor binds views and stores the activity and its
 * application context, and bindTitle sets nothing, so the row shows its layout as inflated.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class GoodsDetailModule6HotSale1Title extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    public GoodsDetailModule6HotSale1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public void bindTitle(){
    }

}
