/*
 * Shows one image cell of the grid. It crops the image to fill the cell and darkens it while
 * pressed. It loads its URL through ImageLoader only while attached to a window. setImageUrl
 * stores the URL, and onAttachedToWindow loads it again each time the view returns to a window.
 */
package com.bj.healthlive.ui.physician.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bj.helper_imageloader.ImageLoader;

public class NineGridItem extends AppCompatImageView {

    public NineGridItem(Context context) {
        this(context, null);
    }

    public NineGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate keeps the tint off other drawables that share state. Multiplying by
                    // 0x88 per channel scales each color to about 53 percent (136/255).
                    drawable.mutate().setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
        }
        // The super call still gets the event, so the click listener set by the grid keeps
        // working.
        return super.onTouchEvent(event);
    }

    private boolean attached;

    @Override
    public void onAttachedToWindow() {
        attached = true;
        // A cell that was never given a URL loads nothing here, because setImageUrl ignores null.
        setImageUrl(imageUrl);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    private String imageUrl;

    public void setImageUrl(String url) {
        // A null or empty URL is ignored, and the previous URL and image stay in place.
        if (!TextUtils.isEmpty(url)) {
            imageUrl = url;
            if (attached) {
                ImageLoader.load(getContext(), url, this);
            }
        }
    }

}
