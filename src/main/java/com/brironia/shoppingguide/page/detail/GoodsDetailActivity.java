/*
 * Loads one goods' detail over the network and switches among three states: loading, the detail
 * list, and an error panel with reload and open-settings actions. onCreate reads the
 * IntentGoodsDetailBean extra, wires the views and starts loadDetail. A reply with data goes to
 * showDetail, which stores the bean the share click needs, while a reply without data or a failure
 * goes to showNetError. The request's Disposable is disposed in onDestroy, so no callback touches
 * the views after the screen is gone.
 */
package com.brironia.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.network.ApiResponse;
import com.brironia.shoppingguide.page.detail.adapter.GoodsDetailAdapter;
import com.brironia.shoppingguide.page.detail.bean.GoodsDetailBean;
import com.brironia.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.brironia.shoppingguide.util.net.NetSettingUtil;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_net.params.RequestParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods detail screen: loads the goods named by the intent's IntentGoodsDetailBean and lists
 * its comment summary, detail pictures and hot-sale goods; the share action opens the posters.
 */
public class GoodsDetailActivity extends AppCompatActivity {
    /**
     * Must be present in the intent, or onCreate fails on getGoodsName.
     */
    private IntentGoodsDetailBean intentGoods;
    /**
     * Null until the first successful load. The share action stays hidden until then, so its click
     * finds a detail.
     */
    private GoodsDetailBean detail;
    private TextView tvTitle;
    private TextView tvShare;
    private BetterRecyclerView recyclerView;
    private View linearLoading;
    private View linearErrorReload;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        intentGoods = (IntentGoodsDetailBean) getIntent().getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS);
        tvTitle = findViewById(R.id.tv_goods_detail_title);
        tvShare = findViewById(R.id.tv_goods_detail_share);
        recyclerView = findViewById(R.id.recycler_goods_detail);
        linearLoading = findViewById(R.id.linear_loading);
        linearErrorReload = findViewById(R.id.linear_net_error_reload);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The intent's name serves as the title until showDetail replaces it with the server's
        // title.
        tvTitle.setText(intentGoods.getGoodsName());
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsShareActivity.start(GoodsDetailActivity.this, detail.getId(), detail.getShare());
            }
        });
        findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(GoodsDetailActivity.this);
            }
        });
        findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        // Every load, reloads included, starts from the loading state. The list is INVISIBLE
        // rather than GONE, so it keeps its place in the layout, and share stays hidden until data
        // arrives.
        linearLoading.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        linearErrorReload.setVisibility(View.GONE);
        tvShare.setVisibility(View.GONE);
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "goods/detail");
        maps.put("id", intentGoods.getId());
        // A reload overwrites this field, so onDestroy disposes only the latest request. The
        // request runs on the io scheduler and both callbacks run on the main thread, where the
        // views may be changed.
        disposable = ApiFactory.getApi(ApiFactory.BASE_URL)
                .getGoodsDetail(RequestParamsUtil.buildParams(maps, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<GoodsDetailBean>>() {
                    @Override
                    public void accept(ApiResponse<GoodsDetailBean> response) {
                        // A reply without data is shown the same way as a failed request, because
                        // there is nothing to list.
                        if (response.getData() != null) {
                            showDetail(response.getData());
                        } else {
                            showNetError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("GoodsDetailActivity_call---HTTP_ERROR->" + throwable.toString());
                        showNetError();
                    }
                });
    }

    /**
     * Builds a new adapter on every success, so a reload replaces the whole list.
     */
    private void showDetail(GoodsDetailBean detail) {
        this.detail = detail;
        linearLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        tvTitle.setText(detail.getTitle());
        recyclerView.setAdapter(new GoodsDetailAdapter(this, detail));
    }

    /**
     * Leaves the list INVISIBLE and share GONE, as loadDetail set them, so only the error panel
     * shows.
     */
    private void showNetError() {
        linearLoading.setVisibility(View.GONE);
        linearErrorReload.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
