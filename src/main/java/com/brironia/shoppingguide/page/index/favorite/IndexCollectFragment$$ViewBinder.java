/*
 * Wires the view fields of IndexCollectFragment to widgets in an inflated layout, in the form
 * ButterKnife expects of a generated view binder. bind looks up each widget by resource id in the
 * source view through the finder, casts it to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null. The fragment triggers both through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields hold
 * widgets only between those two calls.
 */
package com.brironia.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1338188.R;

/**
 * The type bound T lets ButterKnife use this one binder for IndexCollectFragment and any subclass
 * of it, since every assignment reaches the fields only through target.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If an id is absent from the source view, or the widget there is
     * not assignable to the field's type, ButterKnife throws and names the field from the
     * description string. bind then stops at that field, and the fields after it stay unset.
     * Adding a field here means adding its id to the layout as well.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line passes the id and description twice: once to findRequiredView for the lookup,
        // and once to castView so that a type-mismatch error names the same field.
        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'"), R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        // The field linearRightBack takes the widget with id linear_left_back; the field name and
        // the id differ, so a search for one will not turn up the other.
        target.linearRightBack = finder.castView(finder.findRequiredView(source, R.id.linear_left_back, "field 'linearRightBack'"), R.id.linear_left_back, "field 'linearRightBack'");
        target.linear_collect_manage = finder.castView(finder.findRequiredView(source,R.id.linear_collect_manage,"field 'linear_collect_manage'"),R.id.linear_collect_manage,"field 'linear_collect_manage'");
        target.tv_collect_manage = finder.castView(finder.findRequiredView(source,R.id.tv_collect_manage,"field 'tv_collect_manage'"),R.id.tv_collect_manage,"field 'tv_collect_manage'");

        // These seven widgets form the invalid group, which the fragment returns to the presenter
        // through its getters whose names start with getInvalid.
        target.linear_invalid_base = finder.castView(finder.findRequiredView(source,R.id.linear_invalid_base,"field 'linear_invalid_base'"),R.id.linear_invalid_base,"field 'linear_invalid_base'");
        target.linear_invalid_cbx = finder.castView(finder.findRequiredView(source,R.id.linear_invalid_cbx,"field 'linear_invalid_cbx'"),R.id.linear_invalid_cbx,"field 'linear_invalid_cbx'");
        target.checkbox_collect_invalid = finder.castView(finder.findRequiredView(source,R.id.checkbox_collect_invalid,"field 'checkbox_collect_invalid'"),R.id.checkbox_collect_invalid,"field 'checkbox_collect_invalid'");
        target.tv_collect_invalid_remind = finder.castView(finder.findRequiredView(source,R.id.tv_collect_invalid_remind,"field 'tv_collect_invalid_remind'"),R.id.tv_collect_invalid_remind,"field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_bracket1 = finder.castView(finder.findRequiredView(source,R.id.tv_collect_invalid_bracket1,"field 'tv_collect_invalid_bracket1'"),R.id.tv_collect_invalid_bracket1,"field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_num = finder.castView(finder.findRequiredView(source,R.id.tv_collect_invalid_num,"field 'tv_collect_invalid_num'"),R.id.tv_collect_invalid_num,"field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_bracket2 = finder.castView(finder.findRequiredView(source,R.id.tv_collect_invalid_bracket2,"field 'tv_collect_invalid_bracket2'"),R.id.tv_collect_invalid_bracket2,"field 'tv_collect_invalid_bracket2'");

        // The all group mirrors the invalid group widget for widget and is handed out by the
        // fragment's getters whose names start with getAll.
        target.linear_all_base = finder.castView(finder.findRequiredView(source,R.id.linear_all_base,"field 'linear_all_base'"),R.id.linear_all_base,"field 'linear_all_base'");
        target.linear_all_cbx = finder.castView(finder.findRequiredView(source,R.id.linear_all_cbx,"field 'linear_all_cbx'"),R.id.linear_all_cbx,"field 'linear_all_cbx'");
        target.checkbox_collect_all = finder.castView(finder.findRequiredView(source,R.id.checkbox_collect_all,"field 'checkbox_collect_all'"),R.id.checkbox_collect_all,"field 'checkbox_collect_all'");
        target.tv_collect_all_remind = finder.castView(finder.findRequiredView(source,R.id.tv_collect_all_remind,"field 'tv_collect_all_remind'"),R.id.tv_collect_all_remind,"field 'tv_collect_all_remind'");
        target.tv_collect_all_bracket1 = finder.castView(finder.findRequiredView(source,R.id.tv_collect_all_bracket1,"field 'tv_collect_all_bracket1'"),R.id.tv_collect_all_bracket1,"field 'tv_collect_all_bracket1'");
        target.tv_collect_all_num = finder.castView(finder.findRequiredView(source,R.id.tv_collect_all_num,"field 'tv_collect_all_num'"),R.id.tv_collect_all_num,"field 'tv_collect_all_num'");
        target.tv_collect_all_bracket2 = finder.castView(finder.findRequiredView(source,R.id.tv_collect_all_bracket2,"field 'tv_collect_all_bracket2'"),R.id.tv_collect_all_bracket2,"field 'tv_collect_all_bracket2'");

        target.linear_collect_delete = finder.castView(finder.findRequiredView(source,R.id.linear_collect_delete,"field 'linear_collect_delete'"),R.id.linear_collect_delete,"field 'linear_collect_delete'");

        // The list is looked up by swipe_target, the id SwipeToLoadLayout uses to find the content
        // view it moves during a pull. The id therefore follows the library, not the field name.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source,R.id.linear_float_btn_num,"field 'linearFloatBtnNum'"),R.id.linear_float_btn_num,"field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source,R.id.tv_float_btn_num_total,"field 'tvFloatBtnNumTotal'"),R.id.tv_float_btn_num_total,"field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source,R.id.linear_float_btn_to_top,"field 'linearFloatBtnToTop'"),R.id.linear_float_btn_to_top,"field 'linearFloatBtnToTop'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        // The loading message is looked up by custom_dialog_progress_message rather than a
        // loading-specific id; that id has to exist inside the fragment's inflated layout for bind
        // to succeed.
        target.tvLoadingMessage = finder.castView(finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'"), R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.linear_not_login = finder.castView(finder.findRequiredView(source,R.id.linear_not_login,"field 'linear_not_login'"),R.id.linear_not_login,"field 'linear_not_login'");
        // btn_to_login is declared as a TextView in the fragment, so castView accepts any TextView
        // subclass found at that id, a Button included.
        target.btn_to_login = finder.castView(finder.findRequiredView(source,R.id.btn_to_login,"field 'btn_to_login'"),R.id.btn_to_login,"field 'btn_to_login'");
    }

    /**
     * Runs through ButterKnife.unbind after the view hierarchy is destroyed. Clearing the fields
     * lets the destroyed views be collected while the fragment object lives on, and makes the
     * fragment's getters return null instead of stale views.
     */
    @Override
    public void unbind(T target) {
        // Each field assigned in bind has a matching null here; a field added to or removed from
        // one method must be changed in the other too.
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;

        target.linear_collect_manage = null;
        target.tv_collect_manage = null;

        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;

        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;

        target.linear_collect_delete = null;

        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;

    }
}
