/*
 * Fills a recycled feed row that shows a course post: a title, a cover, the grade name, a time or
 * address line, the price, the type label, the like button and the like and comment lists. bind
 * stores position and data, finds the views and wires the zan, comment and course card clicks to
 * the base clickListener, then fills them. A tap on the course card reaches onItemToggle with the
 * courseId, courseStatus and teaching fields. This row has no expand toggle, and its state label
 * is always hidden.
 */
package com.bj.healthlive.ui.physician.dynamic;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianDynamicBean;
import com.bj.healthlive.ui.physician.adapter.PhysicianDynamicAdapter;
import com.bj.healthlive.ui.physician.views.DynamicCommentLayout;
import com.bj.healthlive.ui.physician.views.DynamicZanView;
import com.bj.helper_imageloader.ImageLoader;

public class CourseDynamicHolder extends BaseDynamicHolder {

    private TextView courseTitleView;
    private TextView contentTitleView;
    private ImageView coverView;
    private TextView priceView;
    private TextView coinView;
    private TextView timeView;
    private TextView typeView;
    private TextView dateView;
    private TextView stateView;

    private ImageButton zanButton;

    private DynamicZanView zanView;

    private DynamicCommentLayout commentLayout;

    private View interactionView;
    private View interactionLine;

    public CourseDynamicHolder(Context context) {
        super(context);
    }

    /**
     * The course card's id is layout_course_content, the branch of the base clickListener that
     * calls onItemToggle.
     */
    private void bindViews(View view) {
        courseTitleView = (TextView) view.findViewById(R.id.tv_course_title);
        coverView = (ImageView) view.findViewById(R.id.iv_content_cover);
        contentTitleView = (TextView) view.findViewById(R.id.iv_content_title);
        priceView = (TextView) view.findViewById(R.id.iv_content_price);
        coinView = (TextView) view.findViewById(R.id.tv_coin_str);
        stateView = (TextView) view.findViewById(R.id.tv_content_state);
        timeView = (TextView) view.findViewById(R.id.iv_content_time);
        zanButton = (ImageButton) view.findViewById(R.id.ibtn_zan);

        dateView = (TextView) view.findViewById(R.id.tv_time);
        typeView = (TextView) view.findViewById(R.id.tv_type);
        zanView = (DynamicZanView) view.findViewById(R.id.zan_view);
        commentLayout = (DynamicCommentLayout) view.findViewById(R.id.comment_layout);
        interactionView = view.findViewById(R.id.interaction_view);
        interactionLine = view.findViewById(R.id.interaction_line);

        view.findViewById(R.id.ibtn_zan).setOnClickListener(clickListener);
        view.findViewById(R.id.ibtn_comment).setOnClickListener(clickListener);
        view.findViewById(R.id.layout_course_content).setOnClickListener(clickListener);
    }

    @Override
    public void bind(PhysicianDynamicAdapter.DynamicViewHolder holder, PhysicianDynamicBean data, int position) {
        this.position = position;
        this.data = data;
        bindViews(holder.itemView);

        if (data != null){
            // Null content is wrapped as an empty string, so setStickyText never hides the title.
            setStickyText(courseTitleView,
                    new SpannableString(this.data.content == null ? "" : this.data.content), data.stick);
            setTextOrEmpty(dateView, data.dateStr);
            setZanIcon(zanButton, data.praise);
            setCourseTypeText(typeView, data.courseType);
            bindZanList(zanView, data.doctorPostsLikeList);
            bindCommentList(commentLayout, data.doctorPostsCommentList);
            bindInteraction(interactionView, interactionLine,
                    data.doctorPostsLikeList, data.doctorPostsCommentList);

            stateView.setVisibility(View.GONE);

            ImageLoader.loadImage(context, data.smallImgPath, coverView, R.drawable.iv_class_defaultbackground);

            contentTitleView.setText(TextUtils.isEmpty(data.gradeName) ? "" : data.gradeName);
            // Course type "4" shows the address with an address icon and a leading space. Every
            // other type clears the icon and shows the start time, and the icon must be cleared
            // because the row may be recycled from a type-"4" course.
            if (TextUtils.equals(data.courseType, "4")){
                timeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_address, 0, 0, 0);
                timeView.setText(TextUtils.isEmpty(data.courseAddress) ? "" : " " + data.courseAddress);
            }else {
                timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                timeView.setText(TextUtils.isEmpty(data.startTime) ? "" : data.startTime);
            }
            // currentPrice must parse as a float, or parseFloat throws. For example, "0.00" shows
            // 免费 and hides the coin, while "99.9" shows 99 because the cast to int drops the
            // fraction, and shows the coin.
            if (!TextUtils.isEmpty(data.currentPrice)){
                float rawPrice = Float.parseFloat(data.currentPrice);
                super.showViews(priceView);
                if (rawPrice == 0){
                    priceView.setText("免费");
                    super.makeInvisible(coinView);
                }else {
                    priceView.setText(String.valueOf((int) rawPrice));
                    super.showViews(coinView);
                }
            }else {
                // With no price, both views become INVISIBLE, which keeps their space in the
                // layout.
                priceView.setText("");
                super.makeInvisible(priceView, coinView);
            }
        }
    }

}
