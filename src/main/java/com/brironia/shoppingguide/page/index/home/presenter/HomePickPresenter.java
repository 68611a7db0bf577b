/*
 * Drives the home's picked goods feed. refresh builds the adapter and listeners on first use and
 * loads page 1. Scrolling calls loadPage, which updates the float button and asks for the next
 * page near the end of the loaded goods. Every load sends the tab's page id, the current sort, the
 * page, the page size and any pushed goods; its answer replaces the list for page 1 and appends to
 * it otherwise. Requests run on an IO thread with results on the main thread, and release() drops
 * the ones still pending.
 */
package com.brironia.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.index.home.HomePickView;
import com.brironia.shoppingguide.page.index.home.adapter.HomePickGoodsAdapter;
import com.brironia.shoppingguide.page.index.home.bean.HomeData;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_net.params.RequestParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The picked feed: its tab's goods pages from the API, the next page asked for near the end of the
 * list, the find/picked switch and the home's float button (current/total, back to top).
 */
public class HomePickPresenter {
    /** The pushed goods the next load puts first; empty for none. */
    public static String jumpUrl = "";
    /**
     * With 10 per page and a total of 25, the goods come as pages 1, 2 and 3 of 10, 10 and 5.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The float button shows once the last shown position reaches 6, i.e. the seventh goods.
     */
    private static final int FLOAT_BTN_FROM = 6;

    private final HomePickView view;
    private final String pageId;
    /**
     * Collects every load so release() can clear them and no late answer updates the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The adapter's own list, not a copy: page 1 replaces its contents and later pages append.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private HomePickGoodsAdapter adapter;
    private String sort = "picked";
    private int page;
    private int total;
    /**
     * True from the start of a load until its answer or error; while true, loadPage asks for no
     * further page.
     */
    private boolean loading;

    public HomePickPresenter(HomePickView view, String pageId) {
        this.view = view;
        this.pageId = pageId;
    }

    public void setJumpUrl(String url) {
        // The field is static, so every HomePickPresenter sends this value on its loads until it
        // is set again.
        jumpUrl = url;
        refresh();
    }

    /** Loads the first page again. */
    public void refresh() {
        if (adapter == null) {
            // Runs once, since the adapter stays set afterwards. initViews calls switchSort with
            // the current sort, which only paints the titles because the sort is unchanged.
            initViews();
        }
        loadGoods(1);
    }

    /**
     * The list shows goods up to lastPosition: updates the float button's current number and
     * asks for the next page when that is near the end of what is loaded.
     */
    public void loadPage(int lastPosition) {
        if (adapter == null || goodsList.isEmpty()) {
            return;
        }
        // Capped at total: last position 11 of 25 shows 12, and last position 30 of 25 shows 25.
        view.getFloatBtnNumCurrent().setText("" + Math.min(lastPosition + 1, total));
        view.getFloatBtn().setVisibility(lastPosition >= FLOAT_BTN_FROM && !view.isCategoryPanelOpen() ? View.VISIBLE : View.GONE);
        // With 10 loaded of 25 and last position 6, 6 >= 10 - 4 asks for page 2; at 25 of 25, no
        // more is asked.
        if (!loading && goodsList.size() < total && lastPosition >= goodsList.size() - 4) {
            // Set before the post so scroll callbacks that run before it cannot queue a second
            // load.
            loading = true;
            // posted: the list's data may not change inside its scroll callback
            view.getRecycler().post(() -> loadGoods(page + 1));
        }
    }

    public void release() {
        disposables.clear();
    }

    private void initViews() {
        adapter = new HomePickGoodsAdapter(goodsList, goods -> {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(goods.getId());
            bean.setGoodsName(goods.getTitle());
            GoodsDetailNavigator.openGoodsDetail(view.getHostActivity(), bean);
        });
        view.getRecycler().setAdapter(adapter);
        view.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = 0;
                // A staggered grid reports one last visible position per span; the largest is the
                // last goods shown.
                for (int position : view.getLayoutManager().findLastVisibleItemPositions(null)) {
                    last = Math.max(last, position);
                }
                loadPage(last);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                // While the list moves the numbers show; when it stops, back-to-top shows in their
                // place.
                view.getFloatBtnNumBase().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatBtnToTop().setVisibility(idle ? View.VISIBLE : View.GONE);
            }
        });
        view.getFloatBtnToTop().setOnClickListener(v -> {
            view.getRecycler().scrollToPosition(0);
            // Hidden at once; loadPage shows it again when scrolling passes the seventh goods.
            view.getFloatBtn().setVisibility(View.GONE);
        });
        view.getFindTitleLayout().setOnClickListener(v -> switchSort("find"));
        view.getPickedTitleLayout().setOnClickListener(v -> switchSort("picked"));
        switchSort(sort);
    }

    private void switchSort(String newSort) {
        boolean find = "find".equals(newSort);
        int selected = view.getHostActivity().getResources().getColor(R.color.color_accent);
        int normal = view.getHostActivity().getResources().getColor(R.color.color_text);
        view.getFindTitleText().setTextColor(find ? selected : normal);
        view.getFindTitleIndicator().setVisibility(find ? View.VISIBLE : View.INVISIBLE);
        view.getPickedTitleText().setTextColor(find ? normal : selected);
        view.getPickedTitleIndicator().setVisibility(find ? View.INVISIBLE : View.VISIBLE);
        // Tapping the chosen tab only repaints; a new sort goes back to the top and reloads page
        // 1.
        if (!newSort.equals(sort)) {
            sort = newSort;
            view.getRecycler().scrollToPosition(0);
            loadGoods(1);
        }
    }

    private void loadGoods(final int pageNo) {
        loading = true;
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "home/goods");
        maps.put("page_id", pageId);
        maps.put("sort", sort);
        maps.put("page", "" + pageNo);
        maps.put("page_size", "" + PAGE_SIZE);
        if (!TextUtils.isEmpty(jumpUrl)) {
            maps.put("jump", jumpUrl);
        }
        disposables.add(ApiFactory.getApi(ApiFactory.BASE_URL)
                .getHomePickGoods(RequestParamsUtil.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    view.getErrorLayout().setVisibility(View.GONE);
                    HomeData.GoodsPage data = response.getData();
                    if (pageNo == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(data.getList());
                    page = pageNo;
                    total = data.getTotal();
                    view.getFloatBtnNumTotal().setText("" + total);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    // A failed later page keeps the goods shown and clears loading, so the next
                    // scroll near the end tries again.
                    if (goodsList.isEmpty()) {
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                    LogUtil.error("HomePickPresenter--loadGoods--HTTP_ERROR-->" + throwable);
                }));
    }
}
