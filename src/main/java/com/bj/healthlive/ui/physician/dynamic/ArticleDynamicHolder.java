/*
 * Fills a recycled feed row that shows an article post: the text with an expand toggle, an article
 * card with cover and title, a type label, the date, the like button, and the like and comment
 * lists. bind stores position and data in the base class fields that the shared click listener
 * reads, finds the views and wires their clicks, then calls the base helpers. Whether the text is
 * collapsed comes from data.expanded, which the base click listener flips before calling
 * onExpandClick, so the text only changes when the row is bound again. Articles whose typeId is
 * "8" are labelled 医案; all others are labelled 文章.
 */
package com.bj.healthlive.ui.physician.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianDynamicBean;
import com.bj.healthlive.ui.physician.adapter.PhysicianDynamicAdapter;
import com.bj.healthlive.ui.physician.views.DynamicCommentLayout;
import com.bj.healthlive.ui.physician.views.DynamicZanView;
import com.bj.helper_imageloader.ImageLoader;

public class ArticleDynamicHolder extends BaseDynamicHolder{

    /**
     * Serves both as the line limit while collapsed and as the line count above which
     * bindExpandable shows the expand toggle.
     */
    private final int collapsedLines = 5;

    private TextView contentView;

    private TextView expandView;

    private ImageView coverView;

    private TextView titleView;

    private TextView typeView;

    private TextView dateView;

    private ImageButton zanButton;

    private DynamicZanView zanView;

    private DynamicCommentLayout commentLayout;

    private View interactionView;
    private View interactionLine;

    private ViewGroup courseLayout;
    private TextView priceView;
    private TextView coinView;
    private TextView startTimeView;
    private TextView stateView;

    public ArticleDynamicHolder(Context context) {
        super(context);
    }

    /**
     * Views are looked up on every bind because this holder object fills whatever item view it is
     * handed. All four clicks go to the base clickListener, which tells them apart by view id.
     */
    private void bindViews(View view) {
        contentView = (TextView) view.findViewById(R.id.tv_article_content);
        expandView = (TextView) view.findViewById(R.id.tv_expand);
        courseLayout = (ViewGroup) view.findViewById(R.id.course_layout);
        titleView = (TextView) view.findViewById(R.id.iv_content_title);
        priceView = (TextView) view.findViewById(R.id.iv_content_price);
        coinView = (TextView) view.findViewById(R.id.tv_coin_str);
        startTimeView = (TextView) view.findViewById(R.id.iv_content_time);
        stateView = (TextView) view.findViewById(R.id.tv_content_state);
        coverView = (ImageView) view.findViewById(R.id.iv_content_cover);
        dateView = (TextView) view.findViewById(R.id.tv_time);
        typeView = (TextView) view.findViewById(R.id.tv_type);
        zanButton = (ImageButton) view.findViewById(R.id.ibtn_zan);
        zanView = (DynamicZanView) view.findViewById(R.id.zan_view);
        commentLayout = (DynamicCommentLayout) view.findViewById(R.id.comment_layout);
        interactionView = view.findViewById(R.id.interaction_view);
        interactionLine = view.findViewById(R.id.interaction_line);

        view.findViewById(R.id.tv_expand).setOnClickListener(clickListener);
        view.findViewById(R.id.ibtn_zan).setOnClickListener(clickListener);
        view.findViewById(R.id.ibtn_comment).setOnClickListener(clickListener);
        view.findViewById(R.id.course_layout).setOnClickListener(clickListener);
    }

    @Override
    public void bind(PhysicianDynamicAdapter.DynamicViewHolder holder, PhysicianDynamicBean data, int position) {
        // Must come first: clickListener and bindExpandable read position and data, and would
        // otherwise act on the previous item.
        this.position = position;
        this.data = data;
        bindViews(holder.itemView);

        if (data != null){
            // Sets the line limit before the text is set. Expanded removes the limit; collapsed
            // caps it at 5 lines and ends it with an ellipsis.
            if (this.data.expanded) {
                contentView.setMaxLines(Integer.MAX_VALUE);
            } else {
                contentView.setMaxLines(collapsedLines);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
            }
            expandView.setText(this.data.expanded ? "收起" : "展开");

            // articleStatus true shows the article card and hides the state label; false does the
            // opposite.
            if (data.articleStatus){
                courseLayout.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
            }else {
                courseLayout.setVisibility(View.GONE);
                stateView.setVisibility(View.VISIBLE);
            }

            // Needs a non-empty articleId as well as a typeId of "8". For example, typeId "8" with
            // an empty articleId stays false and the row is labelled 文章.
            boolean medical = false;
            if (!TextUtils.isEmpty(data.articleId)
                    && !TextUtils.isEmpty(data.typeId)
                    && TextUtils.equals(data.typeId, "8")) {
                medical = true;
            }

            // Both branches build the same spannable, which is null for empty content, and
            // setStickyText then hides the text view.
            setStickyText(contentView,
                    medical ? buildSpannable(data.content)
                    : buildSpannable(data.content),
                    data.stick);
            // Runs after the text is set so that the pre-draw line count measures the new text.
            bindExpandable(contentView, expandView, collapsedLines);
            setZanIcon(zanButton, data.praise);
            setTextOrEmpty(dateView, data.dateStr);
            // Passes the label itself, which setCourseTypeText accepts and shows unchanged.
            setCourseTypeText(typeView, medical ? "医案" : "文章");
            bindZanList(zanView, data.doctorPostsLikeList);
            bindCommentList(commentLayout, data.doctorPostsCommentList);
            bindInteraction(interactionView, interactionLine,
                    data.doctorPostsLikeList, data.doctorPostsCommentList);



            ImageLoader.loadImage(context, data.articleImgPath, coverView, R.drawable.iv_class_defaultbackground);
            titleView.setText(TextUtils.isEmpty(data.articleTitle) ? "" : data.articleTitle);
            // Made INVISIBLE rather than GONE, so the coin and start time keep their space in the
            // card layout.
            super.makeInvisible(coinView);
            super.makeInvisible(startTimeView);
        }
    }

}
