/*
 * Draws a white play triangle or a pause sign, depending on one flag set through setmIsPlay. The
 * icon fills a centred square half the size of the view's smaller side.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开播/暂停按钮：未在直播时画一个播放三角，直播中画暂停的两条竖线。
 */
public class PlayBtn extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean mIsPlay;

    public PlayBtn(Context context) {
        this(context, null);
    }

    public PlayBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * true 表示正在直播（显示暂停图形）
     */
    public void setmIsPlay(boolean isPlay) {
        this.mIsPlay = isPlay;
        // Redraws so the icon matches the new state at once.
        invalidate();
    }

    public boolean getPlayState() {
        return mIsPlay;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets a 40dp square.
        int size = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Example: in an 80 x 80 view, size is 40, so the icon spans 60..100 around the centre
        // 40... more precisely from 20 to 60 on each axis.
        float size = Math.min(w, h) / 2;
        float cx = w / 2;
        float cy = h / 2;
        if (mIsPlay) {
            // Each bar is a third of the icon's width; the third in the middle is the gap. With
            // size 40, that is two 13.3-px bars with a 13.3-px gap.
            float bar = size / 3;
            canvas.drawRect(cx - size / 2, cy - size / 2, cx - size / 2 + bar, cy + size / 2, paint);
            canvas.drawRect(cx + size / 2 - bar, cy - size / 2, cx + size / 2, cy + size / 2, paint);
        } else {
            path.reset();
            // The triangle's corners are the top-left, the middle of the right edge and the
            // bottom-left of the icon square, so it points right.
            path.moveTo(cx - size / 2, cy - size / 2);
            path.lineTo(cx + size / 2, cy);
            path.lineTo(cx - size / 2, cy + size / 2);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
