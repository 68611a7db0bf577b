/*
 * Builds one share-poster layout: a large picture, four small square pictures, a price and coupon
 * block, a channel tag, the goods title, a validity line and a QR code area. newInstance packs the
 * goods bean, picture URLs and QR-visibility flag into the arguments, and initView reads them
 * back. initView then sizes the pictures, loads them, sets QR visibility and fills the text
 * through setGoodsInfo. Outside callers can later set or replace the QR image through showQrCode,
 * showQrError or getQrShareImage. The view fields are filled by the companion binder before
 * initView uses them.
 */
package com.brironia.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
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

/**
 * 分享海报
 * 模板五
 */
public class PosterFiveFragment extends BaseMvpFragment {
    /**
     * These fields are package-private because the binder assigns them directly; they are null
     * outside the bind/unbind period.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;//优惠券面值
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;

    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;//商品频道
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;//商品名称

    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;//优惠券有效期
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;

    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    /**
     * Set from the arguments in initView and read again through this in setGoodsInfo.
     */
    private GoodsShareBean goodsShareBean;

    /**
     * The "pics" and "show" keys must match the ones initView reads. pics may be null, which
     * initView tolerates by loading no pictures.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean shareBean, ArrayList<String> pics,boolean isPicPosterState) {
        Bundle bundle = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        bundle.putSerializable(BundleKeys.GOODS_SHARE, shareBean);
        bundle.putStringArrayList("pics", pics);
        bundle.putBoolean("show",isPicPosterState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;
    /**
     * The empty list is replaced in initView by the argument value, which can be null, so every
     * use checks for null.
     */
    private ArrayList<String> goodsPics = new ArrayList<>();

    @Override
    protected void initView(View view) {

        // The main picture is a 260-unit square. Each of the four small pictures is square, at
        // half that size minus 20. With dp2px(260.0)=520 and dp2px(20.0)=40, the small side is
        // 520/2-40=220, using integer division.
        ViewGroup.LayoutParams posterPicParams = posterPic1.getLayoutParams();
        posterPicParams.width = StatusBarUtil.dp2px(260.0);
        posterPicParams.height = posterPicParams.width;
        posterPic1.setLayoutParams(posterPicParams);

        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        params2.width = (StatusBarUtil.dp2px(260.0) / 2) - StatusBarUtil.dp2px(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = (StatusBarUtil.dp2px(260.0) / 2) - StatusBarUtil.dp2px(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = (StatusBarUtil.dp2px(260.0) / 2) - StatusBarUtil.dp2px(20.0);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);

        ViewGroup.LayoutParams params5= posterPic5.getLayoutParams();
        params5.width = (StatusBarUtil.dp2px(260.0) / 2) - StatusBarUtil.dp2px(20.0);
        params5.height = params5.width;
        posterPic5.setLayoutParams(params5);

        // Without arguments nothing is loaded, and the tip, QR image and texts keep the layout's
        // defaults.
        Bundle bundle = getArguments();
        boolean isPicPosterState=false;
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.GOODS_SHARE);
            goodsPics = bundle.getStringArrayList("pics");
            // The check requires at least five URLs, since size()>4. Any extra URLs are ignored,
            // and with four or fewer no picture is loaded at all. Each picture is drawn with a
            // corner radius of 5.
            if (goodsPics != null && goodsPics.size()>4){
                ImageLoader.loadRoundImage(goodsPics.get(0), posterPic1,5.0F);
                ImageLoader.loadRoundImage(goodsPics.get(1), posterPic2,5.0F);
                ImageLoader.loadRoundImage(goodsPics.get(2), posterPic3,5.0F);
                ImageLoader.loadRoundImage(goodsPics.get(3), posterPic4,5.0F);
                ImageLoader.loadRoundImage(goodsPics.get(4), posterPic5,5.0F);
            }
            // A missing "show" key reads as false, which hides both the tip and the QR image.
            isPicPosterState = bundle.getBoolean("show",false);
            showQr(isPicPosterState);
            setGoodsInfo(goodsShareBean);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    private void setGoodsInfo(GoodsShareBean goodsShareBean) {
        if (goodsShareBean != null) {
            // The coupon branch runs only when the coupon value is above zero. For example, "0"
            // gives 0 and takes the no-coupon branch, while "5" gives 5 and shows the coupon
            // block.
            boolean hasCoupon = PriceUtils.toDouble(goodsShareBean.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOrigin = "¥" + PriceUtils.formatPrice(goodsShareBean.getOriginal_price());
                tvPriceOrigin.setText(priceOrigin);
                // setFlags replaces the paint's existing flags, leaving only strike-through and
                // anti-aliasing on.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShareBean.getPrice());
                // The prefix text is followed by ¥, so a prefix "P" shows as "P¥". The coupon
                // label is the formatted value followed by 元券.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShareBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtils.formatPrice(goodsShareBean.getQuan_price())));
                tvLimitDate.setText(String.format(Locale.CHINESE,"%s前有效",goodsShareBean.getGoods_end_time()));
            } else {
                //无优惠券
                layoutCoupon.setVisibility(View.INVISIBLE);
                // In this branch the prefix comes from the price type rather than the price text,
                // and string concatenation turns a null type into "null¥". tvPriceOrigin is not
                // touched here, so it keeps whatever visibility it already had.
                tvPricePre.setText(goodsShareBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShareBean.getPrice());
            }

            // Only the value 1 selects the first tag drawable; every other value selects the
            // second.
            boolean isTmall = goodsShareBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsName = goodsShareBean.getTitle();
            // A null or empty title leaves the view's existing text unchanged.
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString ss = new SpannableString(goodsName);
                // LeadingMarginSpan.Standard(first, rest) indents only the first line, by 23 dp,
                // and later lines by 0.
                LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(DimenUtils.dp2px(tvGoodsName.getContext(), 23), 0);
                ss.setSpan(leadingMarginSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置前导边距
                tvGoodsName.setText(ss);
            }

            // This runs in both branches and replaces the validity text set in the coupon branch.
            // The end time is treated as seconds and multiplied into milliseconds, so 90 becomes
            // 90000. The 1000L literal makes the product long.
            long goodsEndTime = this.goodsShareBean.getGoods_end_time() * 1000L;
            String limitDesc = DateUtils.getMonth(goodsEndTime) + "月"
                    + DateUtils.getDay(goodsEndTime) + "日前有效";
            tvLimitDate.setText(limitDesc);

        }

    }

    /**
     * With an empty or null URL the QR view is shown whatever the flag says, keeping its current
     * image. Otherwise its visibility follows the flag, and a bitmap built from the URL replaces
     * the image.
     */
    public void showQrCode(String shareUrl, boolean isPicPosterState) {
        if (TextUtils.isEmpty(shareUrl)){
            imgQrShare.setVisibility(View.VISIBLE);

        }else {
            imgQrShare.setVisibility(isPicPosterState ? View.VISIBLE : View.INVISIBLE);
            Bitmap bmpQrCode = QrCodeUtils.createQrCode(shareUrl);
            imgQrShare.setImageBitmap(bmpQrCode);
        }

    }

    public void showQr(boolean isPicPosterState) {
        // The tip and the QR image toggle together. INVISIBLE keeps their space, so the poster
        // layout does not shift.
        tv_tip1.setVisibility(isPicPosterState ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isPicPosterState ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrError() {
        // Only the image changes; visibility stays as set before. getResources needs the fragment
        // to be attached to its host.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public AppCompatImageView getQrShareImage() {
        // Returns the bound view itself, which is null after unbind.
        return imgQrShare;
    }
}
