/*
 * Renders a three-picture share poster for one goods item: a large main picture, two smaller ones,
 * price and coupon details, channel tag, title, expiry date and a QR code. newInstance stores the
 * goods bean, the picture URLs and a tip flag as fragment arguments. initView sizes the three
 * pictures, reads the arguments back, loads the pictures and fills the text through bindGoodsInfo.
 * The QR methods let the hosting screen swap, show or hide the QR image once the views exist.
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

public class PosterThreeFragment extends BaseMvpFragment {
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

    /**
     * Assigned in initView before bindGoodsInfo runs. bindGoodsInfo reads the end time from this
     * field rather than from its parameter.
     */
    private GoodsShareBean goodsShare;
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys BundleKeys.GOODS_SHARE, "pics" and "show" must match what initView reads.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> pic, boolean showTip) {
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(BundleKeys.GOODS_SHARE, goodsShareBean);
        args.putStringArrayList("pics", pic);
        args.putBoolean("show", showTip);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindGoodsInfo(GoodsShareBean goodsShare) {
        if (goodsShare != null) {
            // Coupon mode needs an amount above zero. "10" shows the coupon block with the
            // original price struck through, while "0" uses the plain price prefix instead.
            boolean haveCoupon = PriceUtils.toDouble(goodsShare.getQuan_price()) > 0;
            if (haveCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String origin = "¥" + PriceUtils.formatPrice(goodsShare.getOriginal_price());
                tvPriceOrigin.setText(origin);
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
                tvPrice.setText(goodsShare.getPrice());
                // With a coupon the prefix comes from getGoods_price_text, and without one from
                // getGoods_price_type. Either way the prefix is followed by ¥.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtils.formatPrice(goodsShare.getQuan_price())));
            } else {
                // INVISIBLE keeps the block's space. tvPriceOrigin is not touched in this branch
                // and keeps the layout's visibility.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsShare.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShare.getPrice());
            }

            // Any is_tmall value other than 1 falls back to the Taobao tag.
            if (goodsShare.getIs_tmall() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsName = goodsShare.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                // indent the first line to leave room for the channel tag
                SpannableString style = new SpannableString(goodsName);
                LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(DimenUtils.dp2px(tvGoodsName.getContext(), 23), 0);
                style.setSpan(leadingMarginSpan, 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(style);
            }

            // Converts seconds to milliseconds for DateUtils. The 1000L literal keeps the product
            // in long arithmetic before the month and day are formatted.
            long limit_time = this.goodsShare.getGoods_end_time() * 1000L;
            String limitDate = DateUtils.getMonth(limit_time) + "月" + DateUtils.getDay(limit_time) + "日前有效";
            tvLimitDate.setText(limitDate);
        }
    }

    /**
     * Empty data only makes the QR view visible, leaving its image unchanged. Otherwise isCreate
     * picks visibility and a fresh bitmap from QrCodeUtils is set regardless.
     */
    public void showQrCode(String data, boolean isCreate) {
        if (TextUtils.isEmpty(data)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            if (isCreate) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(View.INVISIBLE);
            }
            Bitmap bitmap = QrCodeUtils.createQrCode(data);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    public void showErrorQrCode(){
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Tip and QR image toggle together. INVISIBLE keeps their space so the poster layout does not
     * move.
     */
    public void setTipVisible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

    @Override
    protected void initView(View view) {
        ViewGroup.LayoutParams picLayoutParams = posterPic1.getLayoutParams();
        picLayoutParams.width = StatusBarUtil.dp2px(260);
        picLayoutParams.height = picLayoutParams.width;
        posterPic1.setLayoutParams(picLayoutParams);
        // Each small picture is a square whose side is half of 260dp minus 20dp. With
        // dp2px(260)=520 and dp2px(20)=40, that gives 520/2 − 40 = 220 px per side.
        ViewGroup.LayoutParams picLayoutParams2 = posterPic2.getLayoutParams();
        picLayoutParams2.width = StatusBarUtil.dp2px(260) / 2 - StatusBarUtil.dp2px(20);
        picLayoutParams2.height = picLayoutParams2.width;
        posterPic2.setLayoutParams(picLayoutParams2);
        ViewGroup.LayoutParams picLayoutParams3 = posterPic3.getLayoutParams();
        picLayoutParams3.width = StatusBarUtil.dp2px(260) / 2 - StatusBarUtil.dp2px(20);
        picLayoutParams3.height = picLayoutParams3.width;
        posterPic3.setLayoutParams(picLayoutParams3);
        Bundle args = getArguments();
        if (args != null) {
            goodsShare = (GoodsShareBean) args.getSerializable(BundleKeys.GOODS_SHARE);
            picUrls = args.getStringArrayList("pics");
            if (picUrls != null) {
                // All three loads need at least three URLs. With one or two URLs none load, not
                // even the main picture.
                if (picUrls.size() > 2) {
                    ImageLoader.loadRoundImage(picUrls.get(0), posterPic1, 5);
                    ImageLoader.loadRoundImage(picUrls.get(1), posterPic2, 5);
                    ImageLoader.loadRoundImage(picUrls.get(2), posterPic3, 5);
                }
            }
            // An absent flag defaults to false, hiding the tip and the QR image.
            boolean showTip = args.getBoolean("show", false);
            setTipVisible(showTip);
            // Runs after goodsShare is assigned, because bindGoodsInfo reads the field for the end
            // time.
            bindGoodsInfo(goodsShare);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

}
