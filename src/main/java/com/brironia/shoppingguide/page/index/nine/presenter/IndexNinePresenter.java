/*
 * Every load sends two requests, for the navigation entries and for the tabs; either failure shows
 * the error layout with a reload button. The first tab response creates the pager adapter, and
 * later ones only swap its tabs. A tag passed to jumpPage before tabs exist waits in pendingTag
 * until setTabs applies it. release drops all pending callbacks.
 */
package com.brironia.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.network.ApiResponse;
import com.brironia.shoppingguide.page.index.nine.IndexNineView;
import com.brironia.shoppingguide.page.index.nine.adapter.NineTabPagerAdapter;
import com.brironia.shoppingguide.page.index.nine.adapter.RecNineNewNavigationAdapter;
import com.brironia.shoppingguide.page.index.nine.bean.NineEntryBean;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the 9.9 page: its navigation entries and its tabs, a list page per tab.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until the first tab response; jumpPage treats null as "tabs not loaded yet".
     */
    private NineTabPagerAdapter pagerAdapter;
    // The tab a push asked for, kept until the tabs are there.
    private String pendingTag;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 70002 first load (with the loading layout), 70001 refresh.
     */
    public void loadData(int type) {
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Hides an error left by an earlier failure before the new attempt.
        view.getLinearErrorReload().setVisibility(View.GONE);
        request("nine/navigation", response -> {
            // A four-column grid, with a new adapter on every load.
            view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
            view.getNavigationRecycler().setAdapter(new RecNineNewNavigationAdapter(view.getHostActivity(), response.getData()));
        });
        request("nine/tabs", response -> {
            // Only the tab response hides the loading layout and ends the refresh; the navigation
            // response alone leaves them as they are.
            view.getLinearLoading().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            setTabs(response.getData());
        });
    }

    public void refreshData() {
        loadData(70001);
    }

    /**
     * Selects the tab whose tag is the pushed value, now or once the tabs are loaded.
     */
    public void jumpPage(String tag) {
        // Stored before the null check, so a call made before the tabs load waits here until
        // setTabs.
        pendingTag = tag;
        if (pagerAdapter == null) {
            return;
        }
        List<NineEntryBean> tabs = pagerAdapter.getTabs();
        // There is no break, so if several tabs share the tag, the last one is selected.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTag().equals(tag)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
        // Cleared once tabs exist, even when no tab matched, so an unknown tag is dropped instead
        // of retried on the next load.
        pendingTag = null;
    }

    private void setTabs(List<NineEntryBean> tabs) {
        if (pagerAdapter == null) {
            // The first load binds the adapter and the tab strip; later loads reuse the adapter
            // and only swap its tabs.
            pagerAdapter = new NineTabPagerAdapter(view.getSupportFragmentMgr(), tabs);
            view.getViewPager().setAdapter(pagerAdapter);
            view.getTabLayout().setViewPager(view.getViewPager());
        } else {
            pagerAdapter.setTabs(tabs);
            view.getTabLayout().notifyDataSetChanged();
        }
        // A tag that arrived before the tabs is applied now that the pager has them.
        if (pendingTag != null) {
            jumpPage(pendingTag);
        }
    }

    private void request(String route, Consumer<ApiResponse<List<NineEntryBean>>> onData) {
        Map<String, String> maps = new HashMap<>();
        maps.put("r", route);
        // Both routes use the same call and response type, and either one failing leads to
        // showNetError.
        disposables.add(ApiFactory.getApi(ApiFactory.BASE_URL)
                .getNineEntries(RequestParamsUtil.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onData, throwable -> {
                    LogUtil.error("IndexNinePresenter--" + route + "-->" + throwable);
                    showNetError();
                }));
    }

    public void release() {
        // Pending responses are dropped, so no callback reaches the view after this.
        disposables.clear();
    }

    private void showNetError() {
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // The reload button reruns the load as a first load, so the loading layout comes back.
        view.getBtnErrorReload().setOnClickListener(v -> loadData(70002));
    }
}
