/*
 * Loads the home page's data and drives its views through IndexHomeView: the tab pager, the
 * category grid, the rotating search hint, the user's message and sign-in state, and the strategy
 * and float-ad entries. Every call goes through request, which runs the API call on an io thread
 * and hands the response's data to a callback on the main thread. Each subscription is kept in one
 * CompositeDisposable, so release drops every pending callback at once. The hot words go into a
 * static list that other screens also read. The hint rotation runs on a main-thread Handler:
 * resumeTasks starts it and pauseTasks stops it.
 */
package com.brironia.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.network.ApiResponse;
import com.brironia.shoppingguide.network.ShopApi;
import com.brironia.shoppingguide.page.index.home.HomePickNewFragment;
import com.brironia.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.brironia.shoppingguide.page.index.home.IndexHomeView;
import com.brironia.shoppingguide.page.index.home.bean.HomeData;
import com.brironia.shoppingguide.ui.fragment.base.BaseFragment;
import com.brironia.shoppingguide.util.intent.SearchIntentUtil;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.stat.event.track.PageStatTracker;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IndexHomePresenter {
    /**
     * The hot search words, loaded by the home page and read by the other search boxes.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /**
     * Both the first delay after resumeTasks and the gap between later hint changes, in
     * milliseconds.
     */
    private static final long HINT_PERIOD_MS = 3000;

    private final IndexHomeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Gives the pager its count and titles; pages stays index-aligned with it.
     */
    private final List<HomeData.Tab> tabs = new ArrayList<>();
    /**
     * Only ever appended to, so a position keeps the same fragment across reloads.
     */
    private final List<BaseFragment> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until tabs have been shown once; loadTabs reads that to decide whether a failure
     * shows the error layout.
     */
    private FragmentPagerAdapter adapter;
    /**
     * The word now in the search box, and the word toSearch passes on; it is null until one is
     * shown.
     */
    private Goods_Search_Hot_New hint;
    private final Runnable hintTask = new Runnable() {
        @Override
        public void run() {
            // If hint is null or not in the list, indexOf gives -1 and the first word comes next;
            // with 4 words and hint at index 3, (3+1)%4 wraps to 0.
            if (!hotSearchList.isEmpty()) {
                showHint(hotSearchList.get((hotSearchList.indexOf(hint) + 1) % hotSearchList.size()));
            }
            // It reposts even when the list is empty, so the hint starts turning once words
            // arrive; only pauseTasks stops it.
            handler.postDelayed(this, HINT_PERIOD_MS);
        }
    };

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    private ShopApi api() {
        return ApiFactory.getApi(ApiFactory.BASE_URL);
    }

    private Map<String, String> params(String route) {
        Map<String, String> maps = new HashMap<>();
        maps.put("r", route);
        return RequestParamsUtil.buildParams(maps, view.getHostActivity());
    }

    /**
     * onData gets the unwrapped data; on any error the throwable is logged and onError runs, both
     * on the main thread.
     */
    private <T> void request(Observable<ApiResponse<T>> call, Consumer<T> onData, Runnable onError) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onData.accept(response.getData()), throwable -> {
                    LogUtil.error("IndexHomePresenter--HTTP_ERROR-->" + throwable);
                    onError.run();
                }));
    }

    public void release() {
        // clear, unlike dispose, leaves the composite usable, so requests made after release are
        // still tracked.
        disposables.clear();
    }

    /**
     * The home tabs from the API: the picked feed for a feed tab, a web column for a web tab. Tabs
     * already shown keep their pages, and so do restored ones.
     */
    public void loadTabs() {
        request(api().getHomeTabs(params("home/tabs")), data -> {
            // Hides an error layout left by an earlier failed load.
            view.getErrorReloadLayout().setVisibility(View.GONE);
            showTabs(data);
        }, () -> {
            // A failed refresh keeps tabs that are already shown; the error layout and its reload
            // button only appear when nothing has loaded yet.
            if (adapter == null) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(v -> loadTabs());
            }
        });
    }

    private void showTabs(List<HomeData.Tab> data) {
        // Pages are made only for positions that have none yet. With 3 pages and 5 tabs, only 3
        // and 4 are made; a shorter list leaves the extra pages unused, because getCount follows
        // tabs.
        for (int i = pages.size(); i < data.size(); i++) {
            HomeData.Tab tab = data.get(i);
            // a page the fragment manager restored (after a re-creation) under the pager's tag for it
            Fragment restored = view.getHostFragment().getChildFragmentManager().findFragmentByTag("android:switcher:" + view.getViewPager().getId() + ":" + i);
            // A "web" tab gets a web column built from its URL; any other type gets the picked
            // feed built from the tab id, its position and the "home" source.
            pages.add(restored != null ? (BaseFragment) restored : "web".equals(tab.getType())
                    ? HomeWebColumnFragment.newInstance(tab.getName(), tab.getUrl(), i)
                    : HomePickNewFragment.newInstance(tab.getName(), tab.getId(), i, "home"));
        }
        // tabs is replaced only after pages has grown, so every position the adapter counts
        // already has a page.
        tabs.clear();
        tabs.addAll(data);
        // The first load builds the adapter and binds the tab strip. Later loads only notify both,
        // and getItem hands back the stored page instead of a new one.
        if (adapter == null) {
            adapter = new FragmentPagerAdapter(view.getHostFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabs.get(position).getName();
                }
            };
            view.getViewPager().setAdapter(adapter);
            view.getTabLayout().setViewPager(view.getViewPager());
        } else {
            adapter.notifyDataSetChanged();
            view.getTabLayout().notifyDataSetChanged();
        }
    }

    public BaseFragment getPageFragment(int position) {
        // The position must be below pages.size(), or List.get throws.
        return pages.get(position);
    }

    /** The tab names in the category panel's grid. */
    public void loadCategoryGrid() {
        // Reads the tabs loaded so far, so before loadTabs succeeds the grid is empty.
        List<String> names = new ArrayList<>();
        for (HomeData.Tab tab : tabs) {
            names.add(tab.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, names));
    }

    /** The hot search words; the one with assign 1 goes in the search box. */
    public void loadSearchRecommend() {
        request(api().getHotSearchWords(params("home/hot_words")), data -> {
            // Refills the shared list in place, so other readers holding the same list see the new
            // words.
            hotSearchList.clear();
            hotSearchList.addAll(data);
            // Every word with assign 1 is shown in turn, so the last one stays; with none, the
            // hint is unchanged. A failed load keeps the old list.
            for (Goods_Search_Hot_New word : hotSearchList) {
                if (word.getAssign() == 1) {
                    showHint(word);
                }
            }
        }, () -> { });
    }

    private void showHint(Goods_Search_Hot_New word) {
        // hint is set together with the text, so the rotation and toSearch always work from the
        // word on screen.
        hint = word;
        view.getSearchRecommendView().setText(word.getName());
    }

    public void toSearch() {
        // hint may still be null here if no word has been shown.
        SearchIntentUtil.startSearch(view.getHostActivity(), "home",
                PageStatTracker.buildEventRoute(false, "home", "search"), hint);
    }

    /** The hint turns through the hot words while the page shows. */
    public void resumeTasks() {
        // Removing first means calling resume twice never posts two rotations at once.
        handler.removeCallbacks(hintTask);
        handler.postDelayed(hintTask, HINT_PERIOD_MS);
    }

    public void pauseTasks() {
        handler.removeCallbacks(hintTask);
    }

    public void loadSignState() {
        refreshUserState();
    }

    /** The user's state: the unread-message dot, and signed in today or not. */
    public void refreshUserState() {
        request(api().getUserState(params("index/user_state")), state -> {
            // A positive unread count shows the dot; signed == 1 shows the signed layout. Exactly
            // one of the two sign layouts is visible.
            view.getMsgPointView().setVisibility(state.getUnread() > 0 ? View.VISIBLE : View.GONE);
            view.getSignLayout().setVisibility(state.getSigned() == 1 ? View.VISIBLE : View.GONE);
            view.getNotSignLayout().setVisibility(state.getSigned() == 1 ? View.GONE : View.VISIBLE);
        }, () -> { });
    }

    /** The strategy button and the float ad, each shown when the API has one. */
    public void loadStrategy() {
        request(api().getHomeEntry(params("home/strategy")), entry -> {
            // Any successful response shows the button; an empty URL only makes the click do
            // nothing, through openUrl.
            view.getStrategyBaseLayout().setVisibility(View.VISIBLE);
            view.getStrategyButton().setOnClickListener(v -> openUrl(entry.getUrl()));
        }, () -> { });
        request(api().getHomeEntry(params("home/float_ad")), entry -> {
            // The float ad appears only when it has a picture; its close button only hides it for
            // now.
            if (!TextUtils.isEmpty(entry.getPic())) {
                view.getFloatBaseLayout().setVisibility(View.VISIBLE);
                ImageLoader.loadRoundImage(entry.getPic(), view.getFloatImageView(), 0);
                view.getFloatImageView().setOnClickListener(v -> openUrl(entry.getUrl()));
                view.getFloatCloseLayout().setOnClickListener(v -> view.getFloatBaseLayout().setVisibility(View.GONE));
            }
        }, () -> { });
    }

    public void openUrl(String url) {
        // A null or empty URL is ignored; otherwise ACTION_VIEW lets the system pick the app that
        // opens it.
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
