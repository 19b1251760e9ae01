// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuContext (library not available).
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

/** The settings DanmakuView draws with. Setters return this. */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    /** A scrolling comment crosses the view in 3.8 s times this factor. */
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    private Map<Integer, Integer> maximumLines;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        return this;
    }

    /** Lines per comment type; a type not in the map gets 3. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines = maxLinesPair;
        return this;
    }

    /** Comments of one type are laid out on separate lines anyway. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        return this;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines == null ? null : maximumLines.get(type);
        return lines == null || lines <= 0 ? 3 : lines;
    }
}
