/*
 * Draws five star outlines in a row and fills them from the left up to the current rating in
 * half-star steps. The last filled star is clipped to its fraction. onMeasure sizes the row from
 * fixed 16 dp stars with 4 dp gaps, plus padding, and onDraw rebuilds one shared Path for each
 * star. setStar is the only way the value changes: it clamps, rounds, redraws and notifies.
 * Touches reach setStar only while a listener is set and the view is enabled.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分控件：画 5 颗星，按 0.5 星为一步显示评分。
 * Display only, unless an {@link OnRatingChangeListener} is set: then a tap or drag picks the
 * rating and the listener hears each change.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starPadding;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounded to the nearest pixel: at density 2.75, 16 * 2.75 + 0.5 =
        // 44.5, which truncates to 44 px.
        starSize = (int) (16 * density + 0.5f);
        starPadding = (int) (4 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rounds to half stars and clamps to 0..5, e.g. 3.7 shows 3.5 stars.
     */
    public void setStar(float star) {
        // The value is clamped before it is rounded to a half step: 3.8 doubles to 7.6, rounds to
        // 8 and gives 4.0, while -1 clamps to 0.
        float value = Math.round(Math.max(0, Math.min(STAR_COUNT, star)) * 2) / 2f;
        // Only a real change redraws and notifies, so a drag that stays within one half star fires
        // the listener once. A programmatic call also notifies the listener.
        if (value != this.star) {
            this.star = value;
            invalidate();
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(value);
            }
        }
    }

    /**
     * 当前评分（0 到 5，步长 0.5）
     */
    public float getStarStep() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 1x density the width is 5 * 16 + 4 * 4 = 96 px plus horizontal padding; resolveSize
        // lets an exact or smaller at-most spec win.
        int w = STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding + getPaddingLeft() + getPaddingRight();
        int h = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            float top = getPaddingTop();
            buildStar(left, top);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // The fraction of star i to fill: with a rating of 3.5, star 3 gets 0.5 and star 4
            // gets -0.5, which clamps to 0 and draws as empty.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // save and restore keep this clip from narrowing the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        // The inner vertices sit at 40% of the outer radius, which sets how deep the star's
        // notches are.
        float inner = r * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten vertices, 36 degrees apart, alternate between the outer and inner radius. They
            // start at -90 degrees, so the first point is the top tip.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or while disabled, touches go to View's default handling, so the bar
        // stays display-only.
        if (onRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                float step = starSize + starPadding;
                // With 44 px stars and 11 px gaps the step is 55. A touch at x = 70 gives index 1
                // and within = 15 / 44 ≈ 0.34, so the rating is 1.5. A touch in the gap after a
                // star gives within > 1, which counts as a whole star. Touches outside the row are
                // brought back into 0..5 by setStar's clamp.
                int index = (int) Math.floor(x / step);
                // A touch inside a star's left half gives a half star, the right half a whole one.
                float within = (x - index * step) / starSize;
                setStar(index + (within <= 0.5f ? 0.5f : 1f));
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float stars);
    }
}
