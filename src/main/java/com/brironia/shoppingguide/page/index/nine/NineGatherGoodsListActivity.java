/*
 * Shows a titled goods list with pull-to-refresh, float buttons and loading and network-error
 * views, while a NineGatherGoodsListPresenter does the loading and reaches every view through the
 * getters of NineGatherGoodsListView. The title and the tag prefix come from the intent extras
 * intent_title and intent_tag. The first load runs only while the list has no adapter, calling
 * initData and then loadData(70002). A pull to refresh calls loadData(70001), and tapping the back
 * view finishes the activity.
 */
package com.brironia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.brironia.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.brironia.shoppingguide.ui.activity.base.BaseActivity;
import com.brironia.shoppingguide.util.net.NetSettingUtil;
import com.brironia.shoppingguide.util.titlebar.TitleBarUtils;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener,
        NineGatherGoodsListView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * Declared by its interface type and created in initPresenter; onRefresh and loadInitialData
     * both call into it, so it must exist before either of them runs.
     */
    private NineGatherPresenter presenter;
    private String title = "Title";


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // getStringExtra returns null when intent_title is absent, and that null then replaces the
        // default title and is passed to setText.
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The back view reports taps to this activity's onClick, which finishes the screen for
        // that id.
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        setNetSettingListener();
        TitleBarUtils.setTitleBarPadding(this, ll_title_bar, true);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        presenter = new NineGatherGoodsListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadInitialData() {
        // The adapter check makes this a one-time load, because once the list has an adapter later
        // calls do nothing. initData runs before the first loadData.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initData();
            presenter.loadData(70002);
        }
    }

    @Override
    protected void initTagPrefix() {
        // For an intent_tag of "shoes" the prefix becomes "_shoes"; if the extra is absent, string
        // concatenation turns the null into "_null".
        tagPrefix = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this activity to NetSettingUtil.openNetSetting when the go-to-settings
                // text is tapped.
                NetSettingUtil.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view's id is handled; taps from any other view fall through the switch
        // with no effect.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }
}
