/*
 * Fills a share poster with four product pictures, a price and coupon block, a channel tag, a
 * title, an expiry line and a QR code image. newInstance packs the goods bean, picture list and
 * tip flag into arguments, and initView sizes the pictures, then reads those arguments, loads the
 * images, applies the tip flag and calls bindGoods. The fields marked with Bind are filled by the
 * generated binder before initView uses them. showQrCode, showTip, showErrorQr and getImgQrShare
 * let a caller change the QR area afterwards, and later calls override the visibility set by
 * earlier ones.
 */
package com.brironia.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.detail.bean.GoodsShareBean;
import com.brironia.shoppingguide.util.common.StatusBarUtil;
import com.brironia.shoppingguide.util.common.DateUtils;
import com.brironia.shoppingguide.util.common.PriceUtils;
import com.brironia.shoppingguide.util.picload.QrCodeUtils;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.utils.DimenUtils;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFourFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    private GoodsShareBean goodsShare;
    /**
     * Replaced in initView by the list from the arguments, which can be null if the "pics" key was
     * never set.
     */
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * The "show" flag is read back in initView and passed to showTip, so it decides the visibility
     * of both the tip and the QR image.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> pics, boolean isShow) {
        Bundle args = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        args.putSerializable(BundleKeys.GOODS_SHARE, goodsShareBean);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", isShow);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindGoods(GoodsShareBean goods) {
        if (goods != null) {
            // The coupon branch is chosen only when the coupon price parses to more than zero, so
            // 0, "0.00" or an empty value all take the plain-price branch.
            boolean isCoupon = PriceUtils.toDouble(goods.getQuan_price()) > 0d;
            if (isCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priorPriceStr = "¥" + PriceUtils.formatPrice(goods.getOriginal_price());
                tvPriceOrigin.setText(priorPriceStr);
                // setFlags replaces all existing paint flags with just strike-through and
                // anti-alias.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goods.getPrice());
                // The two branches build the price prefix from different getters: this branch uses
                // the price text and the other uses the price type, each followed by the currency
                // sign.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goods.getGoods_price_text()));

                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtils.formatPrice(goods.getQuan_price())));

            } else {
                // INVISIBLE hides the coupon block but keeps its space, so the rest of the layout
                // does not shift.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goods.getGoods_price_type() + "¥");
                tvPrice.setText(goods.getPrice());
            }

            // Only the value 1 selects the first long tag drawable, and any other value selects
            // the second.
            boolean isTmall = goods.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsName = goods.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString ss = new SpannableString(goodsName);
                // LeadingMarginSpan.Standard(first, rest) indents only the first line of the title
                // by 23dp, and wrapped lines start at 0. An empty title leaves the view's existing
                // text in place.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DimenUtils.dp2px(tvGoodsName.getContext(), 23), 0);
                ss.setSpan(span, 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(ss);
            }

            // The end time is read from the goodsShare field rather than from the goods parameter.
            // initView assigns that field before calling here.
            final long endDateLong = goodsShare.getGoods_end_time();

            // The stored end time is in seconds and the date helpers take milliseconds, so for
            // example 1,700,000,000 becomes 1,700,000,000,000.
            final long endTimeTmp = endDateLong * 1000L;
            final String mouth = DateUtils.getMonth(endTimeTmp);
            final String day = DateUtils.getDay(endTimeTmp);

            final String endDate = mouth + "月" + day + "日前有效";

            tvLimitDate.setText(endDate);
        }
    }

    public void showQrCode(String qrLink, boolean show) {
        if (TextUtils.isEmpty(qrLink)) {
            // With an empty link the image is made visible but no bitmap is set, and the show flag
            // is ignored.
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrCodeUtils.createQrCode(qrLink);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    /**
     * This also sets the QR image's visibility, so a later showQrCode call can override it and the
     * reverse is also true.
     */
    public void showTip(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    protected void initView(View view) {
        final ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The main picture is square, with a side of 260dp minus 20dp in pixels, which gives the
        // same result as 240dp when dp2px scales linearly.
        layoutParams.width = StatusBarUtil.dp2px(260.0) - StatusBarUtil.dp2px(20.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);


        final ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // The pixel value of 260dp is divided by three with integer truncation before 20dp is
        // subtracted. For example, with dp2px returning 780 and 60, each small picture is 200
        // pixels square.
        layoutParams2.width = StatusBarUtil.dp2px(260.0) / 3 - StatusBarUtil.dp2px(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);
        final ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = StatusBarUtil.dp2px(260.0) / 3 - StatusBarUtil.dp2px(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);
        final ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        layoutParams4.width = StatusBarUtil.dp2px(260.0) / 3 - StatusBarUtil.dp2px(20.0);
        layoutParams4.height = layoutParams4.width;
        posterPic4.setLayoutParams(layoutParams4);

        // With no arguments, no images, tip state or goods data are applied, and the views keep
        // their layout defaults.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            this.goodsShare = (GoodsShareBean) arguments.getSerializable(BundleKeys.GOODS_SHARE);
            this.pics = arguments.getStringArrayList("pics");

            // All four images load only when at least four URLs are present. Fewer than four loads
            // none of them, and any URL past the fourth is ignored. Each image gets a corner
            // radius of 5.
            if(pics != null && pics.size()>3) {
                ImageLoader.loadRoundImage(pics.get(0), posterPic1, 5f);
                ImageLoader.loadRoundImage(pics.get(1), posterPic2, 5f);
                ImageLoader.loadRoundImage(pics.get(2), posterPic3, 5f);
                ImageLoader.loadRoundImage(pics.get(3), posterPic4, 5f);
            }
            showTip(arguments.getBoolean("show", false));
            bindGoods(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

    /**
     * getResources needs the fragment to be attached, so this must be called while it is added to
     * an activity.
     */
    public void showErrorQr() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

}
