/*
 * Ties a pager page's lifecycle to its visibility. Two signals feed one flag: the pager's
 * user-visible hint and show/hide. The shared `visible` field is stored as soon as a signal
 * arrives, even before a view exists. The page hooks (onVisible, onInvisible) run only while
 * rootView is set, and onCreateView repeats the check once the view is built.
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
 * A page inside another page's pager. onCreateView runs createPresenter, inflateContentView (which
 * sets rootView), binds the views, then initData. The page counts as visible while it is neither
 * hidden nor marked invisible by its pager; each change calls onVisible or onInvisible, and
 * onVisible calls lazyLoad.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View rootView;
    protected boolean visible;
    protected boolean isPrepared;
    protected boolean loaded;

    protected abstract void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void createPresenter() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() already returns the host here, so subclasses can use mActivity from
        // onCreateView on.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createPresenter();
        inflateContentView(inflater, container, savedInstanceState);
        // Binds against rootView, so inflateContentView must have assigned it before this line, or
        // there is nothing to bind to.
        ButterKnife.bind(this, rootView);
        initData();
        isPrepared = true;
        // Recomputed here because a hint that arrived before the view existed only stored the flag
        // without showing the page.
        visible = getUserVisibleHint() && !isHidden();
        if (visible) {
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

    private void changeVisibility(boolean isVisible) {
        visible = isVisible;
        // Pagers can set the hint before onCreateView or after onDestroyView; then only the flag
        // changes, and no hook runs against a missing view.
        if (rootView == null) {
            return;
        }
        if (isVisible) {
            // Each true signal runs onVisible again, so lazyLoad repeats even if the page was
            // already visible.
            showPage();
        } else {
            onInvisible();
        }
    }

    private void showPage() {
        onVisible();
        // Set after onVisible, so the first lazyLoad call still sees loaded as false; nothing here
        // resets it.
        loaded = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView stops later visibility changes from calling hooks until a new view is
        // created.
        rootView = null;
        isPrepared = false;
    }
}
