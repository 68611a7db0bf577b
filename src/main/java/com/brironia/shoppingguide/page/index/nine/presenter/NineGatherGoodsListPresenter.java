/*
 * Loads the goods of one gather into a vertical list, one page at a time. The gather is chosen by
 * the "intent_tag" extra of the host activity's intent. initData must run before loadData, because
 * it sets the activity, adapter and layout manager that loadData and the scroll listener use. Each
 * scroll event calls updateFloatBtn and may ask for the next page. Each response overwrites page
 * and total, which decide whether a later request is made. The loading flag is shared by the
 * listener and the response callbacks, so scrolling starts only one page request at a time.
 */
package com.brironia.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.index.nine.NineGatherGoodsListView;
import com.brironia.shoppingguide.page.index.nine.adapter.RecNineNewModuleAdapter;
import com.brironia.shoppingguide.page.index.nine.bean.NineGoodsPageBean;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The gather's goods page by page: the next page loads when the list nears its end; the float
 * button shows "current/total" while scrolling and takes the list back to the top when still.
 */
public class NineGatherGoodsListPresenter implements NineGatherPresenter {
    /**
     * Sent as page_size with every request.
     */
    private static final int PAGE_SIZE = 10;

    private final NineGatherGoodsListView view;
    private Activity activity;
    private RecNineNewModuleAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Hold the last page number and goods total the server reported. Both stay 0 until the first
     * success, so before then no next page is requested and the counter shows 0.
     */
    private int page;
    private int total;
    /**
     * True from the start of a request until its success or error callback, so the scroll listener
     * cannot start a second next-page request in the meantime.
     */
    private boolean loading;

    public NineGatherGoodsListPresenter(NineGatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        activity = view.getHostActivity();
        adapter = new RecNineNewModuleAdapter(activity);
        layoutManager = new LinearLayoutManager(activity);
        final RecyclerView recycler = view.getRecyclerGoodsList();
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new SpaceItemDecoration(activity, SpaceItemDecoration.TYPE_VERTICAL, 1));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                updateFloatBtn(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFloatBtn(recyclerView.getScrollState());
                // Counts one item fewer than the adapter holds. With total 50 and 21 adapter
                // items, goodsCount is 20, and the next page loads once the last visible position
                // reaches 17.
                int goodsCount = adapter.getItemCount() - 1;
                if (!loading && goodsCount < total && layoutManager.findLastVisibleItemPosition() >= goodsCount - 3) {
                    loadData(70003);
                }
            }
        });
        view.getRelativeFloatBtn().setOnClickListener(v -> {
            // Jumps to the top without animation and hides the button at once.
            recycler.scrollToPosition(0);
            view.getRelativeFloatBtn().setVisibility(View.GONE);
        });
        view.getBtnErrorReload().setOnClickListener(v -> loadData(70002));
    }

    @Override
    public void loadData(final int type) {
        // Only the error-reload button passes 70002; the loading view replaces the error view
        // before the request starts.
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
            view.getLinearErrorReload().setVisibility(View.GONE);
        }
        // 70003 asks for the page after the last one received, and every other type starts again
        // at page 1. For example, after page 3 has arrived, a next-page call sends page 4.
        final int nextPage = type == 70003 ? page + 1 : 1;
        loading = true;
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "nine/gather");
        maps.put("tag", activity.getIntent().getStringExtra("intent_tag"));
        maps.put("page", "" + nextPage);
        maps.put("page_size", "" + PAGE_SIZE);
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .getNineGatherGoods(RequestParamsUtil.buildParams(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    NineGoodsPageBean data = response.getData();
                    // Both values come from the response, not from nextPage, so the next request
                    // follows what the server returned.
                    page = data.getPage();
                    total = data.getTotal();
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getLinearErrorReload().setVisibility(View.GONE);
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.getTvFloatBtnNumTotal().setText("" + total);
                    // Page 1 replaces the list, so a reload or refresh starts clean; later pages
                    // are appended.
                    if (nextPage == 1) {
                        adapter.setGoods(data.getList());
                    } else {
                        adapter.addGoods(data.getList());
                    }
                    // The adapter is attached only after the first successful load.
                    if (view.getRecyclerGoodsList().getAdapter() == null) {
                        view.getRecyclerGoodsList().setAdapter(adapter);
                    }
                }, throwable -> {
                    LogUtil.error("NineGatherGoodsListPresenter--" + type + "-->" + throwable);
                    loading = false;
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // A failed next page leaves the list as it is; the next scroll asks again.
                    if (type != 70003) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void updateFloatBtn(int scrollState) {
        boolean scrolled = layoutManager.findFirstVisibleItemPosition() > 0;
        view.getRelativeFloatBtn().setVisibility(scrolled ? View.VISIBLE : View.GONE);
        // Shows how many goods have been seen so far, capped by total. With last visible position
        // 9 and total 50 it shows 10; before the first load total is 0, so it shows 0.
        int current = Math.min(layoutManager.findLastVisibleItemPosition() + 1, total);
        view.getTvFloatBtnNumCurrent().setText("" + current);
        // While the list moves the button shows the count; once idle it shows the to-top view
        // instead.
        boolean moving = scrollState != RecyclerView.SCROLL_STATE_IDLE;
        view.getLinearFloatBtnNum().setVisibility(moving ? View.VISIBLE : View.GONE);
        view.getLinearFloatBtnToTop().setVisibility(moving ? View.GONE : View.VISIBLE);
    }
}
