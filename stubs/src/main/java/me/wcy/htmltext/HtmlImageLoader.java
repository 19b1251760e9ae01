// Stand-in for HtmlText me.wcy.htmltext.HtmlImageLoader (unserved library).
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Supplied by the app: loads the images of an HTML text and says how wide they may be. */
public interface HtmlImageLoader {

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }

    void loadImage(String url, Callback callback);

    /** Shown while an image loads; may be null. */
    Drawable getDefaultDrawable();

    /** Shown when an image fails to load; may be null. */
    Drawable getErrorDrawable();

    /** The widest an image may be shown, in pixels. */
    int getMaxWidth();

    /** true to stretch or shrink every image to getMaxWidth(). */
    boolean fitWidth();
}
