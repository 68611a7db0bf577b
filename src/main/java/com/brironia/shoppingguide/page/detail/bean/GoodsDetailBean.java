/*
 * Response data that Gson fills, with getters only. GoodsDetailAdapter leaves out the rows for a
 * null detail_pics or a null or empty hot-sale list. GoodsDetailActivity hands share to the share
 * screen, which needs it present.
 */
package com.brironia.shoppingguide.page.detail.bean;

import com.brironia.shoppingguide.page.detail.model.HotSaleGoods;
import com.dtk.lib_base.entity.CommentIntroResponse;

import java.util.List;

/**
 * A goods' detail as the goods/detail route sends it: detail pictures, comment summary (null when
 * the goods has no comments), hot-sale goods and the share data for the posters.
 */
public class GoodsDetailBean {
    private String id;
    private String title;
    private List<DetailPicBean> detail_pics;
    private CommentIntroResponse comments;
    private HotSaleGoods hot_sale;
    /**
     * Passed on as an intent extra, which its Serializable type allows, although this bean itself
     * is not Serializable.
     */
    private GoodsShareBean share;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<DetailPicBean> getDetail_pics() {
        return detail_pics;
    }

    public CommentIntroResponse getComments() {
        return comments;
    }

    public HotSaleGoods getHot_sale() {
        return hot_sale;
    }

    public GoodsShareBean getShare() {
        return share;
    }
}
