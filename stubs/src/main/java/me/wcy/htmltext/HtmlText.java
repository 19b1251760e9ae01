// Stand-in for HtmlText me.wcy.htmltext.HtmlText (unserved library).
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Puts an HTML string into a TextView with clickable links. Each <img> shows the loader's
 * default drawable until the loader's callback delivers the bitmap (or the error drawable).
 */
public class HtmlText {

    private final String source;
    private HtmlImageLoader imageLoader;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter imageGetter = null;
        if (imageLoader != null) {
            imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String url) {
                    return loadInto(textView, url);
                }
            };
        }
        textView.setText(Html.fromHtml(source == null ? "" : source, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Drawable loadInto(final TextView textView, String url) {
        final ImageHolder holder = new ImageHolder();
        holder.show(imageLoader.getDefaultDrawable(), -1, -1);
        imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                holder.show(new BitmapDrawable(textView.getResources(), bitmap), bitmap.getWidth(), bitmap.getHeight());
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadFailed() {
                holder.show(imageLoader.getErrorDrawable(), -1, -1);
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /** The drawable handed to the text: it draws whichever image was shown last. */
    private final class ImageHolder extends Drawable {
        private Drawable image;

        /** width/height -1: use the drawable's own size. */
        void show(Drawable d, int width, int height) {
            image = d;
            if (d == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            if (width < 0) {
                width = d.getIntrinsicWidth();
                height = d.getIntrinsicHeight();
            }
            int maxWidth = imageLoader.getMaxWidth();
            if (maxWidth > 0 && width > 0 && (imageLoader.fitWidth() || width > maxWidth)) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            d.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
            setBounds(d.getBounds());
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
