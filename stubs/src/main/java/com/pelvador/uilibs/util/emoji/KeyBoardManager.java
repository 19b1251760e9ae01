// Stand-in for the live SDK UI library's com.pelvador.uilibs.util.emoji.KeyBoardManager: remembers the soft keyboard's heights.
package com.pelvador.uilibs.util.emoji;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyBoardManager {
    private static final String PORTRAIT = "keyboard_height", LANDSCAPE = "keyboard_height_landscape";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pelvador_keyboard", Context.MODE_PRIVATE);
    }

    /** 0 until a height was stored. */
    public static int getKeyboardHeight(Context context) {
        return prefs(context).getInt(PORTRAIT, 0);
    }

    public static int getKeyboardHeightLandspace(Context context) {
        return prefs(context).getInt(LANDSCAPE, 0);
    }

    public static void setKeyboardHeight(Context context, int height) {
        prefs(context).edit().putInt(PORTRAIT, height).apply();
    }

    public static void setKeyboardHeightLandspace(Context context, int height) {
        prefs(context).edit().putInt(LANDSCAPE, height).apply();
    }
}
