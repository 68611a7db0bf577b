/*
 * Shows the favorites screen as a child fragment and acts as the view half of a presenter pair: it
 * owns the widgets and hands them out through the CollectView getters, while CollectPresenterImpl,
 * created in initPresenter, drives the loading. initRootView inflates the layout, onCreateView
 * binds its widgets with ButterKnife, and initView then sets the refresh listener, calls
 * presenter.init and issues a first load(70002). Later reloads use load(70001) and come from
 * onResume and onVisible while the fragment is visible, and from pull-to-refresh. The first
 * visible pass also sends a user who is not logged in to UserLoginActivity.
 */
package com.brironia.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.favorite.CollectView;
import com.brironia.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.brironia.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.brironia.shoppingguide.page.personal.login.UserLoginActivity;
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brironia.shoppingguide.util.common.LoginUtil;
import com.brironia.shoppingguide.util.common.StatusBarUtil;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;

/**
 * 喜爱界面
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener
        , com.aspsine.swipetoloadlayout.OnRefreshListener, CollectView {

    /**
     * Created anew each time initRootView runs.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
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
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Assigned only in initPresenter. initView, onResume, onVisible and onRefresh all call it
     * without a null check, so initPresenter must have run before any of them.
     */
    private CollectPresenter presenter;
    /**
     * initView replaces this with an empty string before it is shown in tvGoodsListTitle, so the
     * initial value never reaches the screen.
     */
    private String title = "Title";
    /**
     * The header container, found in initRootView and given top padding equal to the status bar
     * height.
     */
    private LinearLayout topBase;
    /**
     * Becomes true after the first checkLogin whatever the login state, and is never reset. One
     * fragment instance therefore opens the login screen at most once.
     */
    private boolean loginChecked = false;

    /**
     * Example: a user who is not logged in sees this tab, is sent to UserLoginActivity and comes
     * back still logged out. On the next onVisible the flag is already true, so no second login
     * screen opens.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                Intent mIntent = new Intent(getActivity(), UserLoginActivity.class);
                // Started through the host activity with no result requested, so the fragment is
                // not told whether login succeeded.
                getActivity().startActivity(mIntent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The tag is stored under the key "tag" in the fragment arguments, which Android keeps when it
     * re-creates the fragment from saved state.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle mBundle = new Bundle();
        mBundle.putString("tag", tag);
        IndexCollectFragment mFragment = new IndexCollectFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * This getter and the others like it return bound widgets to the presenter. Each returns null
     * before onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getAllRemindView() {
        return tv_collect_all_remind;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisibleToUser gates the reload, so a fragment resumed while not shown does not load;
        // in that case the reload happens in onVisible instead.
        if (isVisibleToUser) {
            presenter.load(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class's creation of the view, because the binder looks up
        // every widget inside mView and throws if one is missing.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initView() {
        // Set here because lazyLoad acts only when both isPrepared and isVisibleToUser are true.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        // Order matters: presenter.init, then load(70002), both after the widgets are bound and
        // the refresh listener is set.
        presenter.init();
        presenter.load(70002);
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container supplies only the layout parameters, and the fragment
        // machinery adds rootView to it.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        topBase = rootView.findViewById(R.id.index_collect_top_base);
        int mStatusBarHeight = StatusBarUtil.getStatusBarHeight();
        // setPadding replaces all four paddings. Any left, right or bottom padding the header had
        // in XML becomes zero, and the top becomes the status bar height (for example, 72 px when
        // the status bar is 72 px tall).
        topBase.setPadding(0,mStatusBarHeight,0,0);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Uses the same load code as onResume and onRefresh. checkLogin runs after it, so the
            // load is requested even when the login screen is about to open.
            presenter.load(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            CacheUtil.save(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears every widget field, so the fragment keeps no
        // references to the destroyed hierarchy; the getters return null until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh from mSwipeToLoadLayout, registered in initView, reuses load(70001).
        presenter.load(70001);
    }

    @Override
    public Activity getHostActivity() {
        // Fragment.getActivity returns null while the fragment is not attached, so the presenter
        // gets null in that case.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        int m_id = v.getId();
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindView() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

}
