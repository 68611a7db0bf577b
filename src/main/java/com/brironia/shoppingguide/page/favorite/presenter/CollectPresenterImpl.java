/*
 * Runs the favourites page. init must come first: it builds the adapter, finds the views that
 * showGoods and showError later touch, and wires every click. load checks login, fetches the list
 * off the main thread and hands the result to showGoods or showError on the main thread. Manage
 * mode is kept both in manageMode and in the adapter, and setManageMode sets both and the bar
 * together. showSelection is the one place that redraws the counts and the two check boxes; the
 * adapter calls it after selection edits, and this class calls it after list or mode changes.
 */
package com.brironia.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.favorite.CollectView;
import com.brironia.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.brironia.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.brironia.shoppingguide.page.personal.login.UserLoginActivity;
import com.brironia.shoppingguide.util.common.LoginUtil;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.net.NetSettingUtil;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_net.params.RequestParamsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    /**
     * Null until init runs; load, setManageMode and showSelection all use it.
     */
    private CollectGoodsAdapter adapter;
    /**
     * Kept here so the manage button knows which way to toggle.
     */
    private boolean manageMode;
    private View emptyView;
    private View floatBtn;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        final RecyclerView list = view.getGoodsListView();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // Passing showSelection as the callback keeps the counts and check boxes in step with
        // every row click or bulk select.
        adapter = new CollectGoodsAdapter(activity, this::showSelection);
        list.setAdapter(adapter);
        // The empty text and the float button sit beside the list in the page's content frame.
        View content = (View) view.getSwipeLayout().getParent();
        emptyView = content.findViewById(R.id.tv_collect_empty);
        floatBtn = content.findViewById(R.id.relative_float_btn);
        final View floatNum = content.findViewById(R.id.linear_float_btn_num);
        final View floatToTop = content.findViewById(R.id.linear_float_btn_to_top);
        final TextView floatCurrent = content.findViewById(R.id.tv_float_btn_num_current);
        final TextView floatTotal = content.findViewById(R.id.tv_float_btn_num_total);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the page counter shows; once it rests, the back-to-top
                // arrow shows instead.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                floatNum.setVisibility(idle ? View.GONE : View.VISIBLE);
                floatToTop.setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button appears only once the first row has scrolled off: a first visible
                // position of 3 shows it, and 0 hides it.
                floatBtn.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // Positions are 0-based, so a last visible position of 9 reads "10" over the total
                // count.
                floatCurrent.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                floatTotal.setText(String.valueOf(adapter.getItemCount()));
            }
        });
        floatBtn.setOnClickListener(v -> {
            list.scrollToPosition(0);
            floatBtn.setVisibility(View.GONE);
        });
        view.getCollectManageLayout().setOnClickListener(v -> setManageMode(!manageMode));
        // Asks for the opposite of what the box shows, so a checked box clears the selection. The
        // adapter's callback then sets the box again from isAllSelected.
        view.getAllBaseLayout().setOnClickListener(v -> adapter.selectAll(!view.getAllCheckBox().isChecked()));
        // selectInvalid(false) empties the whole selection, not just the invalid goods.
        view.getInvalidBaseLayout().setOnClickListener(v -> adapter.selectInvalid(!view.getInvalidCheckBox().isChecked()));
        view.getCollectDeleteLayout().setOnClickListener(v -> delete());
        // Uses 70002 so a retry shows the loading layout, as the first load does.
        view.getErrorReloadButton().setOnClickListener(v -> load(70002));
        view.getErrorReloadLayout().findViewById(R.id.tv_net_error_go_net_setting)
                .setOnClickListener(v -> NetSettingUtil.openNetSetting(activity));
        view.getNotLoginLayout().findViewById(R.id.btn_to_login)
                .setOnClickListener(v -> activity.startActivity(new Intent(activity, UserLoginActivity.class)));
    }

    @Override
    public void load(int type) {
        Activity activity = view.getHostActivity();
        // Hidden up front so a retry after an error starts without it.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        boolean login = LoginUtil.isLogin(activity);
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        // When logged out, no request is sent, the list and manage bar are hidden and manage mode
        // is left. setManageMode needs the adapter, so init must have run.
        if (!login) {
            view.getSwipeLayout().setVisibility(View.GONE);
            view.getCollectManageLayout().setVisibility(View.GONE);
            setManageMode(false);
            return;
        }
        // A refresh (70001) leaves the loading layout hidden.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "collect/list");
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .getCollectList(RequestParamsUtil.buildParams(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showGoods(response.getData()), this::showError);
    }

    private void showGoods(List<CollectGoodsBean> goods) {
        // Skipped once the views are unbound.
        if (view.getLoadingLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getSwipeLayout().setVisibility(View.VISIBLE);
        // An empty list hides the manage bar and shows the empty text; any goods do the reverse.
        view.getCollectManageLayout().setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        // The list is replaced, so a back-to-top button left from the old scroll is hidden.
        floatBtn.setVisibility(View.GONE);
        // setGoods clears the selection without calling back, hence the showSelection below.
        adapter.setGoods(goods);
        if (goods.isEmpty()) {
            // With nothing to manage, manage mode is left.
            setManageMode(false);
        }
        showSelection();
    }

    private void showError(Throwable throwable) {
        // Logs before the unbound check, so errors are logged even after the views are gone.
        LogUtil.error("CollectPresenter-HTTP_ERROR->" + throwable);
        if (view.getLoadingLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        // Also reached when a delete fails, so a failed delete hides the list and shows the reload
        // layout.
        view.getSwipeLayout().setVisibility(View.GONE);
        view.getCollectManageLayout().setVisibility(View.GONE);
        setManageMode(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }

    /** Manage mode: the manage text reads "done", the rows get check boxes and the delete bar shows. */
    private void setManageMode(boolean on) {
        manageMode = on;
        view.getCollectManageText().setText(on ? R.string.collect_manage_done : R.string.collect_manage);
        int visibility = on ? View.VISIBLE : View.GONE;
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getAllBaseLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // The adapter clears its selection here, so the counts are redrawn just after.
        adapter.setManageMode(on);
        showSelection();
    }

    /** The counts in brackets and the two check boxes, after the list or the selection changed. */
    private void showSelection() {
        // The bracket counts are the total and the invalid goods, for example 12 and 3.
        view.getAllNumText().setText(String.valueOf(adapter.getItemCount()));
        view.getInvalidNumText().setText(String.valueOf(adapter.getInvalidCount()));
        view.getAllCheckBox().setChecked(adapter.isAllSelected());
        view.getInvalidCheckBox().setChecked(adapter.isInvalidSelected());
    }

    private void delete() {
        String ids = adapter.getSelectedIds();
        // Nothing selected gives an empty string, and then no request is sent.
        if (ids.isEmpty()) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "collect/delete");
        maps.put("ids", ids);
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .deleteCollect(RequestParamsUtil.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response body is not read. Any success leaves manage mode and reloads as
                    // a refresh, so the loading layout stays hidden.
                    setManageMode(false);
                    load(70001);
                }, this::showError);
    }
}
