/*
 * Shows one round's goods list inside IndexDdqNewFragment's pager and leaves loading to
 * IndexDdqListPresenter through IndexDdqListView. The round and page index arrive as arguments
 * from newInstance. They are read in inflateContentView, and again in onVisible if the round is
 * missing. initData sets up the list, marks the page prepared and calls lazyLoad, which starts the
 * first request or only updates the position once an adapter exists. A touch listener on the swipe
 * layout works with the parent's static app bar and verticalOffset, so a downward drag expands the
 * header before pull-to-refresh is allowed.
 */
package com.brironia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.model.RushBuyRoundBean;
import com.brironia.shoppingguide.page.index.ddq.presenter.IIndexDdqListPresenter;
import com.brironia.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.brironia.shoppingguide.ui.fragment.base.BaseFragment;
import com.brironia.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.cache.CacheUtil;
import com.brironia.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {
    /**
     * Shared by every list page: onPause sets it to 1 and onResume sets it to 0, so it reflects
     * the latest pause or resume of any instance.
     */
    public static int pageVisibleFlag = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE turns them into a
     * delta.
     */
    int lastRawX = 0;
    int lastRawY = 0;
    private LinearLayoutManager layoutManager;
    private int pageIndex;
    private IIndexDdqListPresenter presenter;
    /**
     * Starts as an empty bean so getRoundBean returns non-null before inflateContentView replaces
     * it with the "page_obj" argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;

    private int reserved = 0;

    /**
     * The page index goes in as a boxed Integer through putSerializable, and getInt reads it back.
     * Both argument reads assume the fragment was created here.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        bundle.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisibleFlag = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisibleFlag = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view built by the base class; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (loaded && roundBean.getRound_show() != null) {
        }
    }

    /**
     * 加载商品
     */
    @Override
    protected void lazyLoad() {
        // Runs only when visible and prepared, and first resets the position to 1. On the first
        // load, when there is no adapter yet and the activity is present, the list data is
        // initialised and the first request is sent. Later calls report the last visible row
        // instead, e.g. 7 when rows 0 to 7 are on screen, or -1 if no row is visible.
        if (visible && isPrepared) {
            presenter.updatePosition(1);

            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initListData();
                    presenter.requestGoodsList(IIndexDdqListPresenter.REQUEST_FIRST);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void createPresenter() {
        presenter = new IndexDdqListPresenter(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundTitle() {
        return null;
    }

    @Override
    public String getRoundSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseView() {
        return relativeEmptyBase;
    }

    /**
     * These five getters read IndexDdqNewFragment's static views, so they return null before its
     * initRootView and after its onDestroyView.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);

        // Requires non-null arguments holding "page_obj", otherwise getRound_show throws a
        // NullPointerException. A missing "page_index" yields 0.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");

    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // The layout manager must exist before lazyLoad runs, because lazyLoad may call
        // findLastVisibleItemPosition on it. isPrepared is set right before, so this call loads at
        // once if the page is already visible.
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(),
                SpaceItemDecoration.TYPE_VERTICAL, 15));

        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: a press at y=400 followed by a move to y=430 gives offsetY 30, and each
                // move resets the last point, so deltas never accumulate.
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int offsetX = rawX - lastRawX;
                        int offsetY = rawY - lastRawY;

                        //更新坐标点
                        lastRawX = rawX;
                        lastRawY = rawY;


                        // Only downward moves act here. While the bar is partly collapsed, e.g.
                        // verticalOffset -120, the bar expands and refresh is disabled, so the
                        // drag opens the header rather than refreshing. Once the offset is back to
                        // 0, the next downward move re-enables refresh. Upward moves leave the
                        // setting as it was.
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.verticalOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }

                        }


                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout's own touch
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs only after loading. The page number is saved one-based, so pageIndex 0 is saved as
        // "1". If roundShow is null, the string concatenation saves the text "null".
        if (loaded) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            CacheUtil.save(getContext(), "" + roundShow);
            CacheUtil.savePageDetail(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for REQUEST_REFRESH, while lazyLoad sends REQUEST_FIRST for the
        // initial load.
        presenter.requestGoodsList(IIndexDdqListPresenter.REQUEST_REFRESH);
    }
}
