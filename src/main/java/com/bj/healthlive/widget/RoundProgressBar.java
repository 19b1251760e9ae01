/*
 * Draws a ring progress indicator: a full light grey ring, then a green arc from 12 o'clock
 * clockwise whose sweep is progress out of 100. setProgress clamps the value and posts a redraw.
 * onDraw fits the ring inside the centred square of the view's smaller side.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色底环上按百分比画一段彩色圆弧，从 12 点方向顺时针。
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 2 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
    }

    /**
     * Clamped to 0..100.
     */
    public synchronized void setProgress(int progress) {
        // Example: 150 is stored as 100 and -5 as 0, so the sweep below stays between 0 and 360
        // degrees.
        this.progress = Math.max(0, Math.min(MAX, progress));
        // postInvalidate, unlike invalidate, may be called off the UI thread; the synchronized
        // accessors keep progress consistent across threads.
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets a 24dp square.
        int size = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the oval's edge, so insetting by half the ring width keeps the
        // whole ring inside the view.
        float half = ringWidth / 2;
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF00BC12);
        // Starts at -90 degrees, which is 12 o'clock. Example: progress 25 sweeps 360 * 25 / 100 =
        // 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
