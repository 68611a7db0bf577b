/*
 * Contract through which the personal-center presenter reaches the screen's widgets without
 * depending on the fragment class. IndexPersonalCenterFragment implements it by returning its
 * bound views, plus its host activity and itself as a Fragment.
 */
package com.brironia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brironia.shoppingguide.ui.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 个人中心-视图
 */

public interface PersonalCenterView {

    // 个人信息板块
    ImageView getUserLogoImage();                    // 用户头像

    TextView getLoginRegisterText();                 // 登陆/注册

    RelativeLayout getSignBaseLayout();              // 签到基础布局

    TextView getSignRemindText();                    // 签到提醒文字

    LinearLayout getSignInLayout();                  // 签到条

    LinearLayout getNotSignRemindLayout();           // 签到条（未签到）

    TextView getNotSignRemindText();                 // 签到条（未签到）


    LinearLayout getPointInfoLayout();               // 积分信息板块
    LinearLayout getPointRulesLayout();              // 积分规则
    LinearLayout getPointWithdrawLayout();           // 积分提现
    LinearLayout getPointStoreLayout();              // 积分商城
    TextView getPointNumText();                      // 当前积分
    TextView getEstimateThisMonthText();             // 预估本月
    TextView getEstimateLastMonthText();             // 预估上月

    // 商品状态板块
    LinearLayout getGoodsStatusLayout();               // 商品状态板块
    /**
     * Entries for the order list, collection and footprint inside the goods-status block.
     */
    LinearLayout getMyOrderLayout();
    LinearLayout getCollectLayout();
    LinearLayout getFootprintLayout();

    // 配置活动
    LinearLayout getConfigActLayout();                // 配置活动基础布局
    SuperDraweeView getConfigActImage();              // 配置活动

    // 淘客工具
    LinearLayout getTkToolsLayout();                  // 淘客工具基础布局
    MyGridView getTkToolsGrid();                      // 淘客工具

    // 活动
    LinearLayout getActivityLayout();                 // 活动基础布局
    MyGridView getActivityGrid();                     // 活动

    // 常用工具
    LinearLayout getToolsLayout();                   // 常用工具基础布局
    MyGridView getToolsGrid();                       // 常用工具

    /**
     * Lets the presenter get an Activity for actions that need one.
     */
    Activity getHostActivity();

    /**
     * Returns the implementing fragment itself as a support-library Fragment.
     */
    android.support.v4.app.Fragment asFragment();

}
