/*
 * Base for the feed row holders: keeps the context, the bound item, its position and a
 * DynamicActionListener, and offers the shared binding helpers. A subclass's bind stores position
 * and data, then calls these helpers to set text, icons, the like and comment lists and
 * visibility. One clickListener sends taps to the listener according to view id, and
 * commentCallback forwards reply taps from the comment layout along with the current position.
 * Expand and collapse state is kept on the bean (expanded, isFirst, showExpanded), not on the
 * view, so it stays with the item when rows are recycled.
 */
package com.bj.healthlive.ui.physician.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianDynamicBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicZanBean;
import com.bj.healthlive.ui.physician.adapter.PhysicianDynamicAdapter;
import com.bj.healthlive.ui.physician.views.DynamicCommentLayout;
import com.bj.healthlive.ui.physician.views.DynamicZanView;
import com.bj.healthlive.utils.DensityUtils;
import com.xzh.slipVideoPlayer.XZHVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态项基类，处理所有item共有的逻辑
 */
public abstract class BaseDynamicHolder {

    Context context;

    /**
     * Overwritten on every bind; the click listeners read data and position when the tap happens,
     * so a tap reports the item bound most recently.
     */
    PhysicianDynamicBean data;

    DynamicActionListener listener;

    int position;

    /**
     * Every branch does nothing when no listener is set, except the expand branch, which still
     * flips the bean's flag. The zan branch sends the state to change to: "0" when already
     * praised, "1" when not.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_expand: {
                    data.expanded = !data.expanded;
                    if (listener != null) {
                        listener.onExpandClick(position);
                    }
                }
                break;
                case R.id.ibtn_zan: {
                    if (listener != null) {
                        // data.praise true sends "0"; false sends "1".
                        listener.onZanClick(position, data.id, data.praise ? "0" : "1");
                    }
                }
                break;
                case R.id.ibtn_comment: {
                    if (listener != null) {
                        listener.onCommentClick(position, data.id);
                    }
                }
                break;
                case R.id.course_layout:{
                    if (listener != null){
                        listener.onArticleClick(data.articleId, data.articleStatus);
                    }
                }
                break;
                case R.id.layout_course_content:{
                    if (listener != null) {
                        listener.onItemToggle(data.courseId, data.courseStatus, data.teaching);
                    }
                }
            }
        }
    };

    /**
     * Calls the listener without a null check; it is attached only when bindCommentList has at
     * least one comment.
     */
    private DynamicCommentLayout.CommentReplyListener commentCallback
            = new DynamicCommentLayout.CommentReplyListener() {
        @Override
        public void onReply(String id, String postId, String commentUserName, boolean mine) {
            listener.onCommentReply(id, postId, commentUserName, position, mine);
        }
    };

    BaseDynamicHolder(Context context) {
        this.context = context;
    }

    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    /**
     * When stick is set, the text starts with "@ ", and an ImageSpan over its first character
     * replaces the "@" with the pin icon, the space separating it from the content. If the icon
     * cannot be loaded, or stick is false, only the content is shown. Null content hides the view,
     * except when the icon is shown, in which case the view shows the icon alone.
     */
    void setStickyText(TextView contentTextView, SpannableString content, boolean stick) {
        if (stick) {
            SpannableStringBuilder builder = new SpannableStringBuilder("@ ");

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_dynamic_top);
            if (drawable != null) {
                //设置image大小
                int imgHeight = DensityUtils.dpToPx(18.0F);
                // Scales the width to keep the icon's aspect ratio at 18dp high. For example, an
                // intrinsic size of 40x20 with 18dp equal to 54px gives a width of 40*54/20 = 108.
                int imageWidth = drawable.getIntrinsicWidth() * imgHeight / drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, imageWidth, imgHeight);
                // 创建ImageSpan
                ImageSpan imgSpan = new ImageSpan(drawable);
                builder.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // BufferType.SPANNABLE keeps the image span when the content is appended after it.
                contentTextView.setText(builder, TextView.BufferType.SPANNABLE);
                if (content != null) {
                    contentTextView.append(content);
                }
                showViews(contentTextView);
            } else {
                if (content != null) {
                    contentTextView.setText(content, TextView.BufferType.SPANNABLE);
                    showViews(contentTextView);
                } else {
                    contentTextView.setText("");
                    hideViews(contentTextView);
                }
            }
        } else {
            if (content != null) {
                contentTextView.setText(content, TextView.BufferType.SPANNABLE);
                showViews(contentTextView);
            } else {
                contentTextView.setText("");
                hideViews(contentTextView);
            }
        }
    }

    /**
     * Decides once per bean whether the text needs the expand toggle, by reading the line count on
     * the first pre-draw after layout. The bean is captured so that, if the holder has been bound
     * to another item before drawing, bean != data and the measurement is discarded. Clearing
     * isFirst makes later binds reuse the stored showExpanded. The listener removes itself, so it
     * runs once per bind, and it returns true so the frame is still drawn.
     */
    void bindExpandable(final TextView contentView, final TextView expandView, final int collapsedLines) {
        final PhysicianDynamicBean bean = data;
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (bean != null && bean == data && bean.isFirst) {
                    bean.isFirst = false;
                    if (contentView.getLineCount() > collapsedLines) {
                        bean.showExpanded = true;
                        showViews(expandView);
                    } else {
                        bean.showExpanded = false;
                        hideViews(expandView);
                    }
                }
                return true;
            }
        });
        // Applies the stored result straight away so a rebound row shows the right toggle state
        // before the next draw.
        if (data.showExpanded) showViews(expandView);
        else hideViews(expandView);
    }

    void setZanIcon(ImageButton zanButton, boolean praise) {
        zanButton.setImageResource(praise ? R.drawable.iv_zan_select : R.drawable.iv_zan_normal);
    }

    void setTextOrEmpty(TextView textView, String content) {
        textView.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    /**
     * Codes "1" and "2" both show 线上课, "3" shows 直播课 and "4" shows 线下课. The labels 文章 and 医案 are
     * shown unchanged. Any other value, or an empty one, clears and hides the view.
     */
    void setCourseTypeText(TextView typeView, String courseType) {
        if (TextUtils.isEmpty(courseType)) {
            typeView.setText("");
            hideViews(typeView);
        } else {
            showViews(typeView);
            if (TextUtils.equals(courseType, "1")) { //1线上课
                typeView.setText("线上课");
            } else if (TextUtils.equals(courseType, "2")) {
                typeView.setText("线上课");
            } else if (TextUtils.equals(courseType, "3")) { //3直播课
                typeView.setText("直播课");
            } else if (TextUtils.equals(courseType, "4")) { //4线下课
                typeView.setText("线下课");
            } else if (TextUtils.equals(courseType, "文章")){
                typeView.setText("文章");
            } else if (TextUtils.equals(courseType, "医案")){
                typeView.setText("医案");
            } else {
                typeView.setText("");
                hideViews(typeView);
            }
        }
    }

    /**
     * 点赞列表
     *
     * @param zanView  点赞view
     * @param zanData 点赞列表
     */
    void bindZanList(DynamicZanView zanView, List<PhysicianDynamicZanBean> zanData) {
        // Clears first because the view may still hold users from a recycled row.
        zanView.clear();
        if (zanData == null || zanData.isEmpty()) {
            hideViews(zanView);
        } else {
            showViews(zanView);
            for (PhysicianDynamicZanBean users : zanData) {
                zanView.addUser(users.userName);
            }
        }
    }

    /**
     * 评论列表
     *
     * @param commentLayout 评论的view
     * @param commentData   评论的数据
     */
    void bindCommentList(DynamicCommentLayout commentLayout, List<PhysicianDynamicCommentBean> commentData) {
        // Clears first for the same reason as bindZanList. The reply callback is attached only
        // when at least one comment was added.
        commentLayout.clearComments();
        if (commentData == null || commentData.isEmpty()) {
            hideViews(commentLayout);
        } else {
            showViews(commentLayout);
            for (PhysicianDynamicCommentBean comment : commentData) {
                String name = (TextUtils.isEmpty(comment.userName) ? "" : comment.userName);
                commentLayout.addComment(name, comment.content, comment.replyUserName,
                        comment.id, comment.postsId, comment.self);
            }
            commentLayout.setDynamicCommentCallback(commentCallback);
        }
    }

    /**
     * Hides the whole interaction area when there are no likes and no comments, and shows the
     * divider line only when both are present. For example, 2 likes and 0 comments show the area
     * without the line.
     */
    void bindInteraction(View interactionView, View interactionLine,
                         List<PhysicianDynamicZanBean> zanData, List<PhysicianDynamicCommentBean> commentData) {
        if ((zanData == null || zanData.isEmpty()) && (commentData == null || commentData.isEmpty())) {
            hideViews(interactionView);
        } else {
            showViews(interactionView);
            if ((zanData == null || zanData.isEmpty()) || (commentData == null || commentData.isEmpty())) {
                hideViews(interactionLine);
            } else {
                showViews(interactionLine);
            }
        }
    }

    /**
     * Returns null for null or empty content, which setStickyText takes to mean there is nothing
     * to show.
     */
    SpannableString buildSpannable(String content) {
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(content)) {
            spannableString = new SpannableString(content);
        }
        return spannableString;
    }

    void showViews(View... views) {
        if (views != null) {
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * GONE removes the view from the layout, while makeInvisible below uses INVISIBLE, which keeps
     * its space.
     */
    void hideViews(View... views) {
        if (views != null) {
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    void makeInvisible(View... views) {
        if (views != null) {
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public interface DynamicActionListener {

        void onExpandClick(int position);

        void onZanClick(int position, String postId, String praise);

        void onCommentClick(int position, String postId);

        void onCommentReply(String id, String postId, String commentUserNameOrContent, int position, boolean mine);

        void onBindVideoPlayer(XZHVideoPlayerStandard player);

        void onImageClick(View clickItemView, ArrayList<String> urls, int position);

        void onItemToggle(String articleUrlOrCourseId, boolean courseStatus, boolean speak);

        void onArticleClick(String articleId, boolean articleStatus);
    }

    public abstract void bind(PhysicianDynamicAdapter.DynamicViewHolder holder, PhysicianDynamicBean data, int position);

}
