/*
 * Holds a row for an empty module. The constructor fills the frame field from the row view and
 * keeps the activity and its application context; no data is bound.
 */
package com.brironia.shoppingguide.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

/**
 * 空布局
 */
public class ModuleEmptyVH extends RecyclerView.ViewHolder {

    // 上下文参数
    private Context context;
    private Activity activity;
    // 布局控件
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    public ModuleEmptyVH(View view, Activity activity) {
        super(view);
        // Must run before the frame field is used; it fills frame_empty_base, or fails if the row
        // view lacks that id.
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

}
