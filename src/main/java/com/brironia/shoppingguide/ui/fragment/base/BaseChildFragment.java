/*
 * Base for the bottom bar's pages. It turns the platform's two visibility signals into one flag
 * and into onVisible and onInvisible calls, and wraps view creation in a fixed hook order. A
 * visibility change that comes before the view exists only records the flag. onCreateView then
 * reads the current state and shows the page if it is visible. onResume and onPause forward to
 * onPageStart and onPageEnd only while the page is visible.
 */
package com.brironia.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page of IndexActivity's bottom bar. onCreateView runs initPresenter, initRootView (which sets
 * rootView), binds the views, then initView, initData and onLazyInit. The page counts as visible
 * while it is neither hidden (bottom bar) nor marked invisible (pager); each change calls onVisible
 * or onInvisible, and onVisible calls lazyLoad.
 */
public abstract class BaseChildFragment extends Fragment {
    /**
     * Static, so every page shares one value: the activity of whichever page attached last.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    /**
     * Set true only after onVisible returns. The first onVisible and its lazyLoad therefore see
     * false and can tell a first show from a later one.
     */
    protected boolean isLoaded;

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onLazyInit() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void onPageStart() {
    }

    protected void onPageEnd() {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initRootView(inflater, container, savedInstanceState);
        // initRootView must have set rootView, since the views are bound against it.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        isPrepared = true;
        onLazyInit();
        // Recomputed here because setUserVisibleHint or onHiddenChanged may have come before the
        // view existed and returned early.
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        if (isVisibleToUser) {
            showPage();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    private void changeVisibility(boolean visible) {
        isVisibleToUser = visible;
        // Without a view no hook runs; the flag alone carries the state to onCreateView.
        if (rootView == null) {
            return;
        }
        if (visible) {
            showPage();
        } else {
            onInvisible();
        }
    }

    private void showPage() {
        onVisible();
        isLoaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            onPageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser) {
            onPageEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is gone, visibility changes only record the flag until onCreateView runs
        // again.
        rootView = null;
        isPrepared = false;
    }
}
