/*
 * Row holder for one detail picture that stretches the image to full screen width and scales its
 * height by the same factor, so the picture keeps its aspect ratio. The constructor binds the
 * ImageView and reads the screen width once from the application context. bindPic then sizes the
 * view through its RelativeLayout params and hands the URL and target size to PicLoader at low
 * priority. One fixed URL is handled separately: its view gets zero height and no load is started.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.page.detail.bean.DetailPicBean;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.brironia.shoppingguide.util.picload.PicLoader;

public class GoodsDetailModule5Graphic2 extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    int screenWidth ;
    @Bind(R.id.item_graphic_pic)
    ImageView item_graphic_pic;
    private boolean hasLoaded = false;

    public GoodsDetailModule5Graphic2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void bindPic(DetailPicBean detailPicBean) {
        RelativeLayout.LayoutParams pic_img_Params = (RelativeLayout.LayoutParams) item_graphic_pic.getLayoutParams();
        int picWidth = detailPicBean.getWidth();
        int picHeight = detailPicBean.getHeight();

        // 图片缩放比率
        float ratio = (float) screenWidth / picWidth;

        LogUtil.log("RecGoodsDetailPicListAdapter-picWidth-->" + picWidth);
        LogUtil.log("RecGoodsDetailPicListAdapter-screenWidth-->" + screenWidth);
        LogUtil.log("RecGoodsDetailPicListAdapter-ratio-->" + ratio);

        int realWidth = screenWidth;
        int realHeight = (int) (picHeight * ratio);

        String picUrl = detailPicBean.getUrl();
        LogUtil.log("RecGoodsDetailPicListAdapter-picUrl-->" + picUrl);

        if (picUrl.equals("https://assets.alicdn.com/kissy/1.0.0/build/imglazyload/spaceball.gif")) {
            pic_img_Params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Zero height collapses the row, so this URL takes up no space in the list.
            pic_img_Params.height = 0;
            item_graphic_pic.setLayoutParams(pic_img_Params);
        } else {
            pic_img_Params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            pic_img_Params.height = realHeight;
            item_graphic_pic.setLayoutParams(pic_img_Params);

            PicLoader.loadImage(context, picUrl, realWidth, realHeight, Priority.LOW, item_graphic_pic);
        }
    }
}
