/*
 * Runs one rush-buy round's goods list. initListData must come first, since it creates the adapter
 * that requestGoodsList fills and updatePosition counts. A request asks the API for the round's
 * goods on an IO thread and handles the answer on the main thread. There it hides loading and
 * fills the adapter, or on a failure with nothing shown it reveals the error layout. Scroll
 * callbacks and each load call updatePosition, which keeps the float button's numbers and its
 * back-to-top face in step with the list.
 */
package com.brironia.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.network.ApiResponse;
import com.brironia.shoppingguide.page.index.ddq.IndexDdqListView;
import com.brironia.shoppingguide.page.index.ddq.adapter.DdqGoodsListAdapter;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexDdqListPresenter implements IIndexDdqListPresenter {
    private final IndexDdqListView view;
    private DdqGoodsListAdapter adapter;
    /**
     * True while the list is dragged or settling; updatePosition shows back-to-top only when this
     * is false.
     */
    private boolean scrolling;

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initListData() {
        adapter = new DdqGoodsListAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Set before updatePosition so the float button reflects the new state; coming to
                // rest can switch it to back-to-top.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGoodsList(REQUEST_FIRST);
            }
        });
    }

    @Override
    public void requestGoodsList(final int type) {
        if (type == REQUEST_FIRST) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Hidden on every request, refresh included, so a retry does not leave the error layout
        // over the list.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "ddq/goods");
        maps.put("round", view.getRoundBean().getRound());
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .getDdqGoods(RequestParamsUtil.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<NormGoodsBean>> response) {
                        // A null list means the page's views are gone by the time the answer
                        // arrives, so the answer is dropped.
                        if (view.getRecyclerGoodsList() == null) {
                            return;
                        }
                        // A null data list counts as empty: the empty view shows and the adapter
                        // is cleared.
                        List<NormGoodsBean> goods = response.getData() != null ? response.getData() : new ArrayList<NormGoodsBean>();
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getEmptyBaseView().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.setGoods(goods);
                        // Resets the float button for the new list, e.g. 12 goods shows 1/12.
                        updatePosition(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexDdqListPresenter-goods-error-->" + throwable.toString());
                        if (view.getRecyclerGoodsList() == null) {
                            return;
                        }
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLinearLoading().setVisibility(View.GONE);
                        // A failed refresh keeps the goods already shown; the error layout only
                        // appears when there is nothing to show.
                        if (adapter.getItemCount() == 0) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * The float button shows "current/total" while the list moves or is at its top, and the
     * back-to-top button once it rests further down; a list without goods hides it.
     */
    @Override
    public void updatePosition(int position) {
        View floatBtn = view.getRelativeFloatBtn();
        int total = adapter == null ? 0 : adapter.getItemCount();
        if (floatBtn == null) {
            return;
        }
        floatBtn.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        // Clamped to 1..total: position 9 of 20 shows 10, position 25 of 20 shows 20, and an empty
        // list or position -1 shows 1.
        int current = Math.max(1, Math.min(position + 1, total));
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(current));
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(total));
        // Back-to-top appears only once the list rests with its first item scrolled off; at the
        // top or while moving, the numbers show.
        boolean toTop = !scrolling && view.getLayoutManager().findFirstVisibleItemPosition() > 0;
        view.getLinearFloatBtnToTop().setVisibility(toTop ? View.VISIBLE : View.GONE);
        view.getLinearFloatBtnNum().setVisibility(toTop ? View.GONE : View.VISIBLE);
        floatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerGoodsList().scrollToPosition(0);
                view.getAppBarLayout().setExpanded(true, true);
                // Cleared so the updatePosition right after shows the numbers rather than
                // back-to-top.
                scrolling = false;
                updatePosition(0);
            }
        });
    }
}
