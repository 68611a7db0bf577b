/*
 * Shows a module of hot goods as a titled horizontal list inside a row of an outer RecyclerView.
 * bind stores the module data and turns off nested scrolling for the inner list. It then paints
 * the title with a gradient once layout gives the title its width, and fills the inner list. The
 * inner adapter, spacing decoration and touch listener stay on the holder and are reused when the
 * row is bound again, so a later bind only refreshes the goods. Tapping an item passes its id and
 * title to GoodsDetailNavigator.openGoodsDetail.
 */
package com.brironia.shoppingguide.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.brironia.shoppingguide.page.list.adapter.RecAPISubListHotNewAdapter;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.brironia.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 热销榜单
 */
public final class ModuleSubHotVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    // 上下文参数
    private Context context;
    private Activity activity;
    /**
     * Set by bind; bindTitle and bindGoodsList read it and goodsList, so they must not run before
     * bind.
     */
    private NineNewListDataBean dataBean;
    private List<NormGoodsBean> goodsList;
    // 商品适配器
    private RecAPISubListHotNewAdapter adapter;
    // 布局管理器
    private LinearLayoutManager layoutManager;
    private SpaceItemDecoration spaceDecoration;

    // 标题
    private String title;
    // 布局控件
    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;
    // 热销列表
    @Bind(R.id.item_recycler_nine_new_module_recycler)
    RecyclerView mRecyclerViewHot;

    public ModuleSubHotVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // There is one decoration per holder; bindGoodsList removes and re-adds this same
        // instance, so rebinding never stacks the spacing.
        spaceDecoration = new SpaceItemDecoration(context, SpaceItemDecoration.TYPE_HORIZONTAL, 7);
    }

    /**
     * 设置标题
     */
    private void bindTitle() {
        title = dataBean.getTitle();
        tv_recycler_module_title.setText(title);
        // The gradient needs the measured width, which is only known after layout, so the shader
        // is applied in a listener that removes itself on its first call.
        tv_recycler_module_title.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv_recycler_module_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int tvWidth = tv_recycler_module_title.getWidth();
                        LogUtil.log("RecNineNewNavigationAdapter---tvTitle-width-->" + tvWidth);
                        if (!TextUtils.isEmpty("#873CFE")) {
                            int mStartColor = Color.parseColor("#873CFE");
                            if (!TextUtils.isEmpty("#FD295E")) {
                                int mEndColor = Color.parseColor("#FD295E");
                                // The gradient spans x=0 to the view's width; for a 240-px title
                                // the colours blend across those 240 px, and REPEAT starts them
                                // again past that point.
                                LinearGradient mLinearGradient = new LinearGradient(0, 0, tvWidth, 0, mStartColor, mEndColor, Shader.TileMode.REPEAT);
                                tv_recycler_module_title.getPaint().setShader(mLinearGradient);
                                tv_recycler_module_title.setText(title);
                            } else {
                                tv_recycler_module_title.setTextColor(mStartColor);
                            }
                        }
                    }
                });
    }

    /**
     * 热销列表
     */
    private void bindGoodsList() {
        // goodsList must not be null. When it is empty the adapter is emptied, so a recycled holder
        // shows no goods of a previous module.
        if (goodsList.size() > 0) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setLayoutManager(layoutManager);
            // Removing first keeps exactly one copy of the decoration when the same holder is
            // bound again.
            mRecyclerViewHot.removeItemDecoration(spaceDecoration);
            mRecyclerViewHot.addItemDecoration(spaceDecoration);
            // A recycled holder keeps its adapter and only swaps the goods, so the item-click
            // listener and the touch listener are not added twice.
            if (adapter != null) {
                adapter.refreshData(goodsList);
            } else {
                adapter = new RecAPISubListHotNewAdapter(activity, goodsList);
                adapter.setOnItemClickListener(new RecAPISubListHotNewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                        goodsDetailBean.setId(adapter.getItem(position).getId());
                        // Sets the source type that is sent to the detail page along with the
                        // goods id and name.
                        goodsDetailBean.setFromType(20011);
                        goodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                        GoodsDetailNavigator.openGoodsDetail(activity, goodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(adapter);
                // Called only when the adapter is first created, so each inner list gets one such
                // listener.
                disableTouchIntercept();
            }
        } else if (adapter != null) {
            adapter.refreshData(goodsList);
        }
    }

    /**
     * 添加不拦截事件的触摸监听
     */
    public void disableTouchIntercept() {
        // Returns false from the intercept callback, so this listener never takes over a touch
        // stream; item clicks and horizontal scrolling reach the inner list as usual.
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }

        });
    }

    /**
     * 绑定数据
     *
     * @param dataBean
     */
    public void bind(NineNewListDataBean dataBean) {
        this.dataBean = dataBean;
        this.goodsList = dataBean.getList();
        // Keeps the inner list out of nested scrolling with the scrolling parents around it.
        mRecyclerViewHot.setNestedScrollingEnabled(false);
        // The title comes first and then the goods; both read the fields set just above.
        bindTitle();
        bindGoodsList();
    }

    @Override
    public void onClick(View v) {

    }
}
