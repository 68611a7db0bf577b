/*
 * Shows a web page as a tab of the home screen inside a pull-to-refresh layout with loading and
 * network-error panels, and leaves the loading to a WebColumnPresenter. newInstance stores the
 * column name, url and index. initData reads the url as pageParam, wires refresh, runs
 * presenter.init and then calls lazyLoad, which hides the shared floating ad and button and starts
 * the first load. The getters give the presenter the web view, the layouts and the reload button,
 * and each pull to refresh loads the data again.
 */
package com.brironia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.index.home.presenter.WebColumnPresenter;
import com.brironia.shoppingguide.page.index.home.presenter.WebColumnPresenterImpl;
import com.brironia.shoppingguide.page.index.home.view.ExtendedWebView;
import com.brironia.shoppingguide.ui.fragment.base.BaseFragment;
import com.brironia.shoppingguide.util.net.NetSettingUtil;

/**
 * 首页WEB页签
 */
public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, HomeFragmentView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;
    @Bind(R.id.linear_net_error_reload) LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting) TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.btn_net_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//过渡页
    /**
     * Built in createPresenter from this fragment; initData calls init before the first loadData,
     * so it must exist by then.
     */
    private WebColumnPresenter presenter;

    /**
     * The column url taken from PAGE_STR_PARAM1; it stays null if reading the arguments throws.
     */
    String pageParam;

    public static HomeWebColumnFragment newInstance(String columnName, String columnUrl, int columnIndex) {
        Bundle args = new Bundle();
        // Concatenating with "" turns a null name or url into the text "null" instead of storing a
        // null extra.
        args.putString("page_name", "" + columnName);
        args.putString("PAGE_STR_PARAM1", "" + columnUrl);
        args.putInt("page_index", columnIndex);

        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (loaded) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the base class reports the page visible and initData has set isPrepared.
        if (visible && isPrepared) {
            try {
                // Hides the floating ad and button served by IndexHomeNewFragment; any exception
                // from those static getters is ignored, so the load below still starts.
                IndexHomeNewFragment.getFloatAdBase().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {
            }

            // dataRequested limits this path to a single load for this fragment instance; later
            // loads come only from onRefresh.
            if (!dataRequested) {
                presenter.loadData();
                dataRequested = true;
            }
        }
    }

    @Override
    public void createPresenter() {
        presenter = new WebColumnPresenterImpl(this);
    }

    /**
     * Starts false and is only ever set to true, so becoming visible again does not reload the
     * page.
     */
    private boolean dataRequested = false;

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    /**
     * The reload button is handed out here and gets no listener in this class, unlike the settings
     * link in initNetErrorButton.
     */
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initNetErrorButton() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initData() {
        try {
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.init();

        // The back button is hidden but keeps its space, since an INVISIBLE view still takes part
        // in layout.
        linear_left_back.setVisibility(View.INVISIBLE);

        // isPrepared is set after presenter.init, so the first lazyLoad sees a presenter that has
        // already been initialised.
        isPrepared = true;
        lazyLoad();
        initNetErrorButton();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Every pull to refresh reloads through the presenter and skips the dataRequested check.
        presenter.loadData();
    }
}
