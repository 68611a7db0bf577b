/*
 * Shows one page of the home feed as a two-column staggered list with pull-to-refresh and a
 * network-error panel, and hands its views to a HomePickPresenter that does the loading.
 * newInstance stores the name, id, index and stat source in the arguments, and createPresenter
 * builds the presenter from the page id. initData reads the remaining arguments, sets up the list,
 * records a stat event, marks the fragment prepared and calls lazyLoad. The many getters let the
 * presenter reach this fragment's bound views as well as views served by static getters of
 * IndexHomeNewFragment. Refresh, reload and visibility changes route back into the presenter or
 * into stat and cache records.
 */
package com.brironia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.brironia.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.brironia.shoppingguide.ui.fragment.base.BaseFragment;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.net.NetSettingUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;
import com.brironia.shoppingguide.util.stat.event.track.PageStatTracker;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * 首页“精选”tab下主页面
 */
public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload) LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting) TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload) Button btnErrorReload;
    @Bind(R.id.v_home_pick_bac) View vHomePickBac;
    @Bind(R.id.relative_home_title_find) RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find) TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find) View v_home_title_find;
    @Bind(R.id.relative_home_title_picked) RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked) TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked) View v_home_title_picked;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;
    /**
     * Built in createPresenter and released in onDestroy; lazyLoad, the reload button, onRefresh
     * and onNewIntent all call into it.
     */
    private HomePickPresenter presenter;
    /**
     * Created in initData with two spans; lazyLoad reads its last visible positions, so it must
     * exist before that call.
     */
    private StaggeredGridLayoutManager layoutManager;
    private String pageName;
    private String pageId;
    /**
     * Zero-based tab position from page_index, with 1 when the key is missing; stat events send it
     * plus one, so index 0 is reported as "1".
     */
    private int pageIndex;
    /**
     * Starts empty and is read from page_from_stat with an empty default, so the stat calls never
     * receive null from it.
     */
    private String pageFromStat = "";
    private String pageStatKey = "";

    /**
     * The keys written here must match those read in initData, onVisible and createPresenter;
     * page_index is the only int value.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String pageFromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down, so createPresenter must have
        // run before the fragment is destroyed.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the @Bind fields against the view returned by the base class; onDestroyView undoes
        // this binding.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Handles a new intent. Only when it has an INTENT_FROM_TYPE extra and an IntentDataBean does
     * the bean's url become the presenter's jump target, both in the static
     * HomePickPresenter.jumpUrl and through setJumpUrl. The bean's type is only logged, and a
     * missing extra or bean leaves the presenter untouched.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null) {
            if (intentBean != null) {
                int jumpType = intentBean.getType();
                String jumpValue = intentBean.getUrl();
                LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
                LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
                HomePickPresenter.jumpUrl = jumpValue;
                presenter.setJumpUrl(jumpValue);
            }
        }
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        // The floating button views are not part of this fragment's layout; they come from static
        // getters of IndexHomeNewFragment.
        return IndexHomeNewFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexHomeNewFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public RelativeLayout getFindTitleLayout() {
        // The find and picked title views come from this fragment's own binding, so they are null
        // after onDestroyView.
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleText() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleIndicator() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickedTitleIndicator() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Clears isShowTop once the base class has handled the change of visibility.
        super.onInvisible();
        isShowTop = false;
        if (loaded && mActivity != null) {
        }
    }

    /**
     * lazyLoad sets all three flags, onVisible sets isShowTop and onInvisible clears it; the
     * lifecycle log lines print isShowTop and isOtherBuyTimerStart.
     */
    private boolean isOpenAppHistory = false;
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;            //是否在显示顶部

    @Override
    protected void lazyLoad() {
        // Loads only when the base class reports the page visible and initData has set isPrepared.
        if (visible && isPrepared) {
            presenter.loadPage(1);
            isOtherBuyTimerStart = true;
            isOpenAppHistory = true;
            isShowTop = true;
            // With no adapter the list has never been filled, so the presenter does a full
            // refresh; otherwise loadPage is called a second time, this time with the last visible
            // position.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.refresh();
            } else {
                // findLastVisibleItemPositions fills one entry per span, so the array length
                // matches the two spans of layoutManager and index 1 is the second column. For
                // example, if the last visible items are 13 and 14, loadPage gets 14.
                final int tmpPosition[] = new int[2];
                final int maxPosition[] = layoutManager.findLastVisibleItemPositions(tmpPosition);
                presenter.loadPage(maxPosition[1]);
            }

        }
    }

    @Override
    public void createPresenter() {
        // Only the page id goes to the presenter, read straight from the arguments rather than
        // from the pageId field.
        presenter = new HomePickPresenter(this, getArguments().getString("page_id"));
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    @Override
    public View getIndexBannerView() {
        return IndexHomeNewFragment.getBackgroundBanner();
    }

    @Override
    public View getBackgroundNor() {
        return IndexHomeNewFragment.getBackgroundNor();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBackground() {
        return vHomePickBac;
    }

    /**
     * getRecyclerView and getRecycler return the same list, one typed as View and one as
     * RecyclerView.
     */
    @Override
    public View getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public RecyclerView getRecycler() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryPanelOpen() {
        // Reads a static flag of IndexHomeNewFragment; onVisible uses it to keep the floating ad
        // hidden while the category panel is open.
        return IndexHomeNewFragment.isCategoryPanelOpen;
    }

    @Override
    public View getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatAdBase() {
        return IndexHomeNewFragment.getFloatAdBase();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumBase() {
        return IndexHomeNewFragment.getFloatBtnNumBase();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false and stored in rootView, the field the base class works
        // with.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);

    }

    @Override
    protected void initData() {

        // Reads the page arguments into fields; page_index falls back to 1 and page_from_stat to
        // an empty string when absent.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        // The event route is built from the stat source and the one-based index, so an index of 2
        // is passed as "3".
        pageStatKey = PageStatTracker.buildEventRoute(false, pageFromStat, "" + (pageIndex + 1));

        //埋点，点击
        try {
            PageStatTracker.recordEvent(getHostActivity()
                            .getApplicationContext(), "click", "" + (pageIndex + 1),
                    pageFromStat, "normal", null);
        } catch (Exception e) {
        }

        recyclerNewsArrival.setHasFixedSize(true);

        // Two vertical spans give the staggered two-column grid; lazyLoad relies on this count
        // when it sizes its position array.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);

        // Adds the spacing between items, passing the application context and 8 to
        // HomePickSpaceItemDecoration.
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));

        // isPrepared must be set before lazyLoad, which otherwise returns without loading; the
        // layout manager above must already be in place because lazyLoad reads it.
        isPrepared = true;
        lazyLoad();
        // The refresh listener and the error buttons are wired only after the first load request.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorButton();
    }

    /**
     * The settings link opens the network settings through NetSettingUtil, and the reload button
     * asks the presenter for a full refresh.
     */
    public void initNetErrorButton() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
        btnErrorReload.setOnClickListener(v -> presenter.refresh());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // The floating ad is shown again only after the base class has marked the page loaded and
        // while the category panel is closed.
        if (loaded && !isCategoryPanelOpen()) {
            getFloatAdBase().setVisibility(View.VISIBLE);
        }
        if (mActivity != null) {
            isShowTop = true;
            // A null pageId means the fields are not filled yet or page_id was absent, so the
            // arguments are read here the same way as in initData, giving the stat and cache calls
            // their values.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                pageFromStat = getArguments().getString("page_from_stat", "");
                pageStatKey = PageStatTracker.buildEventRoute(false, pageFromStat, "" + (pageIndex + 1));
            }

            //埋点
            PageStatTracker.recordEvent(getHostActivity()
                            .getApplicationContext(), "click", "" + (pageIndex + 1),
                    pageFromStat, "normal", null);

            CacheUtil.save(getContext(), pageName);
            // pageIndex is cached as given, without the plus one used in the stat events.
            CacheUtil.savePageDetail(getContext(), "" + pageIndex, "", pageName, pageId);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears every bound field through the ViewBinder, so the view getters return null after
        // this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The shared feed is refreshed and the static jump url cleared before presenter.refresh
        // runs. The host must be an IndexActivity, because the cast fails otherwise; its index
        // info and status are then refreshed as well.
        IndexHomeNewFragment.refreshFeed();
        HomePickPresenter.jumpUrl = "";
        presenter.refresh();
        IndexActivity mIndexActivity = (IndexActivity) getActivity();
        mIndexActivity.refreshIndexInfo();
        mIndexActivity.refreshIndexStatus();
    }
}
