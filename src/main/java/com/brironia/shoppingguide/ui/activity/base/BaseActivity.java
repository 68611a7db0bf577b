/*
 * Runs a fixed start-up sequence for subclass screens. The layout is set before the views are
 * bound, and the subclass hooks run in a set order, so each can rely on the ones before it.
 */
package com.brironia.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A screen: sets its layout, binds its views, then runs initTagPrefix, initPresenter,
 * initContentView and loadInitialData. intent is the intent that started it; clicks of the views
 * it listens to come to onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;
    protected String tagPrefix = "";

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initContentView(Bundle savedInstanceState);

    protected abstract void loadInitialData();

    protected void initTagPrefix() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so every hook can read it.
        intent = getIntent();
        setContentView(getLayoutId());
        // Binding needs the layout's views, so it must follow setContentView.
        ButterKnife.bind(this);
        initTagPrefix();
        initPresenter();
        // The presenter exists before the views are set up and before the first data load.
        initContentView(savedInstanceState);
        loadInitialData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        ButterKnife.unbind(this);
    }
}
