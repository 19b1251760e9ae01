package com.bj.healthlive.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * text文本的颜色加载处理
 */

public class TextColorUtils {

    /**
     * 构建SpannableString,处理TextView的文本改变颜色
     * SpannableString方式可以给文本设置多个不同效果
     *
     * @param context 上下文
     * @param text1   文本1
     * @param text2   文本2
     * @param text3   文本3
     * @param color1  颜色1资源
     * @param color2  颜色2资源
     * @return 返回SpannableString对象
     */
    public static SpannableString buildColoredText(Context context, String text1, String text2, String text3, @ColorRes int color1, @ColorRes int color2) {
        // text1 gets color1 over exactly its own length, text2 keeps the view's default color, and
        // text3 gets color2. For example, "A" + "bb" + "C" colors index 0 and index 3.
        String text = text1 + text2 + text3;
        SpannableString simpleSpanBuilder = new SpannableString(text);
        ForegroundColorSpan firstColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, color1));
        simpleSpanBuilder.setSpan(firstColor, 0, text1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A null or empty text3 gets no second span.
        if (!TextUtils.isEmpty(text3)) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(context, color2));
            // The position is the trailing segment of the joined string, where text3 was appended.
            simpleSpanBuilder.setSpan(redSpan, text.length() - text3.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return simpleSpanBuilder;
    }
}
