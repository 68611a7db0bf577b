/*
 * Row holder that shows hot-sale goods as a two-column grid nested inside the detail list, and
 * opens a goods detail page when an item is tapped. The constructor sets up the grid layout and
 * spacing once. setGoods passes a HotSaleGoods to loadGoods, which creates the grid adapter on the
 * first non-empty list and only refreshes its data afterwards. The click handler and touch
 * listener are attached only when the adapter is created, so repeated binds do not stack them.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.page.detail.model.HotSaleGoods;
import com.brironia.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    private GridLayoutManager layoutManager;

    @Bind(R.id.linear_hot_sale_base)
    LinearLayout linear_hot_sale_base;
    @Bind(R.id.recycler_goods_detail_hot_sale)
    BetterRecyclerView hotRecyclerView;

    // 分隔线
    private SpaceItemDecoration itemDecoration;
    private RecNormalGoodsListGirdAdapter adapter;

    public GoodsDetailModule6HotSale2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();

        // Vertical scrolling is turned off so the inner grid does not scroll on its own and its
        // rows move with the outer list.
        layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecyclerView.setLayoutManager(layoutManager);

        // 列表添加分割线
        itemDecoration = new SpaceItemDecoration(context, SpaceItemDecoration.TYPE_GRID, 7);
        hotRecyclerView.removeItemDecoration(itemDecoration);
        hotRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * A null or empty list returns without touching the adapter, so the grid keeps whatever items
     * it showed before.
     */
    private void loadGoods(HotSaleGoods sameGoods) {
        List tempList = sameGoods.getGoodsList();
        if (tempList != null) {
            LogUtil.log("GoodsDetailModule6HotSale2--->" + tempList.size());
            if (tempList.size() > 0) {
                if (adapter != null) {
                    adapter.updateData(tempList);
                } else {
                    adapter = new RecNormalGoodsListGirdAdapter(activity, tempList);
                    adapter.setOnItemClickListener(new RecNormalGoodsListGirdAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                            intentGoodsDetailBean.setFromType(20011);
                            intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                            GoodsDetailNavigator.openGoodsDetail(activity,intentGoodsDetailBean);
                        }
                    });
                    hotRecyclerView.setAdapter(adapter);
                    disableTouchIntercept();
                }
            }
        }
    }

    public void disableTouchIntercept() {
        hotRecyclerView.addOnItemTouchListener(
            new RecyclerView.OnItemTouchListener() {
                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

                }
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return false;
                }
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }
            }
        );
    }

    /**
     * Public entry for binding; all of the work is done in loadGoods.
     */
    public void setGoods(HotSaleGoods sameGoods) {
        loadGoods(sameGoods);
    }
}
