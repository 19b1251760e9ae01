// Stand-in for the live SDK UI library's com.pelvador.uilibs.util.emoji.EmojiUtils (chat text with emoji).
package com.pelvador.uilibs.util.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EmojiUtils {
    /** The text as a Spannable, its spans kept; the stand-in has no emoji images, so codes stay as text. */
    public static Spannable getEmojiText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
