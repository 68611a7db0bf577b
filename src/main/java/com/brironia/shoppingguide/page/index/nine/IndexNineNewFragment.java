/*
 * Hosts a home page made of a top navigation list, a tab strip, a swipeable pager and loading and
 * network-error views, while an IndexNinePresenter does the loading and reaches the views through
 * the getters required by IndexNineView. initRootView inflates the layout and stores the swipe
 * layout, coordinator and app bar in static fields. initView depends on those: it adds the tab
 * strip, finds the float buttons, links the app-bar offset to the refresh switch and asks lazyLoad
 * for the first data. The presenter, those layouts and the float button views are static, so every
 * instance shares them, and onDestroyView nulls them together.
 */
package com.brironia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brironia.shoppingguide.ui.widget.HackyViewPager;
import com.brironia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.common.StatusBarUtil;
import com.brironia.shoppingguide.util.net.NetSettingUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        IndexNineView {

    /**
     * Only the key code is compared, so this gives true for every key except back.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * These three are found by hand in initRootView instead of being bound, and other classes can
     * reach them through the static fields until onDestroyView sets them to null.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private CustomTabLayout tabLayout;
    /**
     * Last offset reported by the app bar: 0 when fully expanded, and negative by the number of
     * pixels it has collapsed.
     */
    public static int verticalOffset = 0;
    private LinearLayout topBaseLayout;
    /**
     * Created in initPresenter, then released and set to null in onDestroyView, so every caller
     * here needs it between those two points.
     */
    private static IndexNinePresenter indexPresenter;
    private String jumpUrl = "";
    /**
     * Set and cleared inside the same onNewIntent call, so outside that call it reads false.
     */
    private boolean hasPendingJump = false;
    /**
     * Looked up in initView and handed out by the static getters below, which return null before
     * initView and after onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * The tag goes into the arguments bundle under the key "tag", so it is still there when the
     * system recreates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both the INTENT_FROM_TYPE extra and the intentBean extra must be present; if either is
        // missing, the intent is only logged. For a push carrying a bean, the bean's URL is stored
        // in jumpUrl and passed straight to the presenter's jumpPage.
        if (intent_from_type != null && intentDataBean != null) {
            jumpUrl = intentDataBean.getUrl();
            hasPendingJump = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (hasPendingJump) {
                indexPresenter.jumpPage(jumpUrl);
                hasPendingJump = false;
            }
        }
    }

    @Override
    protected void initView() {
        // The tab layout is inflated with attachToRoot false and then added by hand, so it takes
        // its layout params from indicatorBase and can be looked up inside it on the next line.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts off; the offset listener below turns it on once the app bar reports that
        // it is expanded.
        swipeToLoadLayout.setRefreshEnabled(false);

        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);


        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsetR) {
                verticalOffset = verticalOffsetR;
                // For example, an offset of 0 turns refresh on, while -120, after the bar has
                // collapsed by 120 pixels, turns it off again.
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared has to be true before lazyLoad runs, because lazyLoad only loads when the
        // page is both prepared and visible to the user.
        isPrepared = true;
        lazyLoad();
        setNetSettingListener();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
    }

    @Override
    public void initPresenter() {
        indexPresenter = new IndexNinePresenter(this);
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void lazyLoad() {
        // The adapter check keeps a second call from reloading once the pager has an adapter;
        // exceptions from the load are caught and not rethrown.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    indexPresenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        // Padding the top block by the status bar height keeps its content below the status bar.
        int statusHeight = StatusBarUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0, statusHeight, 0, 0);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        CacheUtil.save(getContext(), "");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        if (isLoaded) {

        }
    }

    /**
     * Returns the child fragment manager, so fragments the presenter adds through it are tied to
     * this fragment's lifecycle.
     */
    @Override
    public android.support.v4.app.FragmentManager getSupportFragmentMgr() {
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the seven bound fields. The presenter is released before its
        // reference is dropped, and the static views are cleared so they do not outlive this view.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        indexPresenter.release();
        indexPresenter = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only reachable while the app-bar offset listener has left refresh enabled, which means while
     * the bar is fully expanded.
     */
    @Override
    public void onRefresh() {
        indexPresenter.refreshData();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }
}
