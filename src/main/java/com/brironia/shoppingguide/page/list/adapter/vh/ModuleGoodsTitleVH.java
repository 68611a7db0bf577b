/*
 * Shows a module title in a row, with a horizontal colour gradient across its text. bindTitle sets
 * the text at once and then waits for the next layout pass, because the gradient must span the
 * text view's measured width, which is only known after layout. A one-shot layout listener builds
 * a shader from two fixed colours and redraws the text with it.
 */
package com.brironia.shoppingguide.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.brironia.shoppingguide.util.log.LogUtil;

/**
 * 标题
 */
public class ModuleGoodsTitleVH extends RecyclerView.ViewHolder {

    // 上下文参数
    private Context context;
    private Activity activity;
    // 布局控件
    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;

    public ModuleGoodsTitleVH(View view, Activity activity) {
        super(view);
        // Fills the @Bind fields; this must happen before bindTitle, which uses the title view.
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * 设置标题
     *
     * @param dataBean
     */
    public void bindTitle(NineNewListDataBean dataBean) {
        String title = dataBean.getTitle();
        tv_recycler_module_title.setText(title);
        // Each call adds a new listener, and each listener removes itself on its first layout, so
        // a rebind repaints once more with the width at that time.
        tv_recycler_module_title.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so that later layout passes do not build the shader again.
                        tv_recycler_module_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int tvWidth = tv_recycler_module_title.getWidth();
                        LogUtil.log("RecNineNewNavigationAdapter---tvTitle-width-->" + tvWidth);
                        if (!TextUtils.isEmpty("#873CFE")) {
                            int mStartColor = Color.parseColor("#873CFE");
                            if (!TextUtils.isEmpty("#FD295E")) {
                                int mEndColor = Color.parseColor("#FD295E");
                                // The gradient runs from x=0 to the view's width, for example 0 to
                                // 300 px for a 300-px-wide view; REPEAT starts the colours again
                                // past that width.
                                LinearGradient mLinearGradient = new LinearGradient(0, 0, tvWidth, 0, mStartColor, mEndColor, Shader.TileMode.REPEAT);
                                tv_recycler_module_title.getPaint().setShader(mLinearGradient);
                                // Setting the text again makes the view redraw with the new
                                // shader.
                                tv_recycler_module_title.setText(title);
                            } else {
                                tv_recycler_module_title.setTextColor(mStartColor);
                            }
                        }
                    }
                });
    }

}
