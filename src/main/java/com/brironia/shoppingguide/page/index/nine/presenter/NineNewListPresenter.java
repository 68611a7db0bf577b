/*
 * Fetches the modules of one 9.9 tab, chosen by the tab's tag, and hands them to a fresh module
 * adapter on the view's list. The presenter keeps no state of its own. Every call to loadData
 * shows the loading view and sends the request. On the main thread it then either fills the list
 * or shows the error view with a retry.
 */
package com.brironia.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.index.nine.NineNewListView;
import com.brironia.shoppingguide.page.index.nine.adapter.RecNineNewModuleAdapter;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a 9.9 tab's modules into its list.
 */
public class NineNewListPresenter {
    private final NineNewListView view;

    public NineNewListPresenter(NineNewListView view) {
        this.view = view;
    }

    public void loadData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "nine/modules");
        maps.put("tab", view.getTab().getTag());
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .getNineModules(RequestParamsUtil.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.getLinearLoading().setVisibility(View.GONE);
                    // Each success builds a new adapter and layout manager, so a retry replaces
                    // whatever the list held.
                    RecNineNewModuleAdapter adapter = new RecNineNewModuleAdapter(view.getHostActivity());
                    adapter.setModules(response.getData());
                    view.getRecyclerModules().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
                    view.getRecyclerModules().setAdapter(adapter);
                }, throwable -> {
                    LogUtil.error("NineNewListPresenter--" + view.getTab().getTag() + "-->" + throwable);
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    // The retry listener is set again on every failure. It calls loadData afresh,
                    // which shows the loading view again.
                    view.getBtnErrorReload().setOnClickListener(v -> loadData());
                });
    }
}
