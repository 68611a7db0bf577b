/*
 * Shows a two-pane category screen: a vertical tab strip of top-level categories beside a vertical
 * pager whose pages CategoryLevel2FgAdapter supplies. initRootView inflates the layout, fills the
 * static tabLayout, viewPager and activity fields, marks the fragment prepared and calls lazyLoad.
 * When the fragment is visible, lazyLoad sets the search hint and starts loadCategories if the
 * pager has no adapter. loadCategories shows the loading view and requests "list/cates" off the
 * main thread; a result goes to both setCategories (tab widths and tabs) and updateAdapter
 * (pages), and a failure shows a retry layout. Listeners keep tab and page selection in step, and
 * onDestroyView disposes the request and clears the static fields.
 */
package com.brironia.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.index.category.adapter.CategoryLevel1TabAdapter;
import com.brironia.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.brironia.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.brironia.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.brironia.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.brironia.shoppingguide.page.index.category.widget.verticaltablayout.CheckableFrameLayout;
import com.brironia.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.brironia.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.common.StatusBarUtil;
import com.brironia.shoppingguide.util.net.NetSettingUtil;
import com.brironia.shoppingguide.util.intent.SearchIntentUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;
import com.brironia.shoppingguide.util.stat.event.track.PageStatTracker;
import com.brironia.shoppingguide.util.stat.event.track.TrackEventBuilder;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超级分类页面
 */
public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Assigned by IndexCategoryPro2Fg$$ViewBinder.bind and set back to null by its unbind.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;



    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    //Data

    static VerticalTabLayout tabLayout;
    /**
     * These fields and tabLayout above are static so the static setCategories and updateAdapter
     * can reach them. initRootView overwrites them, so they always point at the views of the last
     * inflated instance; onDestroyView clears them.
     */
    static DummyViewPager viewPager;
    static FragmentActivity activity;
    static CategoryLevel2FgAdapter adapter;
    /**
     * Keyword chosen by setSearchHint and handed to the search screen when the search bar is
     * tapped; null until setSearchHint has run with tvSearch bound.
     */
    Goods_Search_Hot_New searchKeyword;
    LinearLayout topBase;
    /**
     * Holds the subscription from the most recent loadCategories call so onDestroyView can dispose
     * it.
     */
    Disposable categoryRequest;


    /**
     * 设置分类数据
     */
    public static void setCategories(List<CategoryLevel1> categories) {
        //根据有无图标改变布局
        boolean hasImage = false;
        // Stops at the first category with a non-empty image; an empty list leaves hasImage false.
        for (CategoryLevel1 category : categories) {
            if (!TextUtils.isEmpty(category.getImage())) {
                hasImage = true;
                break;
            }
        }

        // Width 0 lets the weights split the shared space: with 1000 px to share, tabs get 300 and
        // the pager 700 when any image exists, otherwise 250 and 750.
        if (hasImage) {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.30f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.70f));
        } else {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.75f));
        }

        // The 45 dp tab height is converted to pixels first, since setTabHeight takes pixels.
        tabLayout.setTabHeight(StatusBarUtil.dp2px(45.0));
        // Depends on the static activity and tabLayout set in initRootView.
        CategoryLevel1TabAdapter tabAdapter = new CategoryLevel1TabAdapter(activity, categories);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * Only keyCode decides the result: true for every key except back.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    /**
     * The fragment gets an empty Bundle as its arguments.
     */
    public static IndexCategoryPro2Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * 设置搜索搜搜词
     */
    private void setSearchHint() {
        // Skips everything while the view is not bound.
        if (tvSearch != null) {
            // Reads the shared list built by IndexHomePresenter.
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            LogUtil.info("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            // A fresh object is the fallback. The loop keeps the last entry whose assign is 1, so
            // with two such entries the later one wins.
            searchKeyword = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New keyword : hotSearchList) {
                if (keyword.getAssign() == 1) {
                    searchKeyword = keyword;
                }
            }
            String name = searchKeyword.getName();
            // An empty name falls back to the fixed "搜索" text.
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }


    /**
     * 绑定事件
     */
    private void bindTabListeners() {
        //一级分类在滚动时和标题联动
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableFrameLayout tab, int position) {
                // A tab tap moves the pager to the same index. This works because tabs and pages
                // are built from the same list.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableFrameLayout tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page swipe selects the matching tab, closing the loop with the tab listener
                // above.
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * 加载分类
     */
    private void loadCategories() {
        // INVISIBLE hides the content but keeps its layout space while loading.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel1> categories = new ArrayList<>();
        // Each call builds a new adapter on an empty list and stores it in the static field, so
        // updateAdapter always fills the newest one.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categories,
                viewPager, "超级分类");
        viewPager.setAdapter(adapter);
        // Pages are separated by an 80 dp gap painted white.
        viewPager.setPageMargin(StatusBarUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        // Hides the error layout left over from an earlier failed attempt before retrying.
        linearErrorReload.setVisibility(View.GONE);
        //添加一级分类获取请求
        Map<String, String> maps = new HashMap<>();
        // The "r" entry selects the category list; RequestParamsUtil adds the remaining request
        // parameters from the activity.
        maps.put("r", "list/cates");
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // update views directly.
        categoryRequest = ApiFactory.getApi(ApiFactory.BASE_URL)
                .getCategoryList(RequestParamsUtil.buildParams(maps, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseCategoryProNew>() {
                               @Override
                               public void accept(ResponseCategoryProNew response) {
                                   LogUtil.info("IndexCategoryProFragment--call---->" + response.getStatus());
                                   if (response != null) {
                                       List<CategoryLevel1> data = new ArrayList<>();
                                       // Null data becomes an empty list, which gives the 25/75
                                       // split, no tabs and no pages.
                                       if (response.getData() != null) {
                                           data = response.getData();
                                       }
                                       linearLoading.setVisibility(View.GONE);
                                       linearCategoryBase.setVisibility(View.VISIBLE);
                                       // The same list feeds tabs and pages, so tab i matches page
                                       // i.
                                       setCategories(data);
                                       updateAdapter(data);
                                   } else {
                                       showNetError();

                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   // Any thrown error, network or parsing, shows the retry layout.
                                   showNetError();
                                   LogUtil.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                                   LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                                   throwable.printStackTrace();
                               }
                           }
                );
    }



    /**
     * 网络连接错误布局
     */
    private void showNetError() {
        // Once the views are unbound, this field is null and nothing is shown.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is set again on each failure; every retry calls loadCategories, which
            // makes a new adapter and request.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();

                }
            });
        }
    }


    /**
     * 更新分类布局
     */
    public static void updateAdapter(List<CategoryLevel1> categories) {
        // Does nothing before the first loadCategories and after onDestroyView has cleared
        // adapter.
        if (adapter != null) {
            adapter.setData(categories);
        }
    }
    @Override
    protected void initView() {
        // A tap on the search bar records a click event, then opens search with a route tag and
        // the current searchKeyword.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加统计
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
                trackEventBuilder.setEventType("click");
                trackEventBuilder.setEventName("超级分类搜索");
                trackEventBuilder.setEventPosition("超级分类");
                trackEventBuilder.setEventMode("normal");
                PageStatTracker.recordEvent(activity.getApplicationContext(), trackEventBuilder.getEventType(),
                        trackEventBuilder.getEventName(),
                        trackEventBuilder.getEventPosition(),
                        trackEventBuilder.getEventMode(),
                        trackEventBuilder.getEventExtra());
                //form标识
                String sourceTag = PageStatTracker.buildEventRoute(false, trackEventBuilder.getEventPosition(),
                        trackEventBuilder.getEventName());
                SearchIntentUtil.startSearch(activity, "intent_search_from_normal_start",
                        sourceTag,
                        searchKeyword);
            }
        });
        // These need tabLayout and viewPager already assigned by initRootView.
        bindTabListeners();
        bindNetErrorListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void bindNetErrorListener() {
        // Sends the user to the system network settings from the error layout.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至网络连接页面
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. isPrepared is set in initRootView, so a call before the view
        // exists does nothing.
        if (isVisibleToUser && isPrepared) {
            // The hint is refreshed on every call that passes the check, even when categories are
            // already loaded.
            setSearchHint();
            try {
                // loadCategories sets an adapter before its request is sent, so later visibility
                // changes will not start a second request. Reloading only happens through the
                // retry button or onRefresh().
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                // Errors while starting the load are logged and swallowed, so the fragment keeps
                // running.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定布局文件
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        // Top padding equal to the status bar height keeps the header below the status bar.
        topBase = rootView.findViewById(R.id.index_category_top_base);
        int pt = StatusBarUtil.getStatusBarHeight();
        topBase.setPadding(0,pt, 0, 0);
        //初始化控件
        tabLayout = rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
        //设置越界滚动模式
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        //初始化上下文
        activity = getActivity();
        isPrepared = true;
        //处理数据
        lazyLoad();

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Saves the "超级分类" label through CacheUtil each time the fragment becomes visible.
        CacheUtil.save(getContext(), "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending callback from touching views that are about to be unbound.
        if (categoryRequest != null) {
            categoryRequest.dispose();
        }
        // Nulls the bound fields through the ViewBinder's unbind.
        ButterKnife.unbind( this);
        // Clearing the statics stops setCategories and updateAdapter from reaching this destroyed
        // hierarchy. updateAdapter then does nothing, while setCategories would fail on the null
        // tabLayout.
        tabLayout = null;
        viewPager = null;
        activity = null;
        adapter = null;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads even when an adapter exists, replacing it with a new one.
        loadCategories();
    }
}
