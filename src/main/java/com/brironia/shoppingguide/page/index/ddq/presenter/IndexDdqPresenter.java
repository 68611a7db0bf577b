/*
 * Loads the rush-buy rounds and builds the page from them. initPageData shows loading and asks the
 * API for the rounds on an IO thread. Back on the main thread, it either builds one pager page per
 * round or shows the error layout, and a null data list is treated like a failed request. The
 * error layout's reload button calls initPageData again, so the whole load repeats from the
 * loading state.
 */
package com.brironia.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.brironia.shoppingguide.model.RushBuyRoundBean;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.network.ApiResponse;
import com.brironia.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.brironia.shoppingguide.page.index.ddq.IndexDdqView;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexDdqPresenter implements IIndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenter(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void initPageData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "ddq/rounds");
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .getDdqRounds(RequestParamsUtil.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<RushBuyRoundBean>> response) {
                        // A null pager means the page's views are gone, so the answer is dropped
                        // without touching them.
                        if (view.getViewPager() == null) {
                            return;
                        }
                        if (response.getData() == null) {
                            showNetError();
                            return;
                        }
                        // Loading is hidden here only on success; showNetError hides it on the
                        // other paths.
                        view.getLinearLoading().setVisibility(View.GONE);
                        showRounds(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenter-rounds-error-->" + throwable.toString());
                        if (view.getViewPager() != null) {
                            showNetError();
                        }
                    }
                });
    }

    /**
     * One list page per round, starting at the round the server marks current, under the strip.
     */
    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // Stays 0 when no round is marked current; if several are marked, the last one wins.
        int current = 0;
        List<String> titles = new ArrayList<>();
        List<String> subtitles = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getIs_current() == 1) {
                current = i;
            }
            titles.add(rounds.get(i).getRound_show());
            subtitles.add(rounds.get(i).getStatus_show());
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildFragManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks for a fragment only for a position it has none for; each fragment
                // gets its round and its index.
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Set after the adapter, since the pager can only move to a page it has; false jumps there
        // without the slide.
        view.getViewPager().setCurrentItem(current, false);
        // Titles and subtitles are in round order, so index i of each matches pager page i.
        view.getRecIndicator().setViewPager(view.getViewPager(), titles, subtitles);
    }

    private void showNetError() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Set on every error, replacing the previous listener, so one tap starts one reload.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPageData();
            }
        });
    }
}
