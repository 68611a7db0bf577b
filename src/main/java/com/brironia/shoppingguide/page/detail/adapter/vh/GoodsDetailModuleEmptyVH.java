/*
 * Holder for an empty detail-list row with no bind method: the constructor only binds
 * frame_empty_base and keeps the activity and its application context, so the row stays as its
 * layout inflated it.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

public class GoodsDetailModuleEmptyVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    public GoodsDetailModuleEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();

    }
}
