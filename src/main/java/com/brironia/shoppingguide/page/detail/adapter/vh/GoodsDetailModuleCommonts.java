/*
 * Row holder for the comments summary on a goods detail page: it shows the total count, one hot
 * comment with its author name and a wrapped set of keyword tags, or a no-comments layout when no
 * data arrives. The constructor binds views, stores the goods id and name, and builds the tag list
 * with an empty adapter. bindComments later fills everything through renderComments. Taps on the
 * content area or on the all-comments text are forwarded to an optional OnCommentsClickListener
 * set through setCommentsListener.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app1338188.R;
import com.brironia.shoppingguide.util.common.PriceUtils;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.KeyWord;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;
import java.util.Locale;

public class GoodsDetailModuleCommonts extends RecyclerView.ViewHolder {

    private Activity activity;
    @Bind(R.id.tv_commonts_counts)
    AppCompatTextView tv_commonts_counts;
    @Bind(R.id.tv_name)
    AppCompatTextView tv_name;
    @Bind(R.id.tv_commonts)
    AppCompatTextView tv_commonts;

    @Bind(R.id.layout_no_comments)
    RelativeLayout layout_no_comments;
    @Bind(R.id.rv_comments_tag)
    RecyclerView rv_comments_tag;
    @Bind(R.id.layout_content)
    ConstraintLayout layout_content;

    private CommentsTagFlexBoxAdapter tagAdapter;
    private OnCommentsClickListener listener;
    private String goodsId, goodsName;

    public void setCommentsListener(OnCommentsClickListener listener) {
        this.listener = listener;
    }

    public GoodsDetailModuleCommonts(View itemView, Activity activity, String goodsId, String goodsName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.goodsId = goodsId;
        this.goodsName = goodsName;

        // These values map to FlexboxLayoutManager constants: direction 0 is row, wrap 1 is wrap
        // and justify 0 is flex start, so tags flow left to right and break onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(activity);//1.创建外部包裹器
        manager.setFlexDirection(0);//2.设置主轴的方向
        manager.setFlexWrap(1);//3.设置flexbox显示模式
        manager.setJustifyContent(0);//4.设置主轴的对齐方式

        rv_comments_tag.setLayoutManager(manager);// 设置布局管理器
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        rv_comments_tag.setAdapter(tagAdapter);
        // Returning true consumes every touch on the tags, so they neither scroll nor react; a
        // finger lift becomes a click on layout_content, which reaches gotoCommentsList through
        // its bound listener.
        rv_comments_tag.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                layout_content.performClick();
            }
            return true;
        });
    }

    private void renderComments(CommentIntroResponse introResponse) {
        if (introResponse != null) {
            layout_no_comments.setVisibility(View.GONE);
            layout_content.setVisibility(View.VISIBLE);
            // Counts of 10000 or more get a trailing plus inside the brackets; smaller counts are
            // shown as formatted.
            if (introResponse.getTotalCount() >= 10000) {
                tv_commonts_counts.setText(String.format(Locale.CHINESE, "评价（%s+）", PriceUtils.formatNumber(introResponse.getTotalCount())));
            } else {
                tv_commonts_counts.setText(String.format(Locale.CHINESE, "评价（%s）", PriceUtils.formatNumber(introResponse.getTotalCount())));
            }
            tv_name.setText(introResponse.getName());
            tv_commonts.setText(introResponse.getHotComment());

            List<KeyWord> covered = introResponse.getKeywords();
            // A null or empty keyword list hides the tag row instead of leaving an empty gap.
            if (covered == null || covered.isEmpty()) {
                rv_comments_tag.setVisibility(View.GONE);
            } else {
                rv_comments_tag.setVisibility(View.VISIBLE);
                tagAdapter.setNewData(covered);
            }
        } else {//无数据
            layout_no_comments.setVisibility(View.VISIBLE);
            layout_content.setVisibility(View.GONE);
        }
    }

    public void bindComments(CommentIntroResponse introResponse, boolean fromChange){
        renderComments(introResponse);
    }

    @OnClick({R.id.tv_commonts_all, R.id.layout_content})
    void gotoCommentsList(){
        if (listener != null) {
            listener.onCommentsClick();
        }
    }

    public interface OnCommentsClickListener {
        void onCommentsClick();
    }
}
