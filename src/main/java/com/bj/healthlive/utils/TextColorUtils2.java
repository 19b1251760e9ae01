/*
 * Turns text holding one <span>...</span> pair into a SpannableString without the tags, coloring
 * the text before and after the pair with color1 and the text inside with color2; the pieces are
 * also logged through LogUtils.logMessage.
 */
package com.bj.healthlive.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextColorUtils2 {
    public static SpannableString highlightSpans(Context context, String content, @ColorRes int color1, @ColorRes int color2) {
        SpannableString spannable = new SpannableString(content);
        String[] parts = content.split("<span>");
        // Without "<span>" the content comes back as given, tags and all, with no color. Only the
        // first two pieces count, so text after a second "<span>" is dropped; split also drops
        // trailing empty pieces, so "a<span>" counts as having no span.
        if (parts.length >= 2) {
            String[] spanParts = parts[1].split("</span>");
            StringBuffer buffer = new StringBuffer();
            buffer.append(parts[0]);
            if (spanParts.length >= 1) {
                buffer.append(spanParts[0]);
            }
            if (spanParts.length >= 2) {
                buffer.append(spanParts[1]);
            }
            spannable = new SpannableString(buffer.toString());
            if (spanParts.length >= 1) {
                String message = "textcontent0" + parts[0] + "spancontent[0]=" + spanParts[0];
                LogUtils.logMessage(message);
            }
            if (spanParts.length >= 2) {
                String message = "textcontent0" + parts[0] + "spancontent[0]=" + spanParts[0] + "spancontent[1]=" + spanParts[0];
                LogUtils.logMessage(message);
            }

            // Ranges follow the rebuilt text: "ab<span>cd</span>ef" becomes "abcdef" with "ab" at
            // 0..2 in color1, "cd" at 2..4 in color2 and "ef" at 4..6 in color1.
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, color1));
            spannable.setSpan(colorSpan1, 0, parts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, color2));
            if (spanParts.length >= 1) {
                spannable.setSpan(colorSpan2, parts[0].length(), parts[0].length() + spanParts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanParts.length >= 2) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color1)), parts[0].length() + spanParts[0].length(), parts[0].length() + spanParts[0].length() + spanParts[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        return spannable;
    }

}
