package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 头像裁剪框：在图片上盖一层半透明遮罩，中间留出一个圆形的裁剪区域。
 * The circle sits in the middle of the view; its radius is 40% of the view's smaller side. The
 * crop area is the circle's bounding square ({@link #getClipWidth()} x {@link #getClipHeight()}).
 * After {@link #setClipRatio(float)} the hole is instead a centred rectangle of that
 * width:height ratio, as wide as fits in 90% of the view.
 */
public class ClipView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private OnDrawCompleteListener onDrawCompleteListener;
    private float clipRatio;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xAA000000);
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public float getRadius() {
        return Math.min(getWidth(), getHeight()) * 0.4f;
    }

    public float getCircleCenterPX() {
        return getWidth() / 2f;
    }

    public float getCircleCenterPY() {
        return getHeight() / 2f;
    }

    public int getClipWidth() {
        if (clipRatio > 0) {
            return (int) Math.min(getWidth() * 0.9f, getHeight() * 0.9f * clipRatio);
        }
        return (int) (getRadius() * 2);
    }

    public int getClipHeight() {
        if (clipRatio > 0) {
            return (int) (getClipWidth() / clipRatio);
        }
        return (int) (getRadius() * 2);
    }

    /**
     * @param ratio width / height of a rectangular crop area, e.g. 16f / 9; 0 for the circle
     */
    public void setClipRatio(float ratio) {
        this.clipRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getCircleCenterPX();
        float cy = getCircleCenterPY();
        float r = getRadius();
        // Even-odd fill of the whole view plus the circle leaves the circle uncovered.
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (clipRatio > 0) {
            float hw = getClipWidth() / 2f;
            float hh = getClipHeight() / 2f;
            maskPath.addRect(cx - hw, cy - hh, cx + hw, cy + hh, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(cx - hw, cy - hh, cx + hw, cy + hh, borderPaint);
        } else {
            maskPath.addCircle(cx, cy, r, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawCircle(cx, cy, r, borderPaint);
        }
        if (onDrawCompleteListener != null) {
            onDrawCompleteListener.onDrawComplete();
        }
    }

    /**
     * The listener hears every draw until it is removed; the first call comes once the view has a
     * size, so the circle's geometry is known.
     */
    public void addOnDrawCompleteListener(OnDrawCompleteListener listener) {
        this.onDrawCompleteListener = listener;
    }

    public void removeOnDrawCompleteListener() {
        this.onDrawCompleteListener = null;
    }

    public interface OnDrawCompleteListener {
        void onDrawComplete();
    }
}
