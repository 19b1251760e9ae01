/*
 * Pans, zooms and crops a bitmap shown in an image view. imageMatrix is the single mapping from
 * bitmap pixels to view coordinates: fitTo sets it, touch gestures rebuild it from the snapshot in
 * savedMatrix, and clip inverts it to turn an on-screen rectangle back into bitmap pixels. The
 * bitmap field, set through setImageBitmap, supplies the sizes that fitTo and clip use.
 */
package com.bj.healthlive.widget.ClipPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 裁剪页里的图片：单指拖动、双指缩放，并能按屏幕上的裁剪框截出原图的对应部分。
 */
public class ClipPhotoView extends AppCompatImageView {

    /**
     * Gesture state: no gesture, one-finger drag, or two-finger zoom.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * imageMatrix is the live mapping; savedMatrix holds it as it was when the gesture began, so
     * each move is applied to the start state rather than stacked.
     */
    private final Matrix imageMatrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF startPoint = new PointF();
    private final PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down; the zoom factor is measured against it.
     */
    private float oldDist = 1f;
    private int touchMode = MODE_NONE;
    private Bitmap bitmap;

    public ClipPhotoView(Context context) {
        super(context);
        // setImageMatrix has an effect only in MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public ClipPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only this setter updates the field, so a picture set any other way is unknown to fitTo
        // and clip.
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * Scales the picture so it just covers the area (in view coordinates) and centres it there.
     */
    public void fitTo(RectF area) {
        // Area width is 0 before layout; height is not checked.
        if (bitmap == null || area.width() <= 0) {
            return;
        }
        // max makes the picture cover the area. For example, a 1000x500 bitmap in an 800x450 area
        // gives max(0.8, 0.9) = 0.9, so it shows at 900x450 and overhangs 50 px on each side.
        float scale = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        // Moves the scaled picture's centre onto the area's centre.
        imageMatrix.postTranslate(area.centerX() - bitmap.getWidth() * scale / 2,
                area.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(imageMatrix);
    }

    /**
     * Cuts the part of the original picture that lies under the area (view coordinates), at the
     * picture's own resolution. Null if there is no picture or the area misses it.
     */
    public Bitmap clip(RectF area) {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // Inversion fails only for a degenerate matrix, such as one scaled to zero.
        if (!imageMatrix.invert(inverse)) {
            return null;
        }
        RectF src = new RectF(area);
        // With only scale and translation the mapped box is exact.
        inverse.mapRect(src);
        // The rectangle is clamped to the bitmap; for example, src left -20 becomes 0.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        // Happens when the area lies wholly off the picture.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mask strips the pointer index bits so that second-finger down and up events match
        // their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Drag offsets are measured from this point and this matrix.
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px are ignored, which keeps the later division away from
                // near-zero spacing.
                if (oldDist > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    touchMode = MODE_ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    imageMatrix.set(savedMatrix);
                    // Applies the whole offset since the finger went down to the saved matrix.
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == MODE_ZOOM && event.getPointerCount() > 1) {
                    // For example, fingers 100 px apart moving to 150 px give 1.5, scaled about
                    // the first midpoint.
                    float scale = spacing(event) / oldDist;
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
                // Also runs in the none state, where it reapplies the current matrix.
                setImageMatrix(imageMatrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; the remaining finger does nothing until
                // a new down event.
                touchMode = MODE_NONE;
                break;
        }
        // Every event is consumed so that move and up events keep arriving.
        return true;
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Distance between the first two pointers.
        return (float) Math.sqrt(x * x + y * y);
    }
}
