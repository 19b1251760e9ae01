/*
 * Builds a vertical list of comment rows, adding one TextView for each addComment call. Each row
 * shows the sender name, or the receiver and sender names, in grey, followed by the comment text
 * passed through EmojiUtils. Tapping a row passes its ids and a target name to the listener from
 * setDynamicCommentCallback, so that listener must be set before any row can be tapped.
 * clearComments empties the list.
 */
package com.bj.healthlive.ui.physician.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.utils.DensityUtils;
import com.pelvador.uilibs.util.emoji.EmojiUtils;

/**
 * 描述：动态评论列表
 */
public class DynamicCommentLayout extends LinearLayout {

    public DynamicCommentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void clearComments() {
        this.removeAllViews();
    }

    public void addComment(final String sender, String commentContent, final String receiver, final String parentId, final String id, final boolean isDynamicComment) {
        SpannableString content;
        if (TextUtils.isEmpty(receiver)) {
            content = new SpannableString(sender + ":  ");
            // The grey span covers the name and its colon but not the trailing spaces: for sender
            // "Amy" the text is "Amy:  " and the span covers indices 0 to 4.
            content.setSpan(new ForegroundColorSpan(0xff666666), 0, sender.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String text = receiver + " \u56de\u590d " + sender + ":  ";
            content = new SpannableString(text);
            content.setSpan(new ForegroundColorSpan(0xff666666), 0, receiver.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The offset receiver.length()+4 skips the receiver, a space, the two-character
            // escaped word and the next space, so the second span starts at the sender and runs to
            // the end of the text.
            content.setSpan(new ForegroundColorSpan(0xff666666), receiver.length()+4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin goes only on rows after the first, so 8dp separates rows and the first row
        // sits flush with the top.
        if (getChildCount() > 0) {
            params.topMargin = DensityUtils.dp2px(8f);
        }

        TextView textView = new TextView(getContext());
        textView.setTextColor(0xff333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(params);
        textView.setText(content);
        if (!TextUtils.isEmpty(commentContent)) {
            textView.append(EmojiUtils.getEmojiText(getContext(), commentContent));
        }
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply target is the receiver when there is one, otherwise the sender.
                String targetName = TextUtils.isEmpty(receiver) ? sender : receiver;
                callback.onReply(id, parentId, targetName, isDynamicComment);
            }
        });
        addView(textView);
    }

    // 高度不受父布局限制，完整显示所有评论
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged. Only the height is swapped for a very large
        // AT_MOST bound, so rows are measured at their full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
    }


    private CommentReplyListener callback;

    public void setDynamicCommentCallback(CommentReplyListener callback) {
        this.callback = callback;
    }

    public interface CommentReplyListener {
        void onReply(String commentId, String parentCommentId, String targetName, boolean isDynamicComment);
    }
}
