/*
 * Makes one web column's WebView show its loading, error and content layouts in turn. init must
 * run before loadData, because it installs the WebViewClient whose callbacks switch the layouts,
 * and it wires the reload button back to loadData. The failed flag links the two callbacks: it is
 * set in onReceivedError and read in onPageFinished.
 */
package com.brironia.shoppingguide.page.index.home.presenter;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brironia.shoppingguide.page.index.home.HomeFragmentView;
import com.brironia.shoppingguide.util.log.LogUtil;

public class WebColumnPresenterImpl implements WebColumnPresenter {
    private final HomeFragmentView view;
    /**
     * Set by onReceivedError and cleared by each loadData, so it always describes the latest load.
     */
    private boolean failed;

    public WebColumnPresenterImpl(HomeFragmentView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Also ends a pull-to-refresh that started this load.
                view.getSwipeLayout().setRefreshing(false);
                view.getLoadingLayout().setVisibility(View.GONE);
                // onPageFinished fires after an error too; without the flag the WebView would come
                // back in front of the error layout.
                if (!failed) {
                    view.getWebView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                LogUtil.error("WebColumnPresenterImpl--onReceivedError-->" + errorCode + " " + description);
                failed = true;
                view.getWebView().setVisibility(View.INVISIBLE);
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Cleared before loading, so a retry that succeeds shows the WebView again.
        failed = false;
        view.getErrorLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // The URL comes from the view's page parameter on each call, so a reload fetches the same
        // column.
        view.getWebView().loadUrl(view.getPageParam());
    }
}
