/*
 * Serves as a placeholder drawable sized to the full screen width at a 16:9 ratio. It draws a
 * replaceable inner background, which a loader can later swap for the real image.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bj.healthlive.R;

/**
 * 加载图片时默认显示的背景图片
 */
public class DefaultBackgroundDrawable extends BitmapDrawable {

    /**
     * Whatever this holds is painted by draw, so assigning a new drawable changes what is shown.
     */
    protected Drawable background;

    public DefaultBackgroundDrawable(Context context){

        // Bounds are set before background exists, and the null check in draw covers that gap.
        setBounds(computeBounds(context));
        background=context.getResources().getDrawable(R.drawable.iv_class_defaultbackground);
        background.setBounds(getBounds());
    }

    @Override
    public void draw(Canvas canvas) {
        if(background!=null){
            background.draw(canvas);
        }
    }

    public Rect computeBounds(Context context) {
        int wid = context.getResources().getDisplayMetrics().widthPixels;
        // Uses integer math: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels (607.5
        // truncated).
        int height = wid * 9 / 16;
        return new Rect(0, 0, wid, height);
    }
}
