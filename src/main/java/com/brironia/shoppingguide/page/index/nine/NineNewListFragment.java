/*
 * Shows one 9.9 tab, read from its arguments, as a module list. Each time the page becomes visible
 * it records the tab's title through CacheUtil and loads the modules if the list has no adapter
 * yet. It also takes over the float button shared through IndexNineNewFragment's static getters.
 * inflateContentView must run first, because lazyLoad and updateFloatBtn use the list it finds.
 */
package com.brironia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brironia.shoppingguide.page.index.nine.bean.NineEntryBean;
import com.brironia.shoppingguide.page.index.nine.presenter.NineNewListPresenter;
import com.brironia.shoppingguide.ui.fragment.base.BaseFragment;
import com.brironia.shoppingguide.util.cache.CacheUtil;
import com.dataoke.shoppingguide.app1338188.R;

/**
 * A 9.9 tab's page: its modules load the first time it is shown; its scroll drives the page's float
 * button.
 */
public class NineNewListFragment extends BaseFragment implements NineNewListView {
    private NineNewListPresenter presenter;
    private NineEntryBean tab;
    private RecyclerView recyclerModules;

    public static NineNewListFragment newInstance(NineEntryBean tab) {
        Bundle args = new Bundle();
        // Stored under "page_obj" and read back in inflateContentView, so NineEntryBean must be
        // Serializable.
        args.putSerializable("page_obj", tab);
        NineNewListFragment fragment = new NineNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenter() {
        presenter = new NineNewListPresenter(this);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_new_list, container, false);
        tab = (NineEntryBean) getArguments().getSerializable("page_obj");
        recyclerModules = rootView.findViewById(R.id.recycler_nine_new_list);
        // Every scroll re-checks the float button, so it appears and hides while the user scrolls.
        recyclerModules.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFloatBtn();
            }
        });
    }

    /**
     * The 9.9 page's float button shows once the list is scrolled past its first row.
     */
    private void updateFloatBtn() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerModules.getLayoutManager();
        // The button hides when there is no layout manager, when row 0 is visible, or when the
        // list is empty, where findFirstVisibleItemPosition gives -1.
        IndexNineNewFragment.getRelativeFloatBtn().setVisibility(manager != null && manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the page is both shown and inflated, so a page built off screen does no
        // work until it is swiped to.
        if (visible && isPrepared) {
            CacheUtil.save(getContext(), tab.getTitle());
            // A list that already has an adapter is not loaded again, so going back to a tab keeps
            // its rows.
            if (recyclerModules.getAdapter() == null) {
                presenter.loadData();
            }
            // the shown tab takes the float button: its to-top part, back to this list's top
            RelativeLayout floatBtn = IndexNineNewFragment.getRelativeFloatBtn();
            // Tab lists show no page count, so only the to-top part of the shared button is used.
            IndexNineNewFragment.getLinearFloatBtnNum().setVisibility(View.GONE);
            IndexNineNewFragment.getLinearFloatBtnToTop().setVisibility(View.VISIBLE);
            // The listener is replaced on every show, so the shared button always scrolls the tab
            // shown last.
            floatBtn.setOnClickListener(v -> {
                recyclerModules.scrollToPosition(0);
                floatBtn.setVisibility(View.GONE);
            });
            // Sets the button's visibility from this tab's current scroll, not the previous tab's.
            updateFloatBtn();
        }
    }

    @Override
    public NineEntryBean getTab() {
        return tab;
    }

    @Override
    public RecyclerView getRecyclerModules() {
        return recyclerModules;
    }

    @Override
    public LinearLayout getLinearLoading() {
        // Looked up on each call rather than stored.
        return rootView.findViewById(R.id.linear_loading);
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return rootView.findViewById(R.id.linear_net_error_reload);
    }

    @Override
    public Button getBtnErrorReload() {
        return rootView.findViewById(R.id.btn_net_error_reload);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }
}
