/*
 * Hosts the round pager screen, made of a tab background, indicator, HackyViewPager and loading
 * and error views, and hands page setup to IndexDdqPresenter through the IndexDdqView methods.
 * initRootView inflates the layout and stores the coordinator, app bar and floating-button views
 * in static fields, which IndexDdqNewListFragment reads through the static getters and
 * verticalOffset. onLazyInit depends on initRootView having run, because it registers an offset
 * listener on appBarLayout before marking the fragment prepared and trying lazyLoad. onDestroyView
 * drops every static view reference again.
 */
package com.brironia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.index.ddq.presenter.IIndexDdqPresenter;
import com.brironia.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brironia.shoppingguide.ui.widget.HackyViewPager;
import com.brironia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    /**
     * Static so the list pages inside the pager can reach them. They hold the views of whichever
     * instance inflated its layout last, and are null before initRootView and after onDestroyView.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last offset reported by the listener added in onLazyInit: 0 while the app bar is fully
     * expanded and negative as it collapses, e.g. -120 after it has scrolled 120 pixels up. List
     * pages expand the bar on a downward drag whenever this is below 0.
     */
    public static int verticalOffset = 0;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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
    private IIndexDdqPresenter presenter;

    /*悬浮按钮*/
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * Decides on keyCode alone: true for every key except KEYCODE_BACK, without reading event.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Stores tag under "tag" in the arguments, which are set here because a fragment's arguments
     * must be in place before it is attached.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * isPrepared is set only after the listener is registered. lazyLoad is then called at once, so
     * data loads immediately if the page is already visible to the user.
     */
    @Override
    protected void onLazyInit() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                verticalOffset = i;
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // Builds pages only while the pager still has no adapter, so repeated visibility changes
        // do not rebuild it. If initPageData throws, the error is logged and the adapter stays
        // unset, so the next lazyLoad call tries again.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.initPageData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the view is not added to container here. The static
        // views below must be assigned before onLazyInit reads appBarLayout.
        this.rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);

        // 悬浮按钮
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);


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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Gives the presenter this fragment's child fragment manager through IndexDdqView.
     */
    @Override
    public android.support.v4.app.FragmentManager getChildFragManager() {
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }
}
