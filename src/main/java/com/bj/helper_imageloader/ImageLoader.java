/*
 * Wraps Glide requests behind static helpers that put network images into views or hand them to
 * HTML text. Each call builds a new request from the given context and URL. The display* and
 * loadAvatar methods only forward to load or loadImage overloads, so placeholder and animation
 * choices live in a few request chains. loadRoundImage chains a center crop with the nested
 * corner-rounding transformation, which draws into a pooled bitmap. loadHtmlImage, also reached
 * through the callback overload of loadImage, decodes the URL to a Bitmap and reports either that
 * bitmap or the failure to the callback.
 */
package com.bj.helper_imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import me.wcy.htmltext.HtmlImageLoader;

/**
 * Loads network images into views through Glide. The placeholder resource also stands in when
 * the load fails. Loads into possibly circular views (loadImage, loadAvatar) skip the cross-fade,
 * which such views cannot draw.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        // Keeps Glide's default animation and sets no placeholder, so the view shows whatever it
        // held until the image arrives.
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, String url, ImageView view, int placeholder) {
        // The same resource serves as placeholder and error image, so a failed load looks like one
        // still in progress.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).dontAnimate().into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).dontAnimate().placeholder(placeholder).error(placeholder).into(view);
    }

    /** Loads an image for an HTML text: the bitmap or the failure goes to the callback. */
    public static void loadImage(Context context, String url, HtmlImageLoader.Callback callback) {
        loadHtmlImage(context, url, callback);
    }

    public static void loadAvatar(Context context, String url, ImageView view, int placeholder) {
        // Avatars take the no-animation path with the placeholder doubling as error image.
        loadImage(context, url, view, placeholder);
    }

    /** Crops the image to the view's shape and rounds its corners by radiusDp. */
    public static void loadRoundImage(Context context, String url, ImageView view, int placeholder, int radiusDp) {
        // Order matters: CenterCrop first brings the image to the view's size and aspect, then
        // RoundCorners rounds that cropped bitmap; swapped, the crop would cut the rounded corners
        // away.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new RoundCorners(context, radiusDp)).into(view);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    /** Shows a tenth-size version first, then the full image. */
    public static void displayThumbnail(Context context, String url, ImageView view, int placeholder) {
        // thumbnail(0.1f) runs a second request at a tenth of the target size, so a 400x300 view
        // first gets a 40x30 preview that is replaced when the full image is ready.
        Glide.with(context).load(url).thumbnail(0.1f).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadHtmlImage(Context context, String url, final HtmlImageLoader.Callback callback) {
        // asBitmap makes the target receive a decoded Bitmap instead of a drawable, which is what
        // the callback takes; the SimpleTarget is not tied to any view.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                callback.onLoadComplete(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The exception and error drawable are dropped; the callback only learns that the
                // load failed.
                callback.onLoadFailed();
            }
        });
    }

    /**
     * Glide transformation whose corner radius is held in pixels, converted once from dp when
     * built.
     */
    private static final class RoundCorners extends BitmapTransformation {
        private final float radius;

        RoundCorners(Context context, int radiusDp) {
            super(context);
            // dp to px by screen density: 8 dp at density 2.0 gives a 16 px radius.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Output keeps the source's size, not outWidth and outHeight, which is why
            // loadRoundImage crops first; a pooled bitmap is reused when one of that size is free,
            // otherwise a new one is allocated.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader paints each source pixel at its own position inside the rounded
            // rectangle; anti-aliasing smooths the curved edges, and ARGB_8888 keeps the alpha the
            // corners need.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so images rounded with different radii are
            // cached apart.
            return "RoundCorners(" + radius + ")";
        }
    }
}
