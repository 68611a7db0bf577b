/*
 * Drives the personal centre fragment. init wires every fixed entry's click once, refreshUserInfo
 * fills the user block, and refreshModules fills the banner, the three tool grids and the link
 * map. The order, footprint and point entries look up their link in the shared links map when
 * clicked, so they do nothing until a modules response has supplied a non-empty link. Both
 * refreshes call the API on the io scheduler and update views on the main thread. A response with
 * a non-zero status, null data or missing views is skipped, and errors are only logged, leaving
 * the views as they were.
 */
package com.brironia.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.network.ApiResponse;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.page.index.personal.PersonalCenterView;
import com.brironia.shoppingguide.page.index.personal.bean.PersonalModules;
import com.brironia.shoppingguide.page.index.personal.bean.PersonalUserInfo;
import com.brironia.shoppingguide.page.personal.login.UserLoginActivity;
import com.brironia.shoppingguide.page.point.SignInActivity;
import com.brironia.shoppingguide.ui.widget.MyGridView;
import com.brironia.shoppingguide.util.common.LoginUtil;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IndexPersonalCenterPresenterImpl implements IndexPersonalCenterPresenter {
    /** The favourites page's place in IndexActivity's bottom bar. */
    private static final int FAVOURITES_PAGE = 4;

    private final PersonalCenterView view;
    /**
     * Starts empty, so before the first modules response every lookup gives null and openLink
     * ignores the click.
     */
    private Map<String, String> links = new HashMap<>();

    public IndexPersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    private Context context() {
        return view.asFragment().getContext();
    }

    @Override
    public void init() {
        view.getLoginRegisterText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the user is logged in the text holds their name, and a click does nothing.
                if (!LoginUtil.isLogin(context())) {
                    start(UserLoginActivity.class);
                }
            }
        });
        view.getSignInLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(LoginUtil.isLogin(context()) ? SignInActivity.class : UserLoginActivity.class);
            }
        });
        view.getCollectLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = view.getHostActivity();
                // Switching to the favourites tab works only inside IndexActivity; in any other
                // host the click is ignored.
                if (activity instanceof IndexActivity) {
                    ((IndexActivity) activity).selectPage(FAVOURITES_PAGE);
                }
            }
        });
        bindLink(view.getMyOrderLayout(), "order");
        bindLink(view.getFootprintLayout(), "footprint");
        bindLink(view.getPointRulesLayout(), "point_rules");
        bindLink(view.getPointWithdrawLayout(), "point_withdraw");
        bindLink(view.getPointStoreLayout(), "point_store");
    }

    private void bindLink(View entry, final String key) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the map at click time, so links that arrive after init still reach these
                // entries.
                openLink(links.get(key));
            }
        });
    }

    private void start(Class<? extends Activity> target) {
        context().startActivity(new Intent(context(), target));
    }

    private void openLink(String link) {
        // A null or empty link, such as for a key the map lacks, does nothing instead of starting
        // an intent with no data.
        if (!TextUtils.isEmpty(link)) {
            context().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    @Override
    public void refreshUserInfo() {
        // When logged out, the block is reset without a request: default text and avatar, the
        // not-signed reminder and no points line.
        if (!LoginUtil.isLogin(context())) {
            view.getLoginRegisterText().setText(R.string.personal_login_register);
            view.getUserLogoImage().setImageResource(R.drawable.personal_user_logo_default);
            showSigned(false);
            view.getPointInfoLayout().setVisibility(View.GONE);
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "personal/user_info");
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .personalUserInfo(RequestParamsUtil.buildParams(maps, context()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<PersonalUserInfo>>() {
                    @Override
                    public void accept(ApiResponse<PersonalUserInfo> response) {
                        PersonalUserInfo user = response.getData();
                        // A non-zero status, missing data or a null login text view ends the
                        // update before any view is changed; only the message is logged.
                        if (response.getStatus() != 0 || user == null || view.getLoginRegisterText() == null) {
                            LogUtil.error("IndexPersonalCenterPresenterImpl-userInfo-->" + response.getMsg());
                            return;
                        }
                        view.getLoginRegisterText().setText(user.getName());
                        // With no avatar, the image is left as it was.
                        if (!TextUtils.isEmpty(user.getAvatar())) {
                            ImageLoader.loadRoundImage(user.getAvatar(), view.getUserLogoImage(), 30);
                        }
                        showSigned(user.isSigned());
                        view.getPointInfoLayout().setVisibility(View.VISIBLE);
                        view.getPointNumText().setText(String.valueOf(user.getPoint()));
                        view.getEstimateThisMonthText().setText(user.getEstimateThisMonth());
                        view.getEstimateLastMonthText().setText(user.getEstimateLastMonth());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request only logs; the block keeps what it showed before.
                        LogUtil.error("IndexPersonalCenterPresenterImpl-userInfo-->" + throwable);
                    }
                });
    }

    private void showSigned(boolean signed) {
        view.getSignBaseLayout().setVisibility(View.VISIBLE);
        view.getSignRemindText().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        // The not-signed text depends on login again. For example, refreshUserInfo while logged
        // out calls showSigned(false), which shows the not-signed layout with the sign-after-login
        // text.
        view.getNotSignRemindText().setText(LoginUtil.isLogin(context())
                ? R.string.personal_not_signed : R.string.personal_sign_after_login);
    }

    @Override
    public void refreshModules() {
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "personal/modules");
        ApiFactory.getApi(ApiFactory.BASE_URL)
                .personalModules(RequestParamsUtil.buildParams(maps, context()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<PersonalModules>>() {
                    @Override
                    public void accept(ApiResponse<PersonalModules> response) {
                        PersonalModules modules = response.getData();
                        if (response.getStatus() != 0 || modules == null || view.getConfigActLayout() == null) {
                            LogUtil.error("IndexPersonalCenterPresenterImpl-modules-->" + response.getMsg());
                            return;
                        }
                        // A response without links keeps the previous map, so entries that already
                        // have a link stay usable.
                        if (modules.getLinks() != null) {
                            links = modules.getLinks();
                        }
                        showConfig(modules.getConfig());
                        // Each grid hides its whole block when its list is null or empty.
                        showGrid(view.getTkToolsLayout(), view.getTkToolsGrid(), modules.getTkTools());
                        showGrid(view.getActivityLayout(), view.getActivityGrid(), modules.getActivities());
                        showGrid(view.getToolsLayout(), view.getToolsGrid(), modules.getTools());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexPersonalCenterPresenterImpl-modules-->" + throwable);
                    }
                });
    }

    private void showConfig(final PersonalModules.Entry config) {
        // The banner needs an icon to show anything; with no icon, or no config at all, its block
        // is hidden.
        if (config == null || TextUtils.isEmpty(config.getIcon())) {
            view.getConfigActLayout().setVisibility(View.GONE);
            return;
        }
        view.getConfigActLayout().setVisibility(View.VISIBLE);
        ImageLoader.loadRoundImage(config.getIcon(), view.getConfigActImage(), 4);
        // The listener captures this config, so a later response replaces it only by setting a new
        // listener.
        view.getConfigActImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(config.getLink());
            }
        });
    }

    /**
     * Gives the grid a new adapter over the given list each time. The item click reads the same
     * list by position, so the two stay aligned.
     */
    private void showGrid(LinearLayout block, MyGridView grid, final List<PersonalModules.Entry> entries) {
        if (entries == null || entries.isEmpty()) {
            block.setVisibility(View.GONE);
            return;
        }
        block.setVisibility(View.VISIBLE);
        grid.setAdapter(new EntryAdapter(entries));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                openLink(entries.get(position).getLink());
            }
        });
    }

    /** A tool grid's cells: icon over title. */
    static class EntryAdapter extends BaseAdapter {
        private final List<PersonalModules.Entry> entries;

        EntryAdapter(List<PersonalModules.Entry> entries) {
            this.entries = entries;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given and inflates a new one only otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_center_grid, parent, false);
            }
            PersonalModules.Entry entry = entries.get(position);
            ((TextView) convertView.findViewById(R.id.tv_personal_grid_title)).setText(entry.getTitle());
            ImageView icon = convertView.findViewById(R.id.img_personal_grid_icon);
            // An empty icon skips loading, and the cell's image view is left untouched.
            if (!TextUtils.isEmpty(entry.getIcon())) {
                ImageLoader.loadRoundImage(entry.getIcon(), icon, 0);
            }
            return convertView;
        }
    }
}
