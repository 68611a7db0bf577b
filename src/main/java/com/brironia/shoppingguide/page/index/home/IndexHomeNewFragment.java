/*
 * Hosts the home screen: a top bar with search, sign-in and message entries, a tab strip over a
 * paging ViewPager, a pull-down category grid panel, floating buttons and an ad, and a
 * network-error reload view. ButterKnife fills the annotated fields in onCreateView. initRootView
 * finds the other views by id and stores them in static fields, so static helpers such as
 * toggleCategoryPanel, handleBackKey and the static getters can reach them without an instance.
 * initView wires the listeners and asks the static presenter to load tabs, search hint, sign state
 * and strategy, so it needs initPresenter to have run first. Visibility changes pause and resume
 * presenter tasks, and onDestroyView unbinds the views and releases the presenter.
 */
package com.brironia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.data.local.TabSelectionStore;
import com.brironia.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brironia.shoppingguide.page.personal.login.UserLoginActivity;
import com.brironia.shoppingguide.page.personal.msg.MessageActivity;
import com.brironia.shoppingguide.page.point.SignInActivity;
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brironia.shoppingguide.ui.widget.HackyViewPager;
import com.brironia.shoppingguide.ui.widget.MyGridView;
import com.brironia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.common.LoginUtil;
import com.brironia.shoppingguide.util.common.StatusBarUtil;
import com.brironia.shoppingguide.util.net.NetSettingUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;
import com.brironia.shoppingguide.util.stat.event.track.PageStatTracker;
import com.brironia.shoppingguide.util.stat.event.track.TrackEventBuilder;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {
    /**
     * Reset to false in onDestroyView.
     */
    public static boolean isHomeVisible = false;
    /**
     * Mirrors the last argument passed to toggleCategoryPanel, including close requests made while
     * the panel was already hidden. categoryPanelState, by contrast, only changes on a close when
     * the panel was on screen.
     */
    public static boolean isCategoryPanelOpen = false;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;//攻略
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;//攻略按钮
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.linear_float_base)
    LinearLayout linear_float_base;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;


    /**
     * Not bound by ButterKnife, because it lives in a layout that initView inflates into
     * frame_index_home_tab_base. It is looked up there and stays null until initView runs.
     */
    private CustomTabLayout tabLayout;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Optional. Both onVisible and onInvisible skip it when it is null.
     */
    private VisibilityListener visibilityListener;
    /**
     * Static so that static methods such as refreshFeed and handleBackKey paths can reach it. Each
     * initPresenter call replaces it, so with several instances the latest one wins.
     */
    private static IndexHomePresenter presenter;
    /**
     * Static and public, so code outside this class can drive the pager. It is assigned in
     * initRootView.
     */
    public static HackyViewPager viewPager;

    public static View backgroundBanner;//背景图
    public static View backgroundNor;//背景图,banner以下背景层
    public static View backgroundNor1;//背景图,整点抢上面一层
    public static View backgroundNor2;//背景图,整点抢上面一层
    public static LinearLayout pickFixationBase1;//整点抢
    public static LinearLayout pickFixationBase2;//整点抢点击rdgp
    public static LinearLayout pickFixationBase3;//整点抢上面一层选中色块
    public static LinearLayout pickFixationBase4;//整点抢点击rdgp，上面一层选中色块
    /**
     * Holds the most recent show or dismiss animation. toggleCategoryPanel loads a fresh one on
     * every open and close rather than reusing it.
     */
    private static Animation categoryAnimation;

    private static View snapTopLine;
    private static View snapBottomLine;
    private static LinearLayout strategyBase;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNumBase;
    private static LinearLayout floatBtnToTop;
    private static RelativeLayout floatBtn;
    /**
     * Package-visible static, exposed through getFloatAdBase. toggleCategoryPanel hides it while
     * the category panel is open.
     */
    static LinearLayout floatAdBase;

    // 0: category panel closed, 1: category panel open
    private static int categoryPanelState;
    /**
     * Used only in initRootView to pad the top bar down by the status bar height.
     */
    private LinearLayout topBase;

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * The base class builds the view. ButterKnife.bind must run on it before any annotated field
     * is used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE string and the intentBean extra are present. For
     * bean type 6, it closes the category panel and has the presenter open the bean's url. For
     * type 13, it jumps to the first page and forwards the whole intent to that page's fragment.
     * Any other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        final IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentDataBean != null) {
            int type = intentDataBean.getType();
            switch (type) {
                case 6:
                    String url = intentDataBean.getUrl();
                    toggleCategoryPanel(false);
                    presenter.openUrl(url);
                    break;
                case 13:
                    // Page 0 is selected without animation before forwarding, so the intent lands
                    // on the fragment that is now showing.
                    viewPager.setCurrentItem(0, false);
                    presenter.getPageFragment(0).onNewIntent(intent);
                    break;
            }
        }
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseLayout() {
        return strategyBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Adds the tab strip layout into its frame, styles it, starts the presenter loads and then
     * sets up the listeners. It relies on initRootView having filled the static views and on
     * initPresenter having set presenter.
     */
    @Override
    protected void initView() {
        //载入顶部TabLayout，动态添加
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);

        tabLayout.setTextSize(14, 14);
        tabLayout.setTextColor(getResources().getColor(R.color.color_white), getResources().getColor(R.color.color_white_70));
        tabLayout.setScrollOffset(-StatusBarUtil.dp2px(28.0));
        presenter.loadTabs();
        presenter.loadSearchRecommend();
        presenter.loadSignState();
        presenter.loadStrategy();
        linear_index_home_search_base.setOnClickListener(this);//点击搜索
        relative_index_home_sign_base.setOnClickListener(this);//立即签到
        linear_index_home_msg_base.setOnClickListener(this);//消息

        // Resets the category icon and state to closed. Because these fields are static, a
        // recreated view would otherwise inherit the previous panel state.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPanelState = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPanel(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPanel(false);
            }
        });
        // Toggles by the stored state. State 0 loads the grid and opens it; state 1 closes the
        // panel and makes the pager unfocusable; any other value does nothing.
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryPanelState == 0) {
                    initCategoryGrid();
                    toggleCategoryPanel(true);
                } else if (categoryPanelState == 1) {
                    toggleCategoryPanel(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page 0 gets full white text and hides overlay layer 1 (alpha 0). Every other page,
            // for example position 2, switches the text to color_white_70 and shows the layer at
            // alpha 1.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    fadeNorLayer1(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    fadeNorLayer1(1f);
                }
            }
        });
        // A tap on the fixed first entry scrolls the tab strip back to the start and goes to page
        // 0 through selectPage, which also closes the category panel.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        setupNetSettingClick();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    protected void initData() {
    }

    /**
     * Inflates the layout and pads the top bar by the status bar height so that content sits below
     * it. It then finds by id the views the static helpers use. Both overlay layers start hidden,
     * because fadeNorLayer1(0) and fadeNorLayer2(0) set them GONE with alpha 0.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHight=StatusBarUtil.getStatusBarHeight();
        topBase.setPadding(0,statusBarHight,0,0);

        backgroundBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        backgroundNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        backgroundNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        backgroundNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        fadeNorLayer1(0f);
        fadeNorLayer2(0f);

        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = rootView.findViewById(R.id.viewpager);
        categoryPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        floatAdBase = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * Any exception from refreshUserState or resumeTasks is swallowed, so the visibility listener
     * is still notified with true.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        CacheUtil.save(getContext(), "");
        try {
            presenter.refreshUserState();
            presenter.resumeTasks();
        } catch (Exception ignored) {
        }

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Notifies the listener before pausing the presenter's tasks. A failure in pauseTasks is
     * swallowed.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.pauseTasks();
        } catch (Exception ignored) {
        }
        if (isPrepared) {
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public LinearLayout getNotSignLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
        return linear_index_home_sign_base;
    }

    /**
     * Unbinds the ButterKnife fields, releases the presenter, stores "-1" as the tab selection and
     * clears isHomeVisible. The static view fields set in initRootView are left in place.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(IndexHomeNewFragment.this);
        presenter.release();
        TabSelectionStore.setSelected("-1");
        isHomeVisible = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public LinearLayout getStrategyButton() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    /**
     * Shared handler for the three top-bar views registered in initView, dispatched on view id.
     * Other ids fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
        }
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getFloatBaseLayout() {
        return linear_float_base;
    }

    @Override
    public SuperDraweeView getFloatImageView() {
        return imageFloatContent;
    }

    /**
     * Called at the end of initView. The text view is bound by ButterKnife, so this must run after
     * onCreateView.
     */
    public void setupNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    /**
     * Closes the category panel before switching, so picking a page from the grid or the fixed
     * entry also dismisses the panel. The page change is animated.
     */
    private void selectPage(int pageNo) {
        toggleCategoryPanel(false);
        viewPager.setCurrentItem(pageNo, true);
    }

    /**
     * Static so that the host can forward key presses. It returns false only for a back key while
     * the category panel is not shown. When the panel is shown, it closes the panel and returns
     * true. Any non-back key also returns true; for example, KEYCODE_MENU gives true without any
     * action.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isBackHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                toggleCategoryPanel(false);
            } else {
                isBackHandled = false;
            }
        }
        return isBackHandled;
    }

    /**
     * Runs each time the panel opens from the closed state. It reloads the grid through the
     * presenter and replaces the item listener. A tapped cell's position is used directly as the
     * pager index, so cell 3 selects page 3. The floating button is then hidden.
     */
    private void initCategoryGrid() {
        presenter.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    //点击搜索
    private void onSearchClick() {
        toggleCategoryPanel(false);
        presenter.toSearch();
    }

    //消息
    private void openMessage() {
        toggleCategoryPanel(false);
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPosition("");
        builder.setEventMode("normal");
        PageStatTracker.recordEvent(getActivity().getApplicationContext(),
                builder.getEventType(),
                builder.getEventName(),
                builder.getEventPosition(),
                builder.getEventMode(),
                builder.getEventExtra());
        String routeInfo = PageStatTracker.buildEventRoute(false, builder.getEventPosition(), builder.getEventName());
        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentBean = new IntentDataBean();
            intentBean.setEventRoute(routeInfo);
            Bundle mBundleBean = new Bundle();
            mBundleBean.putSerializable("intentBean", intentBean);
            intent.putExtras(mBundleBean);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    //立即签到
    private void openSignIn() {
        toggleCategoryPanel(false);
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPosition("");
        builder.setEventMode("normal");
        PageStatTracker.recordEvent(getActivity().getApplicationContext(),
                builder.getEventType(),
                builder.getEventName(),
                builder.getEventPosition(),
                builder.getEventMode(),
                builder.getEventExtra());
        PageStatTracker.buildEventRoute(false, builder.getEventPosition(), builder.getEventName());
        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Static accessors over the views cached in initRootView. They return null until initRootView
     * has run once, because static fields start as null.
     */
    public static View getBackgroundBanner() {
        return backgroundBanner;
    }

    public static View getBackgroundNor() {
        return backgroundNor;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getFloatAdBase() {
        return floatAdBase;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Reloads the tabs through the static presenter, so it needs initPresenter to have run first.
     */
    public static void refreshFeed() {
        presenter.loadTabs();
    }

    /**
     * Sets backgroundNor1 and pickFixationBase3 to the given alpha. A value of exactly 1 also
     * makes them VISIBLE and exactly 0 sets them GONE, while a value such as 0.5 keeps their
     * current visibility. Exceptions, such as those from views not yet found, are swallowed.
     */
    private static void fadeNorLayer1(float value) {//整点抢上面半透明按钮层
        try {
            if (value == 1f) {
                backgroundNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (value == 0f) {
                backgroundNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            backgroundNor1.setAlpha(value);
            pickFixationBase3.setAlpha(value);
        } catch (Exception e) {
        }
    }

    /**
     * Same rule as fadeNorLayer1, applied to backgroundNor2 and pickFixationBase4. This is the
     * layer shown while the category panel is open.
     */
    private static void fadeNorLayer2(float value) {//整点抢上面半透明按钮层
        try {
            if (value == 1f) {
                backgroundNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (value == 0f) {
                backgroundNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            backgroundNor2.setAlpha(value);
            pickFixationBase4.setAlpha(value);
        } catch (Exception e) {
        }
    }

    /**
     * Opening always runs in full: it shows overlay 2, swaps the icon, shows the panel with its
     * show animation and the remind strip, sets state 1, and hides the float button and ad.
     * Closing always swaps the icon back but does the rest only if the panel is on screen. A close
     * while the panel is hidden therefore leaves categoryPanelState unchanged.
     */
    private static void toggleCategoryPanel(boolean open) {
        isCategoryPanelOpen = open;
        if (open) {
            fadeNorLayer2(1f);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPanelState = 1;
            floatBtn.setVisibility(View.GONE);
            floatAdBase.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                fadeNorLayer2(0f);
                floatAdBase.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                // The remind strip hides when the dismiss animation starts, and the panel goes
                // GONE only when it ends. This keeps the grid visible while it animates out.
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                categoryPanelState = 0;
            }
        }
    }

    /**
     * Receives true when the fragment becomes visible and false when it becomes invisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Stores the tag in the fragment arguments under the key "tag" before returning the new
     * instance.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
