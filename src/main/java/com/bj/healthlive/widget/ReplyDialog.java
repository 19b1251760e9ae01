/*
 * Bottom dialog for writing a comment, which can also carry course ratings and tags. initViews
 * reads the arguments courseId, commentCode and tag. The rating and tag section appears only when
 * tag is "1", courseId is non-null and commentCode is 1. The submit button is enabled only while
 * the trimmed text is non-empty. submitComment checks the length. In the rating case it joins the
 * selected tags and reads the three rating bars before calling the listener; otherwise it passes
 * the stored scores and tags straight through. The dialog does not dismiss itself after
 * submitting.
 */
package com.bj.healthlive.widget;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;

public class ReplyDialog extends BaseBottomDialog implements View.OnClickListener {

    private String courseId;

    private ReplySubmitListener listener;
    private TextView submitButton;
    private NestedScrollView scrollView;
    private ImageView emojiButton;
    private EditText replyEdit;
    private TextView wordCountView;
    /**
     * The padding for the tag chips is converted to pixels once, when the field is initialised.
     */
    int tagPaddingH = DensityUtils.dpToPx(15.0F);
    int tagPaddingV = DensityUtils.dpToPx(4.0F);
    private LinearLayout courseCommentLayout;
    private LinearLayout generalLayout;
    private RatingBar generalRating;
    private TextView generalScoreText;

    private LinearLayout contentLayout;
    private RatingBar contentRating;
    private TextView contentScoreText;

    private LinearLayout hostLayout;
    private RatingBar hostRating;
    private TextView hostScoreText;

    private FlowLayout tagsLayout;
    /**
     * Created only in setupTags. submitWithTags reads it, and that method is reached only under
     * the same rating-mode conditions.
     */
    private ArrayList<View> selectedTags;
    /**
     * Reused across submissions and cleared at the start of each submitWithTags call.
     */
    private StringBuffer tagsBuilder = new StringBuffer();
    private String tagsText;
    /**
     * The three scores stay 0, and tagsText stays null, unless submitWithTags has assigned them.
     * The direct listener calls pass whatever these fields hold.
     */
    private float generalScore;
    private float contentScore;
    private float hostScore;
    private String tag;
    private int commentCode;

    Handler handler = new Handler();
    /**
     * Scrolls the NestedScrollView to its bottom. It is posted with a delay from the edit box
     * click.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.item_replay_dialog;
    }

    @Override
    public void initViews(View view) {

        // Must run before the visibility branch below, which depends on tag, courseId and
        // commentCode.
        readArguments();

        scrollView = (NestedScrollView) view.findViewById(R.id.nsl_scroll);
        replyEdit = (EditText) view.findViewById(R.id.et_replay);
        submitButton = (TextView) view.findViewById(R.id.tv_add_comment);
        emojiButton = (ImageView) view.findViewById(R.id.iv_emoji);
        wordCountView = (TextView) view.findViewById(R.id.tv_word_number);

        replyEdit.setFocusable(true);
        replyEdit.setFocusableInTouchMode(true);
        // Puts focus in the reply box as soon as the dialog's views are set up.
        replyEdit.requestFocus();
        replyEdit.setOnClickListener(this);

        /*评论课程时会有课程评分*/
        courseCommentLayout = (LinearLayout) view.findViewById(R.id.ll_comment_course);

        // 综合印象
        generalLayout = (LinearLayout) view.findViewById(R.id.ll_general_impression);
        generalRating = (RatingBar) view.findViewById(R.id.rb_general_impression);
        generalScoreText = (TextView) view.findViewById(R.id.tv_general_impression);

        // 内容打分
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        contentRating = (RatingBar) view.findViewById(R.id.rb_content);
        contentScoreText = (TextView) view.findViewById(R.id.tv_content);

        // 主讲演绎
        hostLayout = (LinearLayout) view.findViewById(R.id.ll_host_deduce);
        hostRating = (RatingBar) view.findViewById(R.id.rb_host_deduce);
        hostScoreText = (TextView) view.findViewById(R.id.tv_host_deduce);

        /**
         * 评论标签布局
         */
        tagsLayout = (FlowLayout) view.findViewById(R.id.fl_evaluate);

        // Starts disabled because the edit box is empty. The TextWatcher below toggles it from
        // then on.
        submitButton.setEnabled(false);

        // All three conditions must hold to show ratings and tags; any other combination hides the
        // section.
        if ("1".equals(tag)) {
            if (courseId != null) {// 课程评论
                if (commentCode == 1) { //可以评论
                    courseCommentLayout.setVisibility(View.VISIBLE);
                    // The word count view is hidden only in rating mode; otherwise its layout
                    // visibility is left as is.
                    wordCountView.setVisibility(View.GONE);
                    setupTags();
                    setupRatingBars();
                } else {
                    courseCommentLayout.setVisibility(View.GONE);
                }
            } else {
                courseCommentLayout.setVisibility(View.GONE);
            }
        } else {
            courseCommentLayout.setVisibility(View.GONE);
        }


        emojiButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so input made only of whitespace keeps submit
                // disabled.
                if (replyEdit.getText().toString().trim().length() > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments, courseId and tag stay null and commentCode stays 0, which hides the
        // rating section.
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            commentCode = bundle.getInt("commentCode");
            tag = bundle.getString("tag");
        }
    }

    private void setupRatingBars() {
        generalRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float stars) {
                // The general rating shows the formatted star value followed by a unit suffix.
                generalScoreText.setText(StringUtils.formatFloat(stars) + "分");
            }
        });

        contentRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float stars) {
                // Below 3 stars gives one label, exactly 5 gives another, and 3 up to below 5
                // gives the middle label. For example, 4.5 shows the middle label.
                if (stars < 3) {
                    contentScoreText.setText("一般");
                } else if (stars == 5) {
                    contentScoreText.setText("很好");
                } else {
                    contentScoreText.setText("好");
                }
            }
        });

        hostRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float stars) {
                if (stars < 3) {
                    hostScoreText.setText("一般");
                } else if (stars == 5) {
                    hostScoreText.setText("很好");
                } else {
                    hostScoreText.setText("好");
                }
            }
        });
    }

    private void setupTags() {
        // Each array entry from "1" to "5" maps to a fixed display text. The entry's value is
        // stored as the view's plain tag, and submitWithTags later joins those tags.
        String[] labels = getContext().getResources().getStringArray(R.array
                .comment_tabs);
        selectedTags = new ArrayList<View>();

        for (int i = 0; i < labels.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColorStateList(R.color
                    .flowlayout_text_selector));
            textView.setTextSize(14);
            textView.setPadding(tagPaddingH, tagPaddingV,
                    tagPaddingH, tagPaddingV);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.flowlayout_selector);
            if ("1".equals(labels[i])) {
                textView.setText("很赞");
                textView.setTag("1");
                // The keyed tag, stored under the view's id, holds the selection state: 1 means
                // unselected and 2 means selected.
                textView.setTag(textView.getId(), 1);
            } else if ("2".equals(labels[i])) {
                textView.setText("干货很多");
                textView.setTag("2");
                textView.setTag(textView.getId(), 1);
            } else if ("3".equals(labels[i])) {
                textView.setText("超值推荐");
                textView.setTag("3");
                textView.setTag(textView.getId(), 1);
            } else if ("4".equals(labels[i])) {
                textView.setText("喜欢");
                textView.setTag("4");
                textView.setTag(textView.getId(), 1);
            } else if ("5".equals(labels[i])) {
                textView.setText("买对了");
                textView.setTag("5");
                textView.setTag(textView.getId(), 1);
            }
            tagsLayout.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click flips the state between 1 and 2 and adds the view to selectedTags
                    // or removes it. The joined tag text therefore follows the order in which
                    // chips were selected.
                    int tag = (int) v.getTag(v.getId());
                    if (tag == 1) {
                        v.setSelected(true);
                        v.setTag(v.getId(), 2);
                        selectedTags.add(v);
                    } else if (tag == 2) {
                        v.setSelected(false);
                        v.setTag(v.getId(), 1);
                        selectedTags.remove(v);
                    }
                }
            });
        }
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_replay:
                // Each tap posts another scroll, 500 ms later.
                handler.postDelayed(scrollRunnable, 500);
                break;
            case R.id.tv_add_comment://提交评论
                submitComment();
                break;
        }
    }

    private void submitComment() {
        String replyContent = replyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(replyContent)) {
            ToastUtils.showToast(getContext(), "评论内容不能为空");
        } else if (replyContent.length() > 200) {
            ToastUtils.showToast(getContext(), "评论内容不得超过200字");
        } else {
            // Only a non-null courseId together with tag "1" and commentCode 1 goes through
            // submitWithTags. Every other path calls the listener directly, so setListener must
            // have been called.
            if (courseId != null) {
                if ("1".equals(tag)) {
                    if (commentCode == 1) {
                        submitWithTags(replyContent);
                    } else {
                        listener.onSubmit(generalScore, contentScore, hostScore,
                                tagsText, replyContent);
                    }
                } else {
                    listener.onSubmit(generalScore, contentScore, hostScore,
                            tagsText, replyContent);
                }
            } else {
                listener.onSubmit(generalScore, contentScore, hostScore,
                        tagsText, replyContent);
            }

        }
    }

    private void submitWithTags(String replyContent) {
        // Clears the buffer so that a repeated submit does not append to the previous tag list.
        tagsBuilder.delete(0, tagsBuilder.length());
        for (int i = 0; i < selectedTags.size(); i++) {
            String tagText = (String) selectedTags.get(i).getTag();
            // No comma is added after the last tag, so selecting "1" and then "3" gives "1,3".
            if (i == selectedTags.size() - 1) { //最后一项，不加","
                tagsBuilder.append(tagText);
            } else {
                tagsBuilder.append(tagText + ",");
            }
        }
        tagsText = tagsBuilder.toString().trim();

        // Reads each bar's current value into the fields, so they keep the latest ratings even
        // when validation fails.
        generalScore = generalRating.getStarStep();
        contentScore = contentRating.getStarStep();
        hostScore = hostRating.getStarStep();
        // Submission needs at least one selected tag and non-zero values on all three bars;
        // otherwise a toast asks the user to rate.
        if (!TextUtils.isEmpty(tagsText) && generalScore != 0 &&
                contentScore != 0 &&
                hostScore != 0) {

            listener.onSubmit(generalScore, contentScore, hostScore, tagsText,
                    replyContent);
        } else {
            ToastUtils.showToast(getContext(), "请对本次课程打分评价哦~");
        }
    }

    public void setListener(ReplySubmitListener listener) {
        this.listener = listener;
    }

    public interface ReplySubmitListener {
        void onSubmit(float general, float content, float host, String tags, String comment);
    }

}
