// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (library not available).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.IdentityHashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Plays comments that scroll right to left over the view. prepare() hands the parser a displayer,
 * takes its comment list and calls Callback.prepared() on the main thread; start() starts the play
 * clock that getCurrentTime() reads; each added comment crosses the view from its time on, on its
 * type's lines in turn. isShown() follows show()/hide(), as in the library.
 */
public class DanmakuView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Map<BaseDanmaku, Integer> lines = new IdentityHashMap<>();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private IDanmakus danmakus;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean visible = true;
    private long startedAt;
    private long pausedAt;
    private int nextLine;
    private boolean drawing;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        parser.setDisplayer(new IDisplayer() {
            @Override
            public float getDensity() {
                return getResources().getDisplayMetrics().density;
            }
        });
        danmakus = parser.getDanmakus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (danmakus == null) {
                    return; // released meanwhile
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        postInvalidate();
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (started && !paused) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            startedAt = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            postInvalidate();
        }
    }

    public void show() {
        visible = true;
        postInvalidate();
    }

    public void hide() {
        visible = false;
        postInvalidate();
    }

    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    /**
     * Ignored here; the library's DanmakuView draws a frames-per-second counter when this is true.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Ignored here: onDraw measures and draws each comment's plain text again every frame, with no
     * drawing cache such as the library keeps.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** The play time in ms: 0 before start(), frozen while paused. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - startedAt;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmakus != null && danmaku != null) {
            synchronized (lines) {
                lines.put(danmaku, nextLine++ % config.getMaximumLines(danmaku.getType()));
            }
            danmakus.addItem(danmaku);
            postInvalidate();
        }
    }

    public void release() {
        prepared = false;
        started = false;
        if (danmakus != null) {
            danmakus.clear();
            danmakus = null;
        }
        synchronized (lines) {
            lines.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || danmakus == null) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        long duration = (long) (3800 * config.scrollSpeedFactor);
        boolean pending = false;
        for (BaseDanmaku d : danmakus.getCollection()) {
            long age = now - d.getTime();
            if (age >= duration) {
                danmakus.removeItem(d);
                synchronized (lines) {
                    lines.remove(d);
                }
                continue;
            }
            pending = true;
            if (age < 0 || !visible || d.text == null) {
                continue;
            }
            float size = (d.textSize > 0 ? d.textSize : 25f * getResources().getDisplayMetrics().density) * config.scaleTextSize;
            paint.setTextSize(size);
            paint.setColor(d.textColor);
            String text = d.text.toString();
            float width = paint.measureText(text);
            float x = getWidth() - (getWidth() + width) * age / duration;
            Integer line;
            synchronized (lines) {
                line = lines.get(d);
            }
            float y = (line == null ? 0 : line < 0 ? -1 - line : line) * (size + 2 * d.padding) + d.padding + size;
            canvas.drawText(text, x, y, paint);
            if (line != null && line >= 0 && callback != null) {
                synchronized (lines) {
                    lines.put(d, -1 - line); // a negative line: shown already
                }
                callback.danmakuShown(d);
            }
        }
        if (pending && !paused) {
            postInvalidateOnAnimation();
        } else if (!pending && drawing && callback != null) {
            callback.drawingFinished();
        }
        drawing = pending;
    }
}
