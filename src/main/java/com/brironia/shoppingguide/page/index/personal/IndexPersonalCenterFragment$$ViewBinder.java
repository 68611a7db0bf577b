/*
 * Binds the personal-center fragment's widget fields to views in an inflated layout, then clears
 * them again, through ButterKnife's ViewBinder contract. ButterKnife calls bind with the fragment
 * and its root view. Each field is looked up by its resource id, cast to the field's declared type
 * and assigned straight into the fragment's package-private field. The binder therefore has to
 * live in the fragment's own package. unbind later sets every one of those same fields back to
 * null, so the fragment holds no views after teardown.
 */
package com.brironia.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

/**
 * The type bound restricts this binder to IndexPersonalCenterFragment and its subclasses, so every
 * field written below is known to exist on the target.
 */
public class IndexPersonalCenterFragment$$ViewBinder<T extends com.brironia.shoppingguide.page.index.personal.IndexPersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the same two-step pattern once per bound field: find a required view under source, then
   * cast and store it. The unchecked cast warning is suppressed because castView returns a type
   * inferred from the assignment target.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries each found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. The
    // quoted string names the field so that failure points at the field that could not be bound.
    view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    // castView converts the found view to the field's declared type, here LinearLayout. A layout
    // that uses a different widget class for this id makes binding fail at this step rather than
    // later in the fragment.
    target.linear_personal_title_base = finder.castView(view, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    // The description string uses the Java field name, scrollPersonal, not the resource id. This
    // is the one binding in the list where the two differ.
    view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
    // This cast must produce NotifyingScrollView, because the fragment registers its scroll-change
    // listener on this field.
    target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    // This binding and the ones that follow fill the user-info block: avatar, login/register text
    // and the sign-in views the presenter toggles.
    target.img_personal_user_logo = finder.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.relative_sign_base, "field 'relative_sign_base'");
    target.relative_sign_base = finder.castView(view, R.id.relative_sign_base, "field 'relative_sign_base'");
    view = finder.findRequiredView(source, R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
    target.linear_personal_sign_in = finder.castView(view, R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
    view = finder.findRequiredView(source, R.id.tv_sign_remind, "field 'tv_sign_remind'");
    target.tv_sign_remind = finder.castView(view, R.id.tv_sign_remind, "field 'tv_sign_remind'");
    view = finder.findRequiredView(source, R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
    target.linear_not_sign_remind = finder.castView(view, R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
    view = finder.findRequiredView(source, R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
    target.tv_not_sign_remind = finder.castView(view, R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
    view = finder.findRequiredView(source, R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
    // This block of bindings covers the points module: the container, the rules/withdraw/store
    // entries and the three text views for the point count and the two monthly estimates.
    target.linear_personal_point_info = finder.castView(view, R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
    view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
    target.linear_personal_module_point_info_rules = finder.castView(view, R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
    view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
    target.tv_personal_module_point_info_num = finder.castView(view, R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
    view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
    target.linear_personal_module_point_info_withdraw = finder.castView(view, R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
    view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
    target.linear_personal_module_point_info_store = finder.castView(view, R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
    view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
    target.tv_personal_module_point_info_estimate_this_month = finder.castView(view, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
    view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
    target.tv_personal_module_point_info_estimate_last_month = finder.castView(view, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
    view = finder.findRequiredView(source, R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
    // This binding and the three that follow are the goods-status container and its order,
    // collection and footprint entries.
    target.linear_personal_goods_status = finder.castView(view, R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
    view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linear_to_my_order'");
    target.linear_to_my_order = finder.castView(view, R.id.linear_to_my_order, "field 'linear_to_my_order'");
    view = finder.findRequiredView(source, R.id.linear_to_collect, "field 'linear_to_collect'");
    target.linear_to_collect = finder.castView(view, R.id.linear_to_collect, "field 'linear_to_collect'");
    view = finder.findRequiredView(source, R.id.linear_to_footprint, "field 'linear_to_footprint'");
    target.linear_to_footprint = finder.castView(view, R.id.linear_to_footprint, "field 'linear_to_footprint'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
    target.linear_personal_center_config_act_base = finder.castView(view, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
    view = finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
    // The field type here is SuperDraweeView, so the cast expects that image view class at this
    // id, not a plain ImageView.
    target.img_personal_center_config_act = finder.castView(view, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
    target.linear_personal_center_tk_tools_base = finder.castView(view, R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
    view = finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
    // This binding and the two later grid bindings are cast to MyGridView. Each is paired with the
    // LinearLayout bound just before it, which is the section wrapping that grid.
    target.grid_personal_center_tk_tools = finder.castView(view, R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
    target.linear_personal_center_activity_base = finder.castView(view, R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
    view = finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
    target.grid_personal_center_activity = finder.castView(view, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
    target.linear_personal_center_tools_base = finder.castView(view, R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
    view = finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
    // This is the last lookup. If any earlier lookup failed, bind stops at that point and this
    // field and later ones stay unassigned.
    target.grid_personal_center_tools = finder.castView(view, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
  }

  /**
   * unbind mirrors bind field for field. It reads no views; it only drops the fragment's
   * references, so it is valid even if the layout has already been detached.
   */
  @Override
  public void unbind(T target) {
    // After this, any getter on the fragment that returns this field yields null until bind runs
    // again.
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.relative_sign_base = null;
    target.linear_personal_sign_in = null;
    target.tv_sign_remind = null;
    target.linear_not_sign_remind = null;
    target.tv_not_sign_remind = null;
    target.linear_personal_point_info = null;
    target.linear_personal_module_point_info_rules = null;
    target.tv_personal_module_point_info_num = null;
    target.linear_personal_module_point_info_withdraw = null;
    target.linear_personal_module_point_info_store = null;
    target.tv_personal_module_point_info_estimate_this_month = null;
    target.tv_personal_module_point_info_estimate_last_month = null;
    target.linear_personal_goods_status = null;
    target.linear_to_my_order = null;
    target.linear_to_collect = null;
    target.linear_to_footprint = null;
    target.linear_personal_center_config_act_base = null;
    target.img_personal_center_config_act = null;
    target.linear_personal_center_tk_tools_base = null;
    target.grid_personal_center_tk_tools = null;
    target.linear_personal_center_activity_base = null;
    target.grid_personal_center_activity = null;
    target.linear_personal_center_tools_base = null;
    // This is the last field bind assigns, so after this line no bound field on the target still
    // references a view.
    target.grid_personal_center_tools = null;
  }
}
