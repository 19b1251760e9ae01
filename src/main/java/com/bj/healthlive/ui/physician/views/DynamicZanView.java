/*
 * Lists the users who liked a post in one text view. The first addUser after the text is empty
 * writes an icon and the name. Later calls append comma-separated names. clear empties the text,
 * so the next addUser starts the line again with the icon.
 */
package com.bj.healthlive.ui.physician.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.DensityUtils;

/**
 * 描述：动态点赞
 */
public class DynamicZanView extends AppCompatTextView {
    public DynamicZanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        setText("");
    }

    public void addUser(String username) {
        if (TextUtils.isEmpty(getText().toString().trim())) {
            // The first character is a placeholder that the icon span replaces over index 0 to 1.
            // If the drawable is missing, that character shows as plain text.
            SpannableString content = new SpannableString("@   " + username);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.iv_zan_normal);
            if (drawable != null) {
                int size = DensityUtils.dp2px(16f);
                drawable.setBounds(0, 0, size, size);

                ImageSpan imageSpan = new ImageSpan(drawable);
                content.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(content);
        } else {
            append(",   " + username);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured against a very large AT_MOST bound, so a long, wrapped list of names
        // is not clipped by the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
    }
}
