/*
 * Shows the home screen's personal-center tab and hands its widgets to a presenter that fills
 * them. The presenter is created in initPresenter with this fragment as its PersonalCenterView,
 * and initView starts it with presenter.init(). Most methods are getters that return
 * ButterKnife-bound fields to that presenter. The fragment itself wires the settings entry to open
 * the user settings screen. It fades the title bar and a status-bar spacer as the scroll view
 * moves. It asks the presenter to refresh user info when it resumes and user info plus modules
 * when it becomes visible.
 */
package com.brironia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenter;
import com.brironia.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenterImpl;
import com.brironia.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brironia.shoppingguide.ui.widget.MyGridView;
import com.brironia.shoppingguide.ui.widget.NotifyingScrollView;
import com.brironia.shoppingguide.util.common.StatusBarUtil;
import com.brironia.shoppingguide.util.ScrollAlphaUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页-个人中心
 */

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener,
        PersonalCenterView{

    /**
     * The title bar; the scroll listener changes its alpha as the page scrolls.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;

    /**
     * Settings entry; it is the only view this fragment registers itself as click listener on.
     */
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;

    /**
     * This must be a NotifyingScrollView because only that type provides the scroll callback used
     * to fade the header.
     */
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;

    // 个人信息板块
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;         // 用户头像

    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;      // 登陆/注册

    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;        // 签到基础布局

    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;

    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;

    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;

    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;

    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;                                    // 积分信息板块

    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;                       // 积分规则

    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;                                 // 当前积分数字

    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;                    // 积分提现

    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;                       // 积分商城

    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;                 // 预估本月

    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;                 // 预估上月

    // 商品状态板块
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;                                  // 商品状态板块

    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;                 // 我的订单

    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;                  // 我的收藏

    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;                // 我的足迹

    // 配置活动
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;                        // 配置活动基础布局

    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;                             // 配置活动

    // 淘客工具
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;                          // 淘客工具基础布局

    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;                                   // 淘客工具

    // 活动
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;                          // 活动基础布局

    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;                                   // 活动

    // 常用工具
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;                             // 常用工具基础布局

    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;                                      // 常用工具

    View indexPersonalTopBase;
    View indexPersonalTopBase1;

    /**
     * Assigned in initPresenter; onResume and initView dereference it without a null check, while
     * onVisible checks.
     */
    private IndexPersonalCenterPresenter presenter;

    /**
     * One LayoutParams instance, full width and statusHeight tall, is applied to both spacers. For
     * example, a 72 px status bar gives both views a height of 72 px.
     */
    private void setTopHeight(int statusHeight) {
        RelativeLayout.LayoutParams relative_top_layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        relative_top_layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        relative_top_layoutParams.height = statusHeight;
        indexPersonalTopBase.setLayoutParams(relative_top_layoutParams);
        indexPersonalTopBase1.setLayoutParams(relative_top_layoutParams);
    }

    /**
     * Returns false only when keyCode is KEYCODE_BACK and true for every other key; event is not
     * read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean isNoBack = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isNoBack = false;
        }
        return isNoBack;
    }

    /*
     * 个人中心页-滚动监听器
     */
    private void bindScrollListener() {
        // On every scroll change, passes the new and previous vertical offsets to ScrollAlphaUtil
        // so the spacer and title bar alpha follow the scroll position.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                ScrollAlphaUtil.changeAlpha(getContext(), y, oldy, indexPersonalTopBase);
                ScrollAlphaUtil.changeAlpha(getContext(), y, oldy, linear_personal_title_base);
            }
        });
    }

    /**
     * 打开用户设置页
     */
    private void openUserSetting() {
        // Uses getActivity() both to build and to launch the intent, so this is only valid while
        // the fragment is attached.
        Intent intentUserSetting = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intentUserSetting);
    }

    /**
     * The tag is stored under the key "tag" in the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalCenterFragment indexPersonalCenterFragment = new IndexPersonalCenterFragment();
        indexPersonalCenterFragment.setArguments(bundle);
        return indexPersonalCenterFragment;
    }

    /**
     * This getter and the ones like it hand the bound views to the presenter. Each returns null
     * once onDestroyView has unbound the fields.
     */
    @Override
    public LinearLayout getConfigActLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public LinearLayout getTkToolsLayout() {
        return linear_personal_center_tk_tools_base;
    }

    /**
     * Re-reads user info on every resume, but only while the inherited isVisibleToUser flag is
     * set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            presenter.refreshUserInfo();
        }
    }

    // 常用工具
    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from BaseChildFragment, not the result of
        // getActivity().
        return activity;
    }

    @Override
    public android.support.v4.app.Fragment asFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        linear_personal_to_setting.setOnClickListener(this);
        presenter.init();
        bindScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalCenterPresenterImpl(this);
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateThisMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    // 淘客工具
    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    // 常用工具
    @Override
    public LinearLayout getToolsLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    protected void lazyLoad() {
        if (isLoaded && isPrepared) {
            try {
                isLoaded = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        // Reads the status-bar height so the spacers push content below the system bar.
        int statusHeight = StatusBarUtil.getStatusBarHeight();
        indexPersonalTopBase = rootView.findViewById(R.id.index_personal_top_base);
        indexPersonalTopBase1 = rootView.findViewById(R.id.index_personal_top_base1);
        setTopHeight(statusHeight);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.refreshUserInfo();
                presenter.refreshModules();
            }
            CacheUtil.save(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    public ImageView getUserLogoImage() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    // 积分信息
    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    // 设置
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the settings entry is registered here, so any other id falls
        // through without action.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:           // 设置
                openUserSetting();
                break;
        }
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public TextView getEstimateLastMonthText() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    // 商品状态
    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

}
