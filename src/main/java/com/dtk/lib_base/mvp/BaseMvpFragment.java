/*
 * Gives fragments one fixed setup order: inflate, bind views, create the presenter, then initView.
 * Views are released on destroy.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds its views and hands the root to initView.
 */
public abstract class BaseMvpFragment extends Fragment {
    protected MvpPresenter presenter;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract MvpPresenter createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Created after binding, so initView sees both bound views and the presenter.
        presenter = createPresenter();
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the bound view fields so the old view hierarchy is no longer referenced after
        // destruction.
        ButterKnife.unbind(this);
    }
}
